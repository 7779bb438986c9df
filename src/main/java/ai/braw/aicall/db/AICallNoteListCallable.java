package ai.braw.aicall.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import query.ViewFinder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cursor.TextBindingAdapter;

/**
 * Maps rows of a note query to AICallNote; the statement is released after the first call(), so an
 * instance runs once.
 */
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
      Cursor cursor = ViewFinder.query(CallDao_Impl.getDb(this.callDao), this.statement, false);

      List<AICallNote> result;
      try {
         // Columns are found by name, so the select order is free.
         int idIndex = TextBindingAdapter.getColumnIndex(cursor, "id");
         int callRecordIdIndex = TextBindingAdapter.getColumnIndex(cursor, "callRecordId");
         int sessionIdIndex = TextBindingAdapter.getColumnIndex(cursor, "sessionId");
         int noteIndex = TextBindingAdapter.getColumnIndex(cursor, "note");
         int dataIndex = TextBindingAdapter.getColumnIndex(cursor, "data");
         // An empty result gives an empty list, never null.
         ArrayList<AICallNote> list = new ArrayList<>(cursor.getCount());

         while (true) {
            if (!cursor.moveToNext()) {
               result = list;
               break;
            }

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
         // Runs on every path, also when a row fails to map.
         cursor.close();
         this.statement.release();
      }

      return result;
   }
}
