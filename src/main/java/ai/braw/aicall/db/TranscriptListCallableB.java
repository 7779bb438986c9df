/*
 * Builds a list of transcripts: call() executes the given RoomSQLiteQuery on the DAO's database
 * and converts each row into an AICallTranscript, keeping cursor order. Each column index is
 * resolved by name before reading, so the query may return columns in any order. A finally block
 * closes the cursor and releases the query even if mapping throws.
 */
package ai.braw.aicall.db;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import ai.braw.common.base.speech.AICallTranscript;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


class TranscriptListCallableB implements Callable<List<AICallTranscript>> {
   final CallDao_Impl callDao;
   final RoomSQLiteQuery statement;

   public TranscriptListCallableB(final CallDao_Impl callDao, final RoomSQLiteQuery statement) {
      this.callDao = callDao;
      this.statement = statement;
   }

   // Runs the query and maps every row to a transcript; the query is released afterwards.
   @Override
   public List<AICallTranscript> call() throws Exception {
      // Passing false tells DBUtil to hand back the cursor as is, without copying it first.
      Cursor cursor = DBUtil.query(CallDao_Impl.getDb(this.callDao), this.statement, false);

      List<AICallTranscript> result;
      try {
         int idIndex = CursorUtil.getColumnIndex(cursor, "id");
         int callRecordIdIndex = CursorUtil.getColumnIndex(cursor, "callRecordId");
         int sessionIdIndex = CursorUtil.getColumnIndex(cursor, "sessionId");
         int typeIndex = CursorUtil.getColumnIndex(cursor, "type");
         int textIndex = CursorUtil.getColumnIndex(cursor, "text");
         int translateIndex = CursorUtil.getColumnIndex(cursor, "translate");
         int translateLanguageIndex = CursorUtil.getColumnIndex(cursor, "translateLanguage");
         int dataIndex = CursorUtil.getColumnIndex(cursor, "data");
         int keywordIndex = CursorUtil.getColumnIndex(cursor, "keyword");
         int isAutoReplyIndex = CursorUtil.getColumnIndex(cursor, "isAutoReply");
         // The list is sized from getCount; a query with no rows yields an empty list, not null.
         ArrayList<AICallTranscript> list = new ArrayList<>(cursor.getCount());

         while (true) {
            if (!cursor.moveToNext()) {
               result = list;
               break;
            }

            // Nullable text columns map SQL NULL to null, and the integer isAutoReply column
            // becomes true whenever it is not 0.
            list.add(
               new AICallTranscript(
                  cursor.getLong(idIndex),
                  cursor.getLong(callRecordIdIndex),
                  cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex),
                  cursor.getInt(typeIndex),
                  cursor.isNull(textIndex) ? null : cursor.getString(textIndex),
                  cursor.isNull(translateIndex) ? null : cursor.getString(translateIndex),
                  cursor.isNull(translateLanguageIndex) ? null : cursor.getString(translateLanguageIndex),
                  cursor.getLong(dataIndex),
                  cursor.isNull(keywordIndex) ? null : cursor.getString(keywordIndex),
                  cursor.getInt(isAutoReplyIndex) != 0
               )
            );
         }
      } finally {
         cursor.close();
         // After release the query belongs to Room's pool again, so this callable is single-use.
         this.statement.release();
      }

      return result;
   }
}
