/*
 * Runs one prepared Room query against the database reached through CallDao_Impl and turns the
 * first result row into an AICallRecord. The constructor only stores the owning DAO and the
 * statement, and all the work happens in call(). call() opens a cursor, resolves all eighteen
 * column indexes, reads at most one row, and then closes the cursor and releases the statement in
 * a finally block, whatever the outcome.
 */
package ai.braw.aicall.db;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;


import java.util.concurrent.Callable;


// Maps the first row of the query result to a record, or null when there is none.
class CallDao_Impl_RecordCallable21 implements Callable<AICallRecord> {
  /**
   * Used only to reach the database through CallDao_Impl.getDatabase when call() runs.
   */
  final CallDao_Impl this$0;
  /**
   * Holds the query and its bound arguments. It is released at the end of call(), so a second
   * call() on the same instance would run a statement already handed back to Room.
   */
  final RoomSQLiteQuery val$_statement;

  public CallDao_Impl_RecordCallable21(CallDao_Impl impl, RoomSQLiteQuery statement) {
    this.this$0 = impl;
    this.val$_statement = statement;
  }

  @Override
  public AICallRecord call() throws Exception {
    // The false argument tells DBUtil.query not to copy the cursor into memory. Rows are therefore
    // read straight from this cursor, which the finally block must close.
    Cursor cursor = DBUtil.query(CallDao_Impl.getDatabase(this.this$0), this.val$_statement, false);
    try {
      // Every column is resolved before the row check. A missing column throws
      // IllegalArgumentException even when the result has no rows.
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
      int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
      int areaCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "areaCode");
      int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
      int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
      int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
      int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      int callTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "callType");
      int readIndex = CursorUtil.getColumnIndexOrThrow(cursor, "read");
      int cachedNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cachedName");
      int cachedPhotoUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cachedPhotoUri");
      int voicemailUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "voicemailUri");
      int callForwardNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "callForwardNumber");
      int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
      int transcribedReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transcribedRead");
      int extIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ext");
      int preIntentExtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preIntentExt");
      // moveToFirst returns false for an empty result, which leads to the null return. With three
      // rows, only row 0 is read and the other two are ignored.
      if (cursor.moveToFirst()) {
        // Numeric columns get no isNull check, so a SQL NULL here becomes whatever getLong or
        // getInt returns for it, never a Java null.
        long id = cursor.getLong(idIndex);
        // Text columns turn SQL NULL into Java null explicitly, instead of leaving the result to
        // getString.
        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
        String number = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
        String areaCode = cursor.isNull(areaCodeIndex) ? null : cursor.getString(areaCodeIndex);
        String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
        long data = cursor.getLong(dataIndex);
        int duration = cursor.getInt(durationIndex);
        int type = cursor.getInt(typeIndex);
        int callType = cursor.getInt(callTypeIndex);
        int read = cursor.getInt(readIndex);
        String cachedName = cursor.isNull(cachedNameIndex) ? null : cursor.getString(cachedNameIndex);
        String cachedPhotoUri = cursor.isNull(cachedPhotoUriIndex) ? null : cursor.getString(cachedPhotoUriIndex);
        String voicemailUri = cursor.isNull(voicemailUriIndex) ? null : cursor.getString(voicemailUriIndex);
        String callForwardNumber = cursor.isNull(callForwardNumberIndex) ? null : cursor.getString(callForwardNumberIndex);
        String sessionId = cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex);
        int transcribedRead = cursor.getInt(transcribedReadIndex);
        String ext = cursor.isNull(extIndex) ? null : cursor.getString(extIndex);
        String preIntentExt = cursor.isNull(preIntentExtIndex) ? null : cursor.getString(preIntentExtIndex);
        // Arguments follow the column order above. Many neighbours share a type (String or int),
        // so swapping two would still compile but would silently mix up fields.
        return new AICallRecord(id, userId, number, areaCode, phoneNumber, data, duration, type, callType, read, cachedName, cachedPhotoUri, voicemailUri, callForwardNumber, sessionId, transcribedRead, ext, preIntentExt);
      } else {
        return null;
      }
    } finally {
      // Runs on every exit: the record return, the null return, or an exception from a column
      // lookup.
      cursor.close();
      // Released only after the cursor is closed, once nothing reads through the statement any
      // more.
      this.val$_statement.release();
    }
  }
}
