/*
 * Reads notes from the database: call() runs the prepared query held in statement against the
 * DAO's database and turns each cursor row into an AICallNote, in cursor order. Columns are found
 * by name, so the query may list them in any order. The cursor and the query are both freed before
 * returning, even when reading fails.
 */
package ai.braw.aicall.db;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


class AICallNoteListCallable implements Callable<List<AICallNote>> {
   final CallDao_Impl callDao;
   final RoomSQLiteQuery statement;

   public AICallNoteListCallable(final CallDao_Impl callDao, final RoomSQLiteQuery statement) {
      this.callDao = callDao;
      this.statement = statement;
   }

   // Runs the query and maps every row to a note; the query is released afterwards.
   @Override
   public List<AICallNote> call() throws Exception {
      // The false argument asks DBUtil not to copy the cursor, so rows are read straight from the
      // open result.
      Cursor cursor = DBUtil.query(CallDao_Impl.getDb(this.callDao), this.statement, false);

      List<AICallNote> result;
      try {
         int idIndex = CursorUtil.getColumnIndex(cursor, "id");
         int callRecordIdIndex = CursorUtil.getColumnIndex(cursor, "callRecordId");
         int sessionIdIndex = CursorUtil.getColumnIndex(cursor, "sessionId");
         int noteIndex = CursorUtil.getColumnIndex(cursor, "note");
         int dataIndex = CursorUtil.getColumnIndex(cursor, "data");
         // getCount sizes the list up front; an empty result gives an empty list, never null.
         ArrayList<AICallNote> list = new ArrayList<>(cursor.getCount());

         while (true) {
            if (!cursor.moveToNext()) {
               result = list;
               break;
            }

            // sessionId and note map to null when the column is SQL NULL; id, callRecordId and
            // data are read as longs.
            list.add(
               new AICallNote(
                  cursor.getLong(idIndex),
                  cursor.getLong(callRecordIdIndex),
                  cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex),
                  cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex),
                  cursor.getLong(dataIndex)
               )
            );
         }
      } finally {
         cursor.close();
         // release hands the query back to Room's pool, so this callable must run only once.
         this.statement.release();
      }

      return result;
   }
}
