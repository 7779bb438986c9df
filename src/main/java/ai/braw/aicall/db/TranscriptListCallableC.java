/*
 * Turns query results into transcripts: call() runs its RoomSQLiteQuery against the DAO's database
 * and creates an AICallTranscript for each row, in the order rows arrive. Columns are matched by
 * name once up front, so their position in the query is free. Cursor and query are released in a
 * finally block, whether reading succeeds or not.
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


class TranscriptListCallableC implements Callable<List<AICallTranscript>> {
   final CallDao_Impl callDao;
   final RoomSQLiteQuery statement;

   public TranscriptListCallableC(final CallDao_Impl callDao, final RoomSQLiteQuery statement) {
      this.callDao = callDao;
      this.statement = statement;
   }

   // Runs the query and maps every row to a transcript; the query is released afterwards.
   @Override
   public List<AICallTranscript> call() throws Exception {
      // The false flag keeps DBUtil from copying the cursor, so rows come straight from the query
      // result.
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
         // getCount presizes the list; when the cursor is empty the loop ends immediately and the
         // empty list is returned.
         ArrayList<AICallTranscript> list = new ArrayList<>(cursor.getCount());

         while (true) {
            if (!cursor.moveToNext()) {
               result = list;
               break;
            }

            // Each nullable text column yields null for SQL NULL, and isAutoReply is read as an
            // integer where any nonzero value means true.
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
         // Releasing puts the query back into Room's pool, so call() must run only once per
         // instance.
         this.statement.release();
      }

      return result;
   }
}
