/*
 * Binds an AICallRecord's eighteen fields to an INSERT OR REPLACE on ai_call_records, in the
 * column order of createQuery. The base EntityInsertionAdapter prepares the statement once and
 * calls bind for each record it inserts; the insert callable reaches this adapter through
 * CallDao_Impl.getInsertionAdapterOfAICallRecord. The read callables map the same eighteen columns
 * back into an AICallRecord, so the two column lists have to stay in step.
 */
package ai.braw.aicall.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class CallDao_Impl$1 extends EntityInsertionAdapter<AICallRecord> {
    final CallDao_Impl dao;

    public CallDao_Impl$1(CallDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // Placeholders are 1-based, and bind index n fills the nth listed column, so 1 is id and
        // 18 is preIntentExt. A zero id becomes NULL through nullif.
        return "INSERT OR REPLACE INTO `ai_call_records` (`id`,`userId`,`number`,`areaCode`,`phoneNumber`,`data`,`duration`,`type`,`callType`,`read`,`cachedName`,`cachedPhotoUri`,`voicemailUri`,`callForwardNumber`,`sessionId`,`transcribedRead`,`ext`,`preIntentExt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, AICallRecord record) {
        // The id is bound as a long even when it is 0.
        statement.bindLong(1, record.getId());
        // Each nullable string is checked on its own and bound with bindNull when absent, so
        // bindString never receives null.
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
        // Positions 6 to 10 take data, duration, type, callType and read through bindLong, with no
        // null check.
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
        // transcribedRead at position 16 is numeric and bound directly, between the nullable
        // sessionId and ext.
        statement.bindLong(16, record.getTranscribedRead());
        if (record.getExt() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, record.getExt());
        }
        // preIntentExt fills the last placeholder, 18, so every placeholder in createQuery is set
        // on each bind.
        if (record.getPreIntentExt() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, record.getPreIntentExt());
        }
    }
}
