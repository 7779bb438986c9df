/*
 * Room adapter that deletes one row of ai_call_note, matching on the note's id. Room compiles the
 * query once and calls bind for each note handed to a delete.
 */
package ai.braw.aicall.db;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


class AICallNoteDeletionAdapter extends EntityDeletionOrUpdateAdapter<AICallNote> {
   final CallDao_Impl callDao;

   public AICallNoteDeletionAdapter(final CallDao_Impl callDao, final RoomDatabase database) {
      super(database);
      this.callDao = callDao;
      Intrinsics.checkNotNullParameter(database, "database");
   }

   @Override
   public String createQuery() {
      return "DELETE FROM `ai_call_note` WHERE `id` = ?";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, AICallNote note) {
      // Placeholder indexes start at 1; only the id is bound, so every other field of the note is
      // ignored.
      statement.bindLong(1, note.getId());
   }
}
