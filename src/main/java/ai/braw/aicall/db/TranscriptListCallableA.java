/*
 * Loads transcripts: call() runs the RoomSQLiteQuery it was given on the DAO's database and builds
 * one AICallTranscript per cursor row, in the order the query returns them. Column positions are
 * looked up by name once, before the loop, so the query's column order does not matter. The cursor
 * is closed and the query released in a finally block.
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


class TranscriptListCallableA implements Callable<List<AICallTranscript>> {
   final CallDao_Impl callDao;
   final RoomSQLiteQuery statement;

   public TranscriptListCallableA(final CallDao_Impl callDao, final RoomSQLiteQuery statement) {
      this.callDao = callDao;
      this.statement = statement;
   }

   // Runs the query and maps every row to a transcript; the query is released afterwards.
   @Override
   public List<AICallTranscript> call() throws Exception {
      // With false, DBUtil does not copy the cursor, so rows are read from the live result.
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
         // Capacity comes from getCount; with no rows the loop exits at once and an empty list is
         // returned.
         ArrayList<AICallTranscript> list = new ArrayList<>(cursor.getCount());

         while (true) {
            if (!cursor.moveToNext()) {
               result = list;
               break;
            }

            // Text columns that are SQL NULL become null, and isAutoReply, stored as an integer,
            // reads as true for any nonzero value.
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
         // release returns the query to Room's pool, so one instance must not call() twice.
         this.statement.release();
      }

      return result;
   }
}
