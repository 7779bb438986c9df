/*
 * Shared Room statement that removes every row of ai_call_transcript. It has no placeholders, so
 * callers acquire it and execute it without binding anything.
 */
package ai.braw.aicall.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllTranscriptsStatement extends SharedSQLiteStatement {
   final CallDao_Impl callDao;

   public DeleteAllTranscriptsStatement(final CallDao_Impl callDao, final RoomDatabase database) {
      super(database);
      this.callDao = callDao;
   }

   @Override
   public String createQuery() {
      return "DELETE FROM ai_call_transcript";
   }
}
