/*
 * Deletes every ai_call_transcript row whose callRecordId is in the given list and returns the
 * number removed. The SQL is built per call with as many placeholders as list entries, and the ids
 * are bound in list order. The delete runs inside a transaction that commits only when the
 * statement completes.
 */
package ai.braw.aicall.db;

import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;


import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.CommonUtilsKt;

class DeleteTranscriptsByRecordIdsCallable implements Callable<Integer> {
   final CallDao_Impl callDao;
   final List callRecordIds;

   public DeleteTranscriptsByRecordIdsCallable(final CallDao_Impl callDao, final List callRecordIds) {
      this.callDao = callDao;
      this.callRecordIds = callRecordIds;
   }

   // Deletes all transcripts belonging to the given call records, inside one transaction.
   @Override
   public Integer call() throws Exception {
      StringBuilder builder = CommonUtilsKt.newBuilder("DELETE FROM ai_call_transcript WHERE callRecordId IN (");
      // The placeholder count follows the list size, so two record ids add ?,? before the closing
      // parenthesis.
      StringUtil.appendPlaceholders(builder, this.callRecordIds.size());
      builder.append(")");
      String sql = builder.toString();
      SupportSQLiteStatement statement = CallDao_Impl.getDb(this.callDao).compileStatement(sql);
      int index = 1;

      Long callRecordId;
      // index starts at 1 and rises with each element, matching SQLite's one-based parameter
      // numbering.
      for(Iterator iterator = this.callRecordIds.iterator(); iterator.hasNext(); ++index) {
         callRecordId = (Long)iterator.next();
         // A null element is bound as SQL NULL, which IN never matches, so it removes nothing.
         if (callRecordId == null) {
            statement.bindNull(index);
         } else {
            statement.bindLong(index, callRecordId);
         }
      }

      CallDao_Impl.getDb(this.callDao).beginTransaction();

      Integer result;
      try {
         int deleted = statement.executeUpdateDelete();
         // This is skipped when the delete throws, so endTransaction then rolls back.
         CallDao_Impl.getDb(this.callDao).setTransactionSuccessful();
         result = deleted;
      } finally {
         CallDao_Impl.getDb(this.callDao).endTransaction();
         statement.close();
      }

      return result;
   }
}
