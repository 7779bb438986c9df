/*
 * Room adapter that overwrites all ten columns of an ai_call_transcript row with the fields of an
 * AICallTranscript, finding the row by id. Room compiles the query once and calls bind for each
 * transcript. bind fills eleven placeholders: ten for the SET list and the id again for WHERE.
 */
package ai.braw.aicall.db;

import kotlin.jvm.internal.Intrinsics;

import ai.braw.common.base.speech.AICallTranscript;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


class AICallTranscriptUpdateAdapter extends EntityDeletionOrUpdateAdapter<AICallTranscript> {
   final CallDao_Impl callDao;

   public AICallTranscriptUpdateAdapter(final CallDao_Impl callDao, final RoomDatabase database) {
      super(database);
      this.callDao = callDao;
      Intrinsics.checkNotNullParameter(database, "database");
   }

   @Override
   public String createQuery() {
      // OR ABORT stops this statement and rolls back its changes if a constraint fails.
      return "UPDATE OR ABORT `ai_call_transcript` SET `id` = ?,`callRecordId` = ?,`sessionId` = ?,`type` = ?,`text` = ?,`translate` = ?,`translateLanguage` = ?,`data` = ?,`keyword` = ?,`isAutoReply` = ? WHERE `id` = ?";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, AICallTranscript transcript) {
      statement.bindLong(1, transcript.getId());
      statement.bindLong(2, transcript.getCallRecordId());
      // Nullable text fields become SQL NULL; type and data are bound as longs without checks.
      if (transcript.getSessionId() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, transcript.getSessionId());
      }

      statement.bindLong(4, transcript.getType());
      if (transcript.getText() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, transcript.getText());
      }

      if (transcript.getTranslate() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, transcript.getTranslate());
      }

      if (transcript.getTranslateLanguage() == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, transcript.getTranslateLanguage());
      }

      statement.bindLong(8, transcript.getData());
      if (transcript.getKeyword() == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, transcript.getKeyword());
      }

      // The boolean is stored as an integer: true becomes 1 and false becomes 0.
      statement.bindLong(10, (long)(transcript.isAutoReply() ? 1 : 0));
      // Index 11 feeds the WHERE clause with the same id written at index 1, so the row keeps its
      // key.
      statement.bindLong(11, transcript.getId());
   }
}
