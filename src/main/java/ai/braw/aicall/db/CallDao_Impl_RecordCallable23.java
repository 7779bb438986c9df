package ai.braw.aicall.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import d7.ViewFinder;

import java.util.concurrent.Callable;

import jm.TextBindingAdapter;

// Maps the first row of the query result to a record, or null when there is none.
class CallDao_Impl_RecordCallable23 implements Callable<AICallRecord> {
    final CallDao_Impl this$0;
    final RoomSQLiteQuery val$_statement;

    /**
     * The statement belongs to this callable, and call() releases it, so each instance serves a
     * single call().
     */
    public CallDao_Impl_RecordCallable23(CallDao_Impl impl, RoomSQLiteQuery statement) {
        this.this$0 = impl;
        this.val$_statement = statement;
    }

    /**
     * Reads at most one row. An empty result gives null, not an exception.
     */
    @Override
    public AICallRecord call() throws Exception {
        Cursor cursor = ViewFinder.query(CallDao_Impl.getDatabase(this.this$0), this.val$_statement, false);
        try {
            // Indexes are looked up by column name once, so the query's column order does not
            // matter.
            int idIndex = TextBindingAdapter.getColumnIndexOrThrow(cursor, "id");
            int userIdIndex = TextBindingAdapter.getColumnIndexOrThrow(cursor, "userId");
            int numberIndex = TextBindingAdapter.getColumnIndexOrThrow(cursor, "number");
            int areaCodeIndex = TextBindingAdapter.getColumnIndexOrThrow(cursor, "areaCode");
            int phoneNumberIndex = TextBindingAdapter.getColumnIndexOrThrow(cursor, "phoneNumber");
            int dataIndex = TextBindingAdapter.getColumnIndexOrThrow(cursor, "data");
            int durationIndex = TextBindingAdapter.getColumnIndexOrThrow(cursor, "duration");
            int typeIndex = TextBindingAdapter.getColumnIndexOrThrow(cursor, "type");
            int callTypeIndex = TextBindingAdapter.getColumnIndexOrThrow(cursor, "callType");
            int readIndex = TextBindingAdapter.getColumnIndexOrThrow(cursor, "read");
            int cachedNameIndex = TextBindingAdapter.getColumnIndexOrThrow(cursor, "cachedName");
            int cachedPhotoUriIndex = TextBindingAdapter.getColumnIndexOrThrow(cursor, "cachedPhotoUri");
            int voicemailUriIndex = TextBindingAdapter.getColumnIndexOrThrow(cursor, "voicemailUri");
            int callForwardNumberIndex = TextBindingAdapter.getColumnIndexOrThrow(cursor, "callForwardNumber");
            int sessionIdIndex = TextBindingAdapter.getColumnIndexOrThrow(cursor, "sessionId");
            int transcribedReadIndex = TextBindingAdapter.getColumnIndexOrThrow(cursor, "transcribedRead");
            int extIndex = TextBindingAdapter.getColumnIndexOrThrow(cursor, "ext");
            int preIntentExtIndex = TextBindingAdapter.getColumnIndexOrThrow(cursor, "preIntentExt");
            // Only the first row is mapped. Any further rows are ignored.
            if (cursor.moveToFirst()) {
                // All arguments are read from the current row, in the record's parameter order.
                // Many are Strings, so a swap still compiles. The int and long columns have no
                // null check and read a NULL as 0 on an SQLite cursor.
                AICallRecord record = new AICallRecord(cursor.getLong(idIndex), cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex), cursor.isNull(areaCodeIndex) ? null : cursor.getString(areaCodeIndex), cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex), cursor.getLong(dataIndex), cursor.getInt(durationIndex), cursor.getInt(typeIndex), cursor.getInt(callTypeIndex), cursor.getInt(readIndex), cursor.isNull(cachedNameIndex) ? null : cursor.getString(cachedNameIndex), cursor.isNull(cachedPhotoUriIndex) ? null : cursor.getString(cachedPhotoUriIndex), cursor.isNull(voicemailUriIndex) ? null : cursor.getString(voicemailUriIndex), cursor.isNull(callForwardNumberIndex) ? null : cursor.getString(callForwardNumberIndex), cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex), cursor.getInt(transcribedReadIndex), cursor.isNull(extIndex) ? null : cursor.getString(extIndex), cursor.isNull(preIntentExtIndex) ? null : cursor.getString(preIntentExtIndex));
                return record;
            }
            return null;
        } finally {
            // Runs on every exit, including the null result. It returns the statement to Room's
            // pool.
            cursor.close();
            this.val$_statement.release();
        }
    }
}
