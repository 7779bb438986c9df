/*
 * Runs one prepared Room query through the database of CallDao_Impl and maps the first row, if
 * any, to an AICallRecord. The constructor keeps the DAO and statement. call() resolves eighteen
 * column indexes, assigns record in both branches so there is a single return, and then closes the
 * cursor and releases the statement on every exit.
 */
package ai.braw.aicall.db;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;


import java.util.concurrent.Callable;


// Maps the first row of the query result to a record, or null when there is none.
class CallDao_Impl_RecordCallable26 implements Callable<AICallRecord> {
    /**
     * Used only to reach the database through CallDao_Impl.getDatabase when call() runs.
     */
    final CallDao_Impl this$0;
    /**
     * Query with its bound arguments. It is released in the finally block, so calling call() a
     * second time would reuse a statement already handed back to Room.
     */
    final RoomSQLiteQuery val$_statement;

    public CallDao_Impl_RecordCallable26(CallDao_Impl impl, RoomSQLiteQuery statement) {
        this.this$0 = impl;
        this.val$_statement = statement;
    }

    @Override
    public AICallRecord call() throws Exception {
        // Assigned on both branches below, so it is always set before the single return.
        AICallRecord record;
        // false means DBUtil.query hands back the cursor without copying it into memory, so it
        // must stay open while rows are read.
        Cursor cursor = DBUtil.query(CallDao_Impl.getDatabase(this.this$0), this.val$_statement, false);
        try {
            // Indexes are resolved before any row is read. A missing column throws
            // IllegalArgumentException even for an empty result.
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
            // With, say, four rows only the first is mapped. With none, the else branch sets null.
            if (cursor.moveToFirst()) {
                // Arguments follow the column order above. Text columns turn SQL NULL into Java
                // null, while long and int columns take getLong or getInt directly with no null
                // check. Adjacent same-typed arguments would compile if swapped, so keep the
                // order.
                record = new AICallRecord(cursor.getLong(idIndex), cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex), cursor.isNull(areaCodeIndex) ? null : cursor.getString(areaCodeIndex), cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex), cursor.getLong(dataIndex), cursor.getInt(durationIndex), cursor.getInt(typeIndex), cursor.getInt(callTypeIndex), cursor.getInt(readIndex), cursor.isNull(cachedNameIndex) ? null : cursor.getString(cachedNameIndex), cursor.isNull(cachedPhotoUriIndex) ? null : cursor.getString(cachedPhotoUriIndex), cursor.isNull(voicemailUriIndex) ? null : cursor.getString(voicemailUriIndex), cursor.isNull(callForwardNumberIndex) ? null : cursor.getString(callForwardNumberIndex), cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex), cursor.getInt(transcribedReadIndex), cursor.isNull(extIndex) ? null : cursor.getString(extIndex), cursor.isNull(preIntentExtIndex) ? null : cursor.getString(preIntentExtIndex));
            } else {
                record = null;
            }
            return record;
        } finally {
            // Runs on every exit, including an exception from a column lookup.
            cursor.close();
            // Released only after the cursor is closed.
            this.val$_statement.release();
        }
    }
}
