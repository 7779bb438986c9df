/*
 * Room adapter that rewrites every column of an existing ai_call_records row from an AICallRecord.
 * Room compiles the UPDATE once and calls bind per record. bind fills nineteen placeholders:
 * eighteen for the SET list in column order and one for the WHERE clause. A record whose id
 * matches no row changes nothing.
 */
package ai.braw.aicall.db;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


class AICallRecordUpdateAdapter extends EntityDeletionOrUpdateAdapter<AICallRecord> {
   final CallDao_Impl callDao;

   public AICallRecordUpdateAdapter(final CallDao_Impl callDao, final RoomDatabase database) {
      super(database);
      this.callDao = callDao;
      Intrinsics.checkNotNullParameter(database, "database");
   }

   @Override
   public String createQuery() {
      // OR ABORT makes a constraint violation abort this statement and undo its changes, rather
      // than replacing or ignoring rows.
      return "UPDATE OR ABORT `ai_call_records` SET `id` = ?,`userId` = ?,`number` = ?,`areaCode` = ?,`phoneNumber` = ?,`data` = ?,`duration` = ?,`type` = ?,`callType` = ?,`read` = ?,`cachedName` = ?,`cachedPhotoUri` = ?,`voicemailUri` = ?,`callForwardNumber` = ?,`sessionId` = ?,`transcribedRead` = ?,`ext` = ?,`preIntentExt` = ? WHERE `id` = ?";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, AICallRecord record) {
      // Each bind index must match its column's position in the SET list; reordering one side
      // without the other writes values into the wrong columns.
      statement.bindLong(1, record.getId());
      // Text fields may be null and are then bound as SQL NULL; numeric fields are bound directly
      // with bindLong.
      if (record.getUserId() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, record.getUserId());
      }

      if (record.getNumber() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, record.getNumber());
      }

      if (record.getAreaCode() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, record.getAreaCode());
      }

      if (record.getPhoneNumber() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, record.getPhoneNumber());
      }

      // Indexes 6 to 10 hold numeric fields, so they get no null check.
      statement.bindLong(6, record.getData());
      statement.bindLong(7, record.getDuration());
      statement.bindLong(8, record.getType());
      statement.bindLong(9, record.getCallType());
      statement.bindLong(10, record.getRead());
      if (record.getCachedName() == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, record.getCachedName());
      }

      if (record.getCachedPhotoUri() == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, record.getCachedPhotoUri());
      }

      if (record.getVoicemailUri() == null) {
         statement.bindNull(13);
      } else {
         statement.bindString(13, record.getVoicemailUri());
      }

      if (record.getCallForwardNumber() == null) {
         statement.bindNull(14);
      } else {
         statement.bindString(14, record.getCallForwardNumber());
      }

      if (record.getSessionId() == null) {
         statement.bindNull(15);
      } else {
         statement.bindString(15, record.getSessionId());
      }

      // transcribedRead is numeric and is bound directly, between the nullable sessionId and ext.
      statement.bindLong(16, record.getTranscribedRead());
      if (record.getExt() == null) {
         statement.bindNull(17);
      } else {
         statement.bindString(17, record.getExt());
      }

      if (record.getPreIntentExt() == null) {
         statement.bindNull(18);
      } else {
         statement.bindString(18, record.getPreIntentExt());
      }

      // The WHERE parameter reuses the id from index 1, so the id column is rewritten with its own
      // value and the row keeps its key.
      statement.bindLong(19, record.getId());
   }
}
