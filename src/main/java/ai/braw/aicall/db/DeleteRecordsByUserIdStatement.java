/*
 * Shared Room statement that deletes every ai_call_records row belonging to one userId. The caller
 * must bind that value to the single placeholder before each execution.
 */
package ai.braw.aicall.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteRecordsByUserIdStatement extends SharedSQLiteStatement {
   final CallDao_Impl callDao;

   public DeleteRecordsByUserIdStatement(final CallDao_Impl callDao, final RoomDatabase database) {
      super(database);
      this.callDao = callDao;
   }

   @Override
   public String createQuery() {
      return "DELETE FROM ai_call_records WHERE userId = ?";
   }
}
