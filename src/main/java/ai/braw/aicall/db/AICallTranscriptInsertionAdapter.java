/*
 * Binds an AICallTranscript's fields to the ten placeholders of an INSERT OR REPLACE on
 * ai_call_transcript. The base EntityInsertionAdapter prepares the SQL from createQuery and then
 * calls bind once for each transcript it inserts.
 */
package ai.braw.aicall.db;

import ai.braw.common.base.speech.AICallTranscript;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes one AICallTranscript into ai_call_transcript. Binds are 1-based and follow the column
 * order in createQuery. (CallDao_Impl's transcript insertion adapter; moved out of CallDao_Impl$2.java, whose
 * name is the binary name of CallDao_Impl's second anonymous class.)
 */
class AICallTranscriptInsertionAdapter extends EntityInsertionAdapter<AICallTranscript> {
    final CallDao_Impl dao;

    public AICallTranscriptInsertionAdapter(CallDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // An id of 0 passes through nullif and is written as NULL rather than 0. A row that
        // clashes with an existing one on a uniqueness constraint replaces it instead of failing
        // the insert.
        return "INSERT OR REPLACE INTO `ai_call_transcript` (`id`,`callRecordId`,`sessionId`,`type`,`text`,`translate`,`translateLanguage`,`data`,`keyword`,`isAutoReply`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, AICallTranscript transcript) {
        // The id is always bound as a long, including 0, which the nullif in createQuery then
        // turns into NULL.
        statement.bindLong(1, transcript.getId());
        statement.bindLong(2, transcript.getCallRecordId());
        // Each nullable String gets bindNull when it is absent, so bindString is never handed
        // null; type and data are bound directly with bindLong.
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
        // The boolean is stored as an integer: true binds 1 and false binds 0.
        statement.bindLong(10, transcript.isAutoReply() ? 1 : 0);
    }
}
