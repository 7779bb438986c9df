/*
 * Room adapter that deletes a single ai_call_records row chosen by the record's id. Room compiles
 * the query once and calls bind for each record passed to a delete.
 */
package ai.braw.aicall.db;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


class AICallRecordDeletionAdapter extends EntityDeletionOrUpdateAdapter<AICallRecord> {
   final CallDao_Impl callDao;

   public AICallRecordDeletionAdapter(final CallDao_Impl callDao, final RoomDatabase database) {
      super(database);
      this.callDao = callDao;
      Intrinsics.checkNotNullParameter(database, "database");
   }

   @Override
   public String createQuery() {
      return "DELETE FROM `ai_call_records` WHERE `id` = ?";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, AICallRecord record) {
      // Only the id is bound, at index 1; every other field of the record is ignored by this
      // delete.
      statement.bindLong(1, record.getId());
   }
}
