/*
 * Room adapter that writes an AICallNote into ai_call_note, inserting a new row or replacing one
 * whose key conflicts. Room compiles the query once and calls bind per note, filling the five
 * placeholders in column order.
 */
package ai.braw.aicall.db;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


class AICallNoteInsertionAdapter extends EntityInsertionAdapter<AICallNote> {
   final CallDao_Impl callDao;

   public AICallNoteInsertionAdapter(final CallDao_Impl callDao, final RoomDatabase database) {
      super(database);
      this.callDao = callDao;
      Intrinsics.checkNotNullParameter(database, "database");
   }

   @Override
   public String createQuery() {
      // nullif turns a bound id of 0 into NULL for the id column. With OR REPLACE, a row that
      // clashes on a unique key is removed and the new row is written in its place.
      return "INSERT OR REPLACE INTO `ai_call_note` (`id`,`callRecordId`,`sessionId`,`note`,`data`) VALUES (nullif(?, 0),?,?,?,?)";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, AICallNote note) {
      statement.bindLong(1, note.getId());
      statement.bindLong(2, note.getCallRecordId());
      // Nullable text fields are bound as SQL NULL rather than passed to bindString.
      if (note.getSessionId() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, note.getSessionId());
      }

      if (note.getNote() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, note.getNote());
      }

      statement.bindLong(5, note.getData());
   }
}
