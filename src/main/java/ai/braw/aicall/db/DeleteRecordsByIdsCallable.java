/*
 * Deletes the ai_call_records rows whose ids are given and returns how many rows went. An IN
 * clause with one placeholder per id is built at call time. The statement is compiled and bound
 * first, then run inside a transaction so the delete commits only if it completes.
 */
package ai.braw.aicall.db;

import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;


import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.CommonUtilsKt;

class DeleteRecordsByIdsCallable implements Callable<Integer> {
   final CallDao_Impl callDao;
   final List ids;

   public DeleteRecordsByIdsCallable(final CallDao_Impl callDao, final List ids) {
      this.callDao = callDao;
      this.ids = ids;
   }

   // Deletes all records whose id is in the list, inside one transaction.
   @Override
   public Integer call() throws Exception {
      StringBuilder builder = CommonUtilsKt.newBuilder("DELETE FROM ai_call_records WHERE id IN (");
      // appendPlaceholders adds one comma-separated ? per id. For ids 4, 7 and 9 it adds ?,?,? and
      // the loop binds 4 at index 1, 7 at 2 and 9 at 3.
      StringUtil.appendPlaceholders(builder, this.ids.size());
      builder.append(")");
      String sql = builder.toString();
      SupportSQLiteStatement statement = CallDao_Impl.getDb(this.callDao).compileStatement(sql);
      int index = 1;

      Long id;
      for(Iterator iterator = this.ids.iterator(); iterator.hasNext(); ++index) {
         // Elements are cast to Long, and a null element is bound as SQL NULL.
         id = (Long)iterator.next();
         if (id == null) {
            statement.bindNull(index);
         } else {
            statement.bindLong(index, id);
         }
      }

      CallDao_Impl.getDb(this.callDao).beginTransaction();

      Integer result;
      try {
         int deleted = statement.executeUpdateDelete();
         // If executeUpdateDelete throws, this step is skipped and endTransaction rolls the delete
         // back.
         CallDao_Impl.getDb(this.callDao).setTransactionSuccessful();
         result = deleted;
      } finally {
         CallDao_Impl.getDb(this.callDao).endTransaction();
         // The statement is closed after the transaction ends, whether or not the delete
         // succeeded.
         statement.close();
      }

      return result;
   }
}
