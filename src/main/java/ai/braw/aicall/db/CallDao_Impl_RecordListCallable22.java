/*
 * Runs one prepared Room query through the database of CallDao_Impl and maps every result row, in
 * cursor order, to an AICallRecord. The constructor stores the DAO and statement for call().
 * call() resolves all eighteen column indexes once, sizes a list from the row count, fills it by
 * walking the cursor forward, and then closes the cursor and releases the statement on every exit.
 * An empty result yields an empty list, never null.
 */
package ai.braw.aicall.db;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


// Maps every row of the query result to a record.
class CallDao_Impl_RecordListCallable22 implements Callable<List<AICallRecord>> {
    /**
     * Used only to reach the database through CallDao_Impl.getDatabase when call() runs.
     */
    final CallDao_Impl this$0;
    /**
     * Query with its bound arguments. It is released at the end of call(), so a second call() on
     * this instance would reuse a statement already handed back to Room.
     */
    final RoomSQLiteQuery val$_statement;

    public CallDao_Impl_RecordListCallable22(CallDao_Impl impl, RoomSQLiteQuery statement) {
        this.this$0 = impl;
        this.val$_statement = statement;
    }

    @Override
    public List<AICallRecord> call() throws Exception {
        // With false, DBUtil.query returns the cursor uncopied, so rows are read live and the
        // cursor must be closed in the finally block.
        Cursor cursor = DBUtil.query(CallDao_Impl.getDatabase(this.this$0), this.val$_statement, false);
        try {
            // Each index is resolved once, before the loop, and reused for every row. A missing
            // column throws IllegalArgumentException even when no rows match.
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
            // Presized to the row count. For example, getCount() of 3 gives capacity 3, so adding
            // three records needs no regrowth.
            ArrayList<AICallRecord> records = new ArrayList<>(cursor.getCount());
            // A fresh cursor sits before the first row, so the first moveToNext lands on row 0.
            // With 3 rows the loop runs three times and then stops when moveToNext returns false.
            while (cursor.moveToNext()) {
                // Long and int columns are read without isNull, so a SQL NULL there becomes
                // whatever getLong or getInt returns.
                long id = cursor.getLong(idIndex);
                // Text columns map SQL NULL to Java null explicitly.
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
                // Arguments follow the column order above. Adjacent Strings or ints could be
                // swapped without a compile error, so keep the order.
                records.add(new AICallRecord(id, userId, number, areaCode, phoneNumber, data, duration, type, callType, read, cachedName, cachedPhotoUri, voicemailUri, callForwardNumber, sessionId, transcribedRead, ext, preIntentExt));
            }
            // Returns the list even with zero rows, so callers get an empty list rather than null.
            return records;
        } finally {
            // Runs on every exit, including an exception from a lookup or from a row read.
            cursor.close();
            // Released only after the cursor is closed, once no row is read through the statement.
            this.val$_statement.release();
        }
    }
}
