/*
 * Implements CallDao over a RoomDatabase and reads and writes three tables: ai_call_records,
 * ai_call_transcript and ai_call_note. The constructor builds the entity adapters and shared
 * delete statements once. Each write then runs inside a database transaction, either its own or
 * the one opened by RoomDatabaseKt.withTransaction. Suspending methods bind a query or wrap a
 * write in a Callable and hand it to CoroutinesRoom.execute. The blocking methods first assert
 * that no suspending transaction is active, then read the cursor on the calling thread.
 * Row-to-object mapping appears both in the inline loops and in the private Callable classes at
 * the end, and those classes return the pooled query statement when they finish.
 */
package ai.braw.aicall.db;

import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import ai.braw.common.base.speech.AICallTranscript;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.TransactionElement;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteCompat;
import androidx.sqlite.db.SupportSQLiteStatement;



import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;

import kotlin.Unit;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.CommonUtilsKt;

import kotlin.jvm.functions.Function1;

/**
 * All fields are final and set once in the constructor. Per-call state such as bound queries,
 * compiled IN-list statements and cursors lives only in locals or in the Callable instances, so
 * one call never sees another call's bindings.
 */
public final class CallDao_Impl implements CallDao {

    /**
     * Every adapter and shared statement below is bound to this database, and every transaction in
     * this class is opened and ended on it.
     */
    private final RoomDatabase __db;

    /**
     * Writes a whole record row with INSERT OR REPLACE, so a row whose key collides is removed and
     * the new row is written in its place instead of the insert failing.
     */
    private final EntityInsertionAdapter<AICallRecord> __insertionAdapterOfAICallRecord;

    /**
     * Handles transcript inserts. It is built by a separate adapter class that is handed this dao
     * and the database.
     */
    private final EntityInsertionAdapter<AICallTranscript> __insertionAdapterOfAICallTranscript;

    /**
     * Writes notes with INSERT OR IGNORE, so when a key collides the stored note is kept unchanged
     * and nothing new is written.
     */
    private final EntityInsertionAdapter<AICallNote> __insertionAdapterOfAICallNote;

    /**
     * Deletes one record row matched only on id. Every other field of the entity passed in is
     * ignored.
     */
    private final EntityDeletionOrUpdateAdapter<AICallRecord> __deletionAdapterOfAICallRecord;

    /**
     * Same id-only delete as the record deletion adapter, but for ai_call_note.
     */
    private final EntityDeletionOrUpdateAdapter<AICallNote> __deletionAdapterOfAICallNote;

    /**
     * Rewrites every column of the record row whose id equals the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<AICallRecord> __updateAdapterOfAICallRecord;

    /**
     * Handles transcript updates. Like the transcript insert adapter, it is built by a separate
     * class given this dao and the database.
     */
    private final EntityDeletionOrUpdateAdapter<AICallTranscript> __updateAdapterOfAICallTranscript;

    /**
     * Shared statement that empties ai_call_transcript. It takes no parameters and is reused
     * through acquire and release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllTranscript;

    /**
     * Shared statement that deletes all records of one userId. Its single parameter is rebound on
     * each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

    /**
     * Builds every adapter and shared statement up front. Only the SQL text is defined here; each
     * statement is compiled on the database when it is first acquired.
     */
    public CallDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAICallRecord = new EntityInsertionAdapter<AICallRecord>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The id goes through nullif(?, 0): an entity with id 0 writes NULL into id, and
                // any other id is written as given. The column list has eighteen names and the
                // bind method fills eighteen parameters in that same order.
                return "INSERT OR REPLACE INTO `ai_call_records` (`id`,`userId`,`number`,`areaCode`,`phoneNumber`,`data`,`duration`,`type`,`callType`,`read`,`cachedName`,`cachedPhotoUri`,`voicemailUri`,`callForwardNumber`,`sessionId`,`transcribedRead`,`ext`,`preIntentExt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills parameters 1 to 18 in the column order of the query above, so reordering
            // either side moves values into the wrong columns. Nullable strings get bindNull when
            // null. Numeric fields are bound straight from their getters.
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final AICallRecord entity) {
                // Bound unconditionally. Turning 0 into NULL is done by the nullif in the SQL, not
                // here.
                statement.bindLong(1, entity.getId());
                // Each nullable text field follows this pattern: bindString only ever receives a
                // non-null value, and a null field becomes SQL NULL through bindNull.
                if (entity.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserId());
                }
                if (entity.getNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getNumber());
                }
                if (entity.getAreaCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAreaCode());
                }
                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPhoneNumber());
                }
                // data, duration, type, callType and read fill parameters 6 to 10 in that order,
                // each widened to a long.
                statement.bindLong(6, entity.getData());
                statement.bindLong(7, entity.getDuration());
                statement.bindLong(8, entity.getType());
                statement.bindLong(9, entity.getCallType());
                statement.bindLong(10, entity.getRead());
                if (entity.getCachedName() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getCachedName());
                }
                if (entity.getCachedPhotoUri() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getCachedPhotoUri());
                }
                if (entity.getVoicemailUri() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getVoicemailUri());
                }
                if (entity.getCallForwardNumber() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getCallForwardNumber());
                }
                if (entity.getSessionId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getSessionId());
                }
                // transcribedRead sits at parameter 16, between sessionId and ext, matching its
                // slot in the column list.
                statement.bindLong(16, entity.getTranscribedRead());
                if (entity.getExt() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getExt());
                }
                if (entity.getPreIntentExt() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getPreIntentExt());
                }
            }
        };
        // The transcript insert adapter is given this dao so it can reach this class through the
        // package-level static getters below.
        this.__insertionAdapterOfAICallTranscript = new AICallTranscriptInsertionAdapter(this, __db);
        // The note adapter follows the record adapter's pattern with five columns.
        this.__insertionAdapterOfAICallNote = new EntityInsertionAdapter<AICallNote>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Five parameters, with the same nullif(?, 0) treatment of id as the record
                // insert, so a note with id 0 is written with a NULL id.
                return "INSERT OR IGNORE INTO `ai_call_note` (`id`,`callRecordId`,`sessionId`,`note`,`data`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final AICallNote entity) {
                // id, callRecordId and data are numeric and always bound. sessionId and note may
                // be written as NULL.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getCallRecordId());
                if (entity.getSessionId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getSessionId());
                }
                if (entity.getNote() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getNote());
                }
                statement.bindLong(5, entity.getData());
            }
        };
        this.__deletionAdapterOfAICallRecord = new EntityDeletionOrUpdateAdapter<AICallRecord>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Matches on id alone, so a record whose id matches no row deletes nothing and
                // handle reports 0.
                return "DELETE FROM `ai_call_records` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final AICallRecord entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__deletionAdapterOfAICallNote = new EntityDeletionOrUpdateAdapter<AICallNote>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Same id-only match as the record delete. A note whose id is absent is silently
                // skipped.
                return "DELETE FROM `ai_call_note` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final AICallNote entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        // The update adapter binds the same eighteen values as the insert, then one more for the
        // WHERE clause.
        this.__updateAdapterOfAICallRecord = new EntityDeletionOrUpdateAdapter<AICallRecord>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Nineteen parameters: eighteen SET values in column order, then the id again for
                // WHERE. OR REPLACE means that if the new values collide with another row's unique
                // key, that other row is removed so this update can go through.
                return "UPDATE OR REPLACE `ai_call_records` SET `id` = ?,`userId` = ?,`number` = ?,`areaCode` = ?,`phoneNumber` = ?,`data` = ?,`duration` = ?,`type` = ?,`callType` = ?,`read` = ?,`cachedName` = ?,`cachedPhotoUri` = ?,`voicemailUri` = ?,`callForwardNumber` = ?,`sessionId` = ?,`transcribedRead` = ?,`ext` = ?,`preIntentExt` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final AICallRecord entity) {
                // Parameter 1 sets id to the same value that parameter 19 matches in WHERE, so
                // this adapter never changes a row's key.
                statement.bindLong(1, entity.getId());
                if (entity.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserId());
                }
                if (entity.getNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getNumber());
                }
                if (entity.getAreaCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAreaCode());
                }
                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPhoneNumber());
                }
                // Numeric fields fill parameters 6 to 10 in the same order as the insert adapter.
                statement.bindLong(6, entity.getData());
                statement.bindLong(7, entity.getDuration());
                statement.bindLong(8, entity.getType());
                statement.bindLong(9, entity.getCallType());
                statement.bindLong(10, entity.getRead());
                if (entity.getCachedName() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getCachedName());
                }
                if (entity.getCachedPhotoUri() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getCachedPhotoUri());
                }
                if (entity.getVoicemailUri() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getVoicemailUri());
                }
                if (entity.getCallForwardNumber() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getCallForwardNumber());
                }
                if (entity.getSessionId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getSessionId());
                }
                statement.bindLong(16, entity.getTranscribedRead());
                if (entity.getExt() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getExt());
                }
                if (entity.getPreIntentExt() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getPreIntentExt());
                }
                // The WHERE id must stay at index 19 to match the trailing placeholder after the
                // eighteen SET values.
                statement.bindLong(19, entity.getId());
            }
        };
        // The transcript update adapter is also handed this dao, the same way as the transcript
        // insert adapter.
        this.__updateAdapterOfAICallTranscript = new AICallTranscriptUpdateAdapter(this, __db);
        this.__preparedStmtOfDeleteAllTranscript = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Has no WHERE clause, so every transcript row is removed regardless of record or
                // session.
                return "DELETE FROM ai_call_transcript";
            }
        };
        this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // When userId is bound as NULL, the comparison is never true in SQL, so nothing is
                // deleted.
                return "DELETE FROM ai_call_records WHERE userId = ?";
            }
        };
    }

    // Accessors for the callables split out of this class (javac's access$ methods).
    static RoomDatabase getDb(CallDao_Impl dao) {
        return dao.__db;
    }

    /**
     * Returns the same database field as getDb.
     */
    static RoomDatabase getDatabase(CallDao_Impl dao) {
        return dao.__db;
    }

    static EntityInsertionAdapter<AICallRecord> getInsertionAdapterOfAICallRecord(CallDao_Impl dao) {
        return dao.__insertionAdapterOfAICallRecord;
    }

    static EntityInsertionAdapter<AICallTranscript> getInsertionAdapterOfAICallTranscript(CallDao_Impl dao) {
        return dao.__insertionAdapterOfAICallTranscript;
    }

    static EntityInsertionAdapter<AICallNote> getInsertionAdapterOfAICallNote(CallDao_Impl dao) {
        return dao.__insertionAdapterOfAICallNote;
    }

    static EntityDeletionOrUpdateAdapter<AICallRecord> getDeletionAdapterOfAICallRecord(CallDao_Impl dao) {
        return dao.__deletionAdapterOfAICallRecord;
    }

    static EntityDeletionOrUpdateAdapter<AICallNote> getDeletionAdapterOfAICallNote(CallDao_Impl dao) {
        return dao.__deletionAdapterOfAICallNote;
    }

    static EntityDeletionOrUpdateAdapter<AICallRecord> getUpdateAdapterOfAICallRecord(CallDao_Impl dao) {
        return dao.__updateAdapterOfAICallRecord;
    }

    static EntityDeletionOrUpdateAdapter<AICallTranscript> getUpdateAdapterOfAICallTranscript(CallDao_Impl dao) {
        return dao.__updateAdapterOfAICallTranscript;
    }

    static SharedSQLiteStatement getPreparedStmtOfDeleteAllTranscript(CallDao_Impl dao) {
        return dao.__preparedStmtOfDeleteAllTranscript;
    }

    /**
     * Returns no type converters. Every column read here is a long, int or String, and isAutoReply
     * is turned into a boolean from an int in the mapping code.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * The true argument sends the Callable down the transaction path and suspends the caller. By
     * the Kotlin coroutine convention, the returned Object is either the result or the suspended
     * marker. The result is the row id that insertAndReturnId reports.
     */
    @Override
    public Object insertCallRecord(final AICallRecord callRecord,
                                   final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // A single insert is wrapped in an explicit transaction. setTransactionSuccessful
                // must run before endTransaction, or the insert is rolled back. If the adapter
                // throws, the finally still ends the transaction and the insert is discarded.
                __db.beginTransaction();
                try {
                    final Long _result = __insertionAdapterOfAICallRecord.insertAndReturnId(callRecord);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Same transactional insert pattern as insertCallRecord, but through the transcript insertion
     * adapter. The transcript's SQL and conflict rule are defined in that adapter class.
     */
    @Override
    public Object insertCallTranscript(final AICallTranscript transcript,
                                       final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    final Long _result = __insertionAdapterOfAICallTranscript.insertAndReturnId(transcript);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Same pattern with the note adapter. Because its SQL uses INSERT OR IGNORE, a colliding note
     * is skipped rather than replacing the stored one.
     */
    @Override
    public Object insertCallNote(final AICallNote callNote,
                                 final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    final Long _result = __insertionAdapterOfAICallNote.insertAndReturnId(callNote);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns how many rows the update touched: 1 when a row with the record's id exists, 0 when
     * none does. A record never inserted is therefore not created here.
     */
    @Override
    public Object updateCallRecord(final AICallRecord record,
                                   final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // _total starts at 0 and adds the count from handle, so a missing row gives 0
                // instead of an error.
                int _total = 0;
                __db.beginTransaction();
                try {
                    _total += __updateAdapterOfAICallRecord.handle(record);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Updates one transcript inside a transaction and returns Unit, so callers get no count of
     * changed rows.
     */
    @Override
    public Object updateCallTranscript(final AICallTranscript transcript,
                                       final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfAICallTranscript.handle(transcript);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Runs no SQL itself. It calls the interface's default body for this method inside
     * RoomDatabaseKt.withTransaction, so every update that body performs is committed together or
     * rolled back together.
     */
    @Override
    public Object updateCallTranscriptList(final List<AICallTranscript> transcripts,
                                           final Continuation<? super Unit> $completion) {
        RoomDatabase database = __db;
        // The continuation Room passes in for the transaction becomes the default body's
        // continuation. The raw cast only adjusts the generic type.
        Function1 transactionBody = transactionContinuation ->
                CallDao.DefaultImpls.updateCallTranscriptList(this, transcripts, (Continuation) transactionContinuation);
        return RoomDatabaseKt.withTransaction(database, transactionBody, $completion);
    }

    /**
     * Builds the IN list at call time because its length depends on ids. With three ids the SQL
     * becomes DELETE FROM ai_call_records WHERE id IN (?,?,?). Returns the number of rows deleted.
     */
    @Override
    public Object deleteCallRecordByIds(final List<Long> ids,
                                        final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final StringBuilder _stringBuilder = new StringBuilder();
                _stringBuilder.append("DELETE FROM ai_call_records WHERE id IN (");
                StringUtil.appendPlaceholders(_stringBuilder, ids.size());
                _stringBuilder.append(")");
                // Compiled fresh on every call because the placeholder count changes. The
                // statement is closed in the finally once the transaction has ended.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
                // SQLite parameters are 1-based. The index starts at 1 and rises once per list
                // element, in list order: ids [4, 9] bind 4 at 1 and 9 at 2.
                int _argIndex = 1;
                for (Long _item : ids) {
                    // A null element binds NULL, which never equals an id, so that element deletes
                    // nothing.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // The transaction opens only after all binding is done. If execution throws, the
                // finally still reaches both endTransaction and close.
                __db.beginTransaction();
                try {
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                    _stmt.close();
                }
            }
        }, $completion);
    }

    /**
     * Deletes the note whose id matches callNote's id. The note's other fields are not used to
     * find the row.
     */
    @Override
    public Object delete(final AICallNote callNote,
                         final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfAICallNote.handle(callNote);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns how many transcript rows were removed. An already empty table gives 0.
     */
    @Override
    public Object deleteAllTranscript(final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // acquire lends out the shared compiled statement. The outer finally returns it
                // with release even when execution or the transaction throws, so the next caller
                // can reuse it.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTranscript.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAllTranscript.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Removes one record by id through the deletion adapter. The SQL here names only
     * ai_call_records. Transcripts and notes are cleared by deleteTranscriptByRecordIds and
     * deleteCallNoteListByRecordIds.
     */
    @Override
    public Object deleteCallRecord(final AICallRecord record,
                                   final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfAICallRecord.handle(record);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Same dynamic IN-list delete as deleteCallRecordByIds, but matched on callRecordId in
     * ai_call_transcript. Returns the number of transcript rows removed, for example 4 when two
     * listed records have two transcripts each.
     */
    @Override
    public Object deleteTranscriptByRecordIds(final List<Long> recordIds,
                                              final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final StringBuilder _stringBuilder = new StringBuilder();
                _stringBuilder.append("DELETE FROM ai_call_transcript WHERE callRecordId IN (");
                StringUtil.appendPlaceholders(_stringBuilder, recordIds.size());
                _stringBuilder.append(")");
                final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
                int _argIndex = 1;
                for (Long _item : recordIds) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    _argIndex++;
                }
                __db.beginTransaction();
                try {
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                    _stmt.close();
                }
            }
        }, $completion);
    }

    /**
     * Reads every note with no filter. The false argument runs the Callable outside a transaction,
     * and the cancellation signal lets a cancelled coroutine stop the running query.
     */
    @Override
    public Object getAllCallNoteList(final Continuation<? super List<AICallNote>> $completion) {
        final String _sql = "SELECT * FROM ai_call_note";
        // Zero bind arguments. The statement comes from Room's query pool, and CallNoteListQuery
        // returns it once the read finishes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
                new CallNoteListQuery(_statement),
                $completion);
    }

    /**
     * Binds the ids here, before the Callable runs. For two ids the SQL is SELECT * FROM
     * ai_call_records WHERE id IN (?,?). Rows come back in the database's order, not the order of
     * ids, and a duplicated id still matches its row only once.
     */
    @Override
    public Object getCallRecordById(final List<Long> ids,
                                    final Continuation<? super List<AICallRecord>> $completion) {
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM ai_call_records WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // acquire is given _inputSize so the pooled query has exactly as many argument slots as
        // there are placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize);
        int _argIndex = 1;
        for (Long _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        // Passing true makes CallRecordListQuery release the statement after this single read.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
                new CallRecordListQuery(_statement, true),
                $completion);
    }

    /**
     * Records for one user and number, sorted by data from highest to lowest. A null userId or
     * number binds NULL, matches no row and returns an empty list.
     */
    @Override
    public Object getCallRecordByNumber(final String userId, final String number,
                                        final Continuation<? super List<AICallRecord>> $completion) {
        final String _sql = "SELECT * FROM ai_call_records WHERE userId = ? AND number = ? ORDER BY data DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        if (number == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, number);
        }
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
                new CallRecordListQuery(_statement, true),
                $completion);
    }

    /**
     * Matches on three columns and has no ORDER BY, so the order of the returned list is not
     * defined, unlike the two-argument overload.
     */
    @Override
    public Object getCallRecordByNumber(final String userId, final String number, final String phoneNumber,
                                        final Continuation<? super List<AICallRecord>> $completion) {
        final String _sql = "SELECT * FROM ai_call_records WHERE userId = ? AND number = ? AND phoneNumber= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        if (number == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, number);
        }
        if (phoneNumber == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, phoneNumber);
        }
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
                new CallRecordListQuery(_statement, true),
                $completion);
    }

    /**
     * Returns the record with this id, or null when none exists. CallCanConsumePath reads only the
     * first cursor row.
     */
    @Override
    public Object getCallRecordById(final long id,
                                    final Continuation<? super AICallRecord> $completion) {
        final String _sql = "SELECT * FROM ai_call_records WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
                new CallCanConsumePath(_statement),
                $completion);
    }

    /**
     * Blocking delete on the calling thread. assertNotSuspendingTransaction throws if a suspending
     * transaction opened by withTransaction is in progress, so this call must stay outside such
     * blocks.
     */
    @Override
    public void deleteByUserId(final String userId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before binding and released in the finally after
        // endTransaction, so it goes back even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
        if (userId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, userId);
        }
        __db.beginTransaction();
        try {
            // The affected row count is discarded, because this method returns void.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByUserId.release(_stmt);
        }
    }

    /**
     * Blocking delete of the notes for the listed record ids, returning how many were removed.
     * Example: recordIds [7, 8] produces IN (?,?) with 7 bound at 1 and 8 at 2. If both records
     * have one note, the method returns 2.
     */
    @Override
    public int deleteCallNoteListByRecordIds(final List<Long> recordIds) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM ai_call_note WHERE callRecordId IN (");
        StringUtil.appendPlaceholders(_stringBuilder, recordIds.size());
        final String _sql = _stringBuilder.append(")").toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : recordIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        // _result is assigned inside the try and read after the finally. If executeUpdateDelete
        // throws, the exception propagates and the return is never reached.
        int _result;
        try {
            _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    /**
     * Blocking read of every record row for every user, in the database's order.
     */
    @Override
    public List<AICallRecord> getAllCallRecordList() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ai_call_records", 0);
        __db.assertNotSuspendingTransaction();
        // The false argument returns the live cursor rather than a copy. It must be closed here,
        // which the finally does before releasing the statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        ArrayList<AICallRecord> _result;
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if the table lacks a column, instead of letting the loop read the wrong one.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
            final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
            final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
            final int _cursorIndexOfCachedPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedPhotoUri");
            final int _cursorIndexOfVoicemailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "voicemailUri");
            final int _cursorIndexOfCallForwardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "callForwardNumber");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfTranscribedRead = CursorUtil.getColumnIndexOrThrow(_cursor, "transcribedRead");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfPreIntentExt = CursorUtil.getColumnIndexOrThrow(_cursor, "preIntentExt");
            // getCount sizes the list up front so adding the rows never needs to grow it.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                // Text columns are checked with isNull so a NULL cell becomes a Java null. Numeric
                // columns are read directly with getLong or getInt.
                final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
                final String _tmpNumber = _cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber);
                final String _tmpAreaCode = _cursor.isNull(_cursorIndexOfAreaCode) ? null : _cursor.getString(_cursorIndexOfAreaCode);
                final String _tmpPhoneNumber = _cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber);
                final long _tmpData = _cursor.getLong(_cursorIndexOfData);
                final int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final int _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
                final int _tmpRead = _cursor.getInt(_cursorIndexOfRead);
                final String _tmpCachedName = _cursor.isNull(_cursorIndexOfCachedName) ? null : _cursor.getString(_cursorIndexOfCachedName);
                final String _tmpCachedPhotoUri = _cursor.isNull(_cursorIndexOfCachedPhotoUri) ? null : _cursor.getString(_cursorIndexOfCachedPhotoUri);
                final String _tmpVoicemailUri = _cursor.isNull(_cursorIndexOfVoicemailUri) ? null : _cursor.getString(_cursorIndexOfVoicemailUri);
                final String _tmpCallForwardNumber = _cursor.isNull(_cursorIndexOfCallForwardNumber) ? null : _cursor.getString(_cursorIndexOfCallForwardNumber);
                final String _tmpSessionId = _cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId);
                final int _tmpTranscribedRead = _cursor.getInt(_cursorIndexOfTranscribedRead);
                final String _tmpExt = _cursor.isNull(_cursorIndexOfExt) ? null : _cursor.getString(_cursorIndexOfExt);
                final String _tmpPreIntentExt = _cursor.isNull(_cursorIndexOfPreIntentExt) ? null : _cursor.getString(_cursorIndexOfPreIntentExt);
                // Constructor arguments follow the table's column order, the same order both
                // record adapters bind. A new column needs matching changes in both adapters and
                // in every mapping loop in this class.
                _result.add(new AICallRecord(_tmpId, _tmpUserId, _tmpNumber, _tmpAreaCode, _tmpPhoneNumber, _tmpData, _tmpDuration, _tmpType, _tmpCallType, _tmpRead, _tmpCachedName, _tmpCachedPhotoUri, _tmpVoicemailUri, _tmpCallForwardNumber, _tmpSessionId, _tmpTranscribedRead, _tmpExt, _tmpPreIntentExt));
            }
        } finally {
            // The cursor is closed before the statement goes back to the pool, so a pooled
            // statement is never handed out while its cursor is still open.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Blocking read of the notes for one record id. An id with no notes gives an empty list, not
     * null.
     */
    @Override
    public List<AICallNote> getCallNoteList(final long callRecordId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ai_call_note WHERE callRecordId = ?", 1);
        _statement.bindLong(1, callRecordId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        ArrayList<AICallNote> _result;
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCallRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "callRecordId");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpCallRecordId = _cursor.getLong(_cursorIndexOfCallRecordId);
                final String _tmpSessionId = _cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId);
                final String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
                final long _tmpData = _cursor.getLong(_cursorIndexOfData);
                // AICallNote takes id, callRecordId, sessionId, note and data, the same order as
                // the note insert's column list.
                _result.add(new AICallNote(_tmpId, _tmpCallRecordId, _tmpSessionId, _tmpNote, _tmpData));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Blocking multi-id note read. With an empty list the SQL becomes IN (), which SQLite accepts
     * and which matches no row, so the result is empty.
     */
    @Override
    public List<AICallNote> getCallNoteListByRecordIds(final List<Long> recordIds) {
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM ai_call_note WHERE callRecordId IN (");
        final int _inputSize = recordIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize);
        int _argIndex = 1;
        for (Long _item : recordIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        ArrayList<AICallNote> _result;
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCallRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "callRecordId");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpCallRecordId = _cursor.getLong(_cursorIndexOfCallRecordId);
                final String _tmpSessionId = _cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId);
                final String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
                final long _tmpData = _cursor.getLong(_cursorIndexOfData);
                _result.add(new AICallNote(_tmpId, _tmpCallRecordId, _tmpSessionId, _tmpNote, _tmpData));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Blocking counterpart of the list-taking getCallRecordById. It builds the same SQL but reads
     * the cursor on the calling thread.
     */
    @Override
    public List<AICallRecord> getCallRecordByIds(final List<Long> ids) {
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM ai_call_records WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize);
        int _argIndex = 1;
        for (Long _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Binding happens before this check. The check only guards against running the query
        // inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        ArrayList<AICallRecord> _result;
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
            final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
            final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
            final int _cursorIndexOfCachedPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedPhotoUri");
            final int _cursorIndexOfVoicemailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "voicemailUri");
            final int _cursorIndexOfCallForwardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "callForwardNumber");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfTranscribedRead = CursorUtil.getColumnIndexOrThrow(_cursor, "transcribedRead");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfPreIntentExt = CursorUtil.getColumnIndexOrThrow(_cursor, "preIntentExt");
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
                final String _tmpNumber = _cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber);
                final String _tmpAreaCode = _cursor.isNull(_cursorIndexOfAreaCode) ? null : _cursor.getString(_cursorIndexOfAreaCode);
                final String _tmpPhoneNumber = _cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber);
                final long _tmpData = _cursor.getLong(_cursorIndexOfData);
                final int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final int _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
                final int _tmpRead = _cursor.getInt(_cursorIndexOfRead);
                final String _tmpCachedName = _cursor.isNull(_cursorIndexOfCachedName) ? null : _cursor.getString(_cursorIndexOfCachedName);
                final String _tmpCachedPhotoUri = _cursor.isNull(_cursorIndexOfCachedPhotoUri) ? null : _cursor.getString(_cursorIndexOfCachedPhotoUri);
                final String _tmpVoicemailUri = _cursor.isNull(_cursorIndexOfVoicemailUri) ? null : _cursor.getString(_cursorIndexOfVoicemailUri);
                final String _tmpCallForwardNumber = _cursor.isNull(_cursorIndexOfCallForwardNumber) ? null : _cursor.getString(_cursorIndexOfCallForwardNumber);
                final String _tmpSessionId = _cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId);
                final int _tmpTranscribedRead = _cursor.getInt(_cursorIndexOfTranscribedRead);
                final String _tmpExt = _cursor.isNull(_cursorIndexOfExt) ? null : _cursor.getString(_cursorIndexOfExt);
                final String _tmpPreIntentExt = _cursor.isNull(_cursorIndexOfPreIntentExt) ? null : _cursor.getString(_cursorIndexOfPreIntentExt);
                _result.add(new AICallRecord(_tmpId, _tmpUserId, _tmpNumber, _tmpAreaCode, _tmpPhoneNumber, _tmpData, _tmpDuration, _tmpType, _tmpCallType, _tmpRead, _tmpCachedName, _tmpCachedPhotoUri, _tmpVoicemailUri, _tmpCallForwardNumber, _tmpSessionId, _tmpTranscribedRead, _tmpExt, _tmpPreIntentExt));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Newest record for a user, number and area code. ORDER BY data DESC with LIMIT 1 leaves at
     * most one row, and CallCanConsumePath returns null when none matches. Example: matching rows
     * with data 100 and 250 return the 250 row.
     */
    @Override
    public Object getCallRecordByNumberLast(final String userId, final String number, final String areaCode,
                                            final Continuation<? super AICallRecord> $completion) {
        final String _sql = "SELECT * FROM ai_call_records WHERE userId = ? AND number = ? AND areaCode = ? ORDER BY data DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        if (number == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, number);
        }
        if (areaCode == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, areaCode);
        }
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
                new CallCanConsumePath(_statement),
                $completion);
    }

    /**
     * Returns the first row whose sessionId matches. The query has no ORDER BY or LIMIT, so if
     * several rows share a sessionId, which one is returned is not defined. A null sessionId
     * matches nothing and yields null.
     */
    @Override
    public Object getCallRecordBySessionId(final String sessionId,
                                           final Continuation<? super AICallRecord> $completion) {
        final String _sql = "SELECT * FROM ai_call_records WHERE sessionId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (sessionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sessionId);
        }
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
                new CallCanConsumePath(_statement),
                $completion);
    }

    /**
     * Blocking read of one user's records, sorted by data from highest to lowest. The same SQL
     * backs getCallRecordListLiveData.
     */
    @Override
    public List<AICallRecord> getCallRecordList(final String userId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ai_call_records WHERE userId = ?  ORDER BY data DESC", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        ArrayList<AICallRecord> _result;
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
            final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
            final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
            final int _cursorIndexOfCachedPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedPhotoUri");
            final int _cursorIndexOfVoicemailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "voicemailUri");
            final int _cursorIndexOfCallForwardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "callForwardNumber");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfTranscribedRead = CursorUtil.getColumnIndexOrThrow(_cursor, "transcribedRead");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfPreIntentExt = CursorUtil.getColumnIndexOrThrow(_cursor, "preIntentExt");
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
                final String _tmpNumber = _cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber);
                final String _tmpAreaCode = _cursor.isNull(_cursorIndexOfAreaCode) ? null : _cursor.getString(_cursorIndexOfAreaCode);
                final String _tmpPhoneNumber = _cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber);
                final long _tmpData = _cursor.getLong(_cursorIndexOfData);
                final int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final int _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
                final int _tmpRead = _cursor.getInt(_cursorIndexOfRead);
                final String _tmpCachedName = _cursor.isNull(_cursorIndexOfCachedName) ? null : _cursor.getString(_cursorIndexOfCachedName);
                final String _tmpCachedPhotoUri = _cursor.isNull(_cursorIndexOfCachedPhotoUri) ? null : _cursor.getString(_cursorIndexOfCachedPhotoUri);
                final String _tmpVoicemailUri = _cursor.isNull(_cursorIndexOfVoicemailUri) ? null : _cursor.getString(_cursorIndexOfVoicemailUri);
                final String _tmpCallForwardNumber = _cursor.isNull(_cursorIndexOfCallForwardNumber) ? null : _cursor.getString(_cursorIndexOfCallForwardNumber);
                final String _tmpSessionId = _cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId);
                final int _tmpTranscribedRead = _cursor.getInt(_cursorIndexOfTranscribedRead);
                final String _tmpExt = _cursor.isNull(_cursorIndexOfExt) ? null : _cursor.getString(_cursorIndexOfExt);
                final String _tmpPreIntentExt = _cursor.isNull(_cursorIndexOfPreIntentExt) ? null : _cursor.getString(_cursorIndexOfPreIntentExt);
                _result.add(new AICallRecord(_tmpId, _tmpUserId, _tmpNumber, _tmpAreaCode, _tmpPhoneNumber, _tmpData, _tmpDuration, _tmpType, _tmpCallType, _tmpRead, _tmpCachedName, _tmpCachedPhotoUri, _tmpVoicemailUri, _tmpCallForwardNumber, _tmpSessionId, _tmpTranscribedRead, _tmpExt, _tmpPreIntentExt));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Same filter as the two-argument getCallRecordByNumber but without ORDER BY, so the order of
     * the list is not defined.
     */
    @Override
    public Object getCallRecordListByNumber(final String userId, final String number,
                                            final Continuation<? super List<AICallRecord>> $completion) {
        final String _sql = "SELECT * FROM ai_call_records WHERE userId = ? AND number = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        if (number == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, number);
        }
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
                new CallRecordListQuery(_statement, true),
                $completion);
    }

    /**
     * Returns LiveData that reruns the query whenever ai_call_records changes while it is
     * observed. The statement is bound once here and reused for every rerun, so
     * CallRecordListQuery is told not to release it after each call.
     */
    @Override
    public LiveData<List<AICallRecord>> getCallRecordListLiveData(final String userId) {
        final String _sql = "SELECT * FROM ai_call_records WHERE userId = ?  ORDER BY data DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        // The table array tells the invalidation tracker which writes trigger a refresh. Writes to
        // the transcript or note tables do not refresh this list. The false argument runs each
        // query outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"ai_call_records"}, false,
                new CallRecordListQuery(_statement, false));
    }

    /**
     * Transcripts for one record id, read by CallTranscriptListQuery. There is no ORDER BY, so the
     * list follows the database's order.
     */
    @Override
    public Object getCallTranscriptList(final long callRecordId,
                                        final Continuation<? super List<AICallTranscript>> $completion) {
        final String _sql = "SELECT * FROM ai_call_transcript WHERE callRecordId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, callRecordId);
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
                new CallTranscriptListQuery(_statement),
                $completion);
    }

    /**
     * Multi-id transcript read, using the same dynamic IN-list binding as the record and note
     * variants. A null element matches nothing.
     */
    @Override
    public Object getCallTranscriptListByRecordIds(final List<Long> recordIds,
                                                   final Continuation<? super List<AICallTranscript>> $completion) {
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM ai_call_transcript WHERE callRecordId IN (");
        final int _inputSize = recordIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize);
        int _argIndex = 1;
        for (Long _item : recordIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
                new CallTranscriptListQuery(_statement),
                $completion);
    }

    /**
     * Transcripts keyed by sessionId instead of record id. A null sessionId binds NULL and returns
     * an empty list.
     */
    @Override
    public Object getCallTranscriptListBySessionId(final String sessionId,
                                                   final Continuation<? super List<AICallTranscript>> $completion) {
        final String _sql = "SELECT * FROM ai_call_transcript WHERE sessionId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (sessionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sessionId);
        }
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
                new CallTranscriptListQuery(_statement),
                $completion);
    }

    /**
     * Picks the type = 2 row with the highest id. With rows 5, 9 and 12 of that type it returns
     * 12; with none it returns null. Rows are ordered by id here, not by the data column.
     */
    @Override
    public Object getLastCallRecord(final Continuation<? super AICallRecord> $completion) {
        final String _sql = "SELECT * FROM ai_call_records WHERE type = 2 ORDER BY id DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
                new CallCanConsumePath(_statement),
                $completion);
    }

    /**
     * Blocking read of one user's rows whose callType is 3. There is no ORDER BY, so the order is
     * not defined.
     */
    @Override
    public List<AICallRecord> getMissCallRecordList(final String userId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ai_call_records WHERE userId = ? AND callType = 3", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        ArrayList<AICallRecord> _result;
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
            final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
            final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
            final int _cursorIndexOfCachedPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedPhotoUri");
            final int _cursorIndexOfVoicemailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "voicemailUri");
            final int _cursorIndexOfCallForwardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "callForwardNumber");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfTranscribedRead = CursorUtil.getColumnIndexOrThrow(_cursor, "transcribedRead");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfPreIntentExt = CursorUtil.getColumnIndexOrThrow(_cursor, "preIntentExt");
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
                final String _tmpNumber = _cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber);
                final String _tmpAreaCode = _cursor.isNull(_cursorIndexOfAreaCode) ? null : _cursor.getString(_cursorIndexOfAreaCode);
                final String _tmpPhoneNumber = _cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber);
                final long _tmpData = _cursor.getLong(_cursorIndexOfData);
                final int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final int _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
                final int _tmpRead = _cursor.getInt(_cursorIndexOfRead);
                final String _tmpCachedName = _cursor.isNull(_cursorIndexOfCachedName) ? null : _cursor.getString(_cursorIndexOfCachedName);
                final String _tmpCachedPhotoUri = _cursor.isNull(_cursorIndexOfCachedPhotoUri) ? null : _cursor.getString(_cursorIndexOfCachedPhotoUri);
                final String _tmpVoicemailUri = _cursor.isNull(_cursorIndexOfVoicemailUri) ? null : _cursor.getString(_cursorIndexOfVoicemailUri);
                final String _tmpCallForwardNumber = _cursor.isNull(_cursorIndexOfCallForwardNumber) ? null : _cursor.getString(_cursorIndexOfCallForwardNumber);
                final String _tmpSessionId = _cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId);
                final int _tmpTranscribedRead = _cursor.getInt(_cursorIndexOfTranscribedRead);
                final String _tmpExt = _cursor.isNull(_cursorIndexOfExt) ? null : _cursor.getString(_cursorIndexOfExt);
                final String _tmpPreIntentExt = _cursor.isNull(_cursorIndexOfPreIntentExt) ? null : _cursor.getString(_cursorIndexOfPreIntentExt);
                _result.add(new AICallRecord(_tmpId, _tmpUserId, _tmpNumber, _tmpAreaCode, _tmpPhoneNumber, _tmpData, _tmpDuration, _tmpType, _tmpCallType, _tmpRead, _tmpCachedName, _tmpCachedPhotoUri, _tmpVoicemailUri, _tmpCallForwardNumber, _tmpSessionId, _tmpTranscribedRead, _tmpExt, _tmpPreIntentExt));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * OFFSET 1 skips the type = 2 row with the highest id. With ids 5, 9 and 12 it returns 9; with
     * fewer than two such rows it returns null.
     */
    @Override
    public Object getSecondLastCallRecord(final Continuation<? super AICallRecord> $completion) {
        final String _sql = "SELECT * FROM ai_call_records WHERE type = 2 ORDER BY id DESC LIMIT 1 OFFSET 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
                new CallCanConsumePath(_statement),
                $completion);
    }

    /** Reads the first matching call record, or null when there is none. */
    private final class CallCanConsumePath implements Callable<AICallRecord> {
        /**
         * Bound query owned by this callable. call releases it at the end, so each instance
         * supports only one run.
         */
        private final RoomSQLiteQuery _statement;

        CallCanConsumePath(RoomSQLiteQuery _statement) {
            this._statement = _statement;
        }

        /**
         * moveToFirst reads only the first row, and any further rows the query returns are
         * ignored. This is why the single-record getters either limit the query or rely on the
         * filter matching one row.
         */
        @Override
        public AICallRecord call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
                final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
                final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
                final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
                final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
                final int _cursorIndexOfCachedPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedPhotoUri");
                final int _cursorIndexOfVoicemailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "voicemailUri");
                final int _cursorIndexOfCallForwardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "callForwardNumber");
                final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                final int _cursorIndexOfTranscribedRead = CursorUtil.getColumnIndexOrThrow(_cursor, "transcribedRead");
                final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
                final int _cursorIndexOfPreIntentExt = CursorUtil.getColumnIndexOrThrow(_cursor, "preIntentExt");
                final AICallRecord _result;
                // When no row exists, null is returned. That is how every single-record getter
                // reports a miss.
                if (_cursor.moveToFirst()) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpUserId;
                    if (_cursor.isNull(_cursorIndexOfUserId)) {
                        _tmpUserId = null;
                    } else {
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                    }
                    final String _tmpNumber;
                    if (_cursor.isNull(_cursorIndexOfNumber)) {
                        _tmpNumber = null;
                    } else {
                        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                    }
                    final String _tmpAreaCode;
                    if (_cursor.isNull(_cursorIndexOfAreaCode)) {
                        _tmpAreaCode = null;
                    } else {
                        _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
                    }
                    final String _tmpPhoneNumber;
                    if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                        _tmpPhoneNumber = null;
                    } else {
                        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                    }
                    final long _tmpData;
                    _tmpData = _cursor.getLong(_cursorIndexOfData);
                    final int _tmpDuration;
                    _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                    final int _tmpType;
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                    final int _tmpCallType;
                    _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
                    final int _tmpRead;
                    _tmpRead = _cursor.getInt(_cursorIndexOfRead);
                    final String _tmpCachedName;
                    if (_cursor.isNull(_cursorIndexOfCachedName)) {
                        _tmpCachedName = null;
                    } else {
                        _tmpCachedName = _cursor.getString(_cursorIndexOfCachedName);
                    }
                    final String _tmpCachedPhotoUri;
                    if (_cursor.isNull(_cursorIndexOfCachedPhotoUri)) {
                        _tmpCachedPhotoUri = null;
                    } else {
                        _tmpCachedPhotoUri = _cursor.getString(_cursorIndexOfCachedPhotoUri);
                    }
                    final String _tmpVoicemailUri;
                    if (_cursor.isNull(_cursorIndexOfVoicemailUri)) {
                        _tmpVoicemailUri = null;
                    } else {
                        _tmpVoicemailUri = _cursor.getString(_cursorIndexOfVoicemailUri);
                    }
                    final String _tmpCallForwardNumber;
                    if (_cursor.isNull(_cursorIndexOfCallForwardNumber)) {
                        _tmpCallForwardNumber = null;
                    } else {
                        _tmpCallForwardNumber = _cursor.getString(_cursorIndexOfCallForwardNumber);
                    }
                    final String _tmpSessionId;
                    if (_cursor.isNull(_cursorIndexOfSessionId)) {
                        _tmpSessionId = null;
                    } else {
                        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                    }
                    final int _tmpTranscribedRead;
                    _tmpTranscribedRead = _cursor.getInt(_cursorIndexOfTranscribedRead);
                    final String _tmpExt;
                    if (_cursor.isNull(_cursorIndexOfExt)) {
                        _tmpExt = null;
                    } else {
                        _tmpExt = _cursor.getString(_cursorIndexOfExt);
                    }
                    final String _tmpPreIntentExt;
                    if (_cursor.isNull(_cursorIndexOfPreIntentExt)) {
                        _tmpPreIntentExt = null;
                    } else {
                        _tmpPreIntentExt = _cursor.getString(_cursorIndexOfPreIntentExt);
                    }
                    // Same eighteen-argument order as every other AICallRecord construction in
                    // this class.
                    _result = new AICallRecord(_tmpId,_tmpUserId,_tmpNumber,_tmpAreaCode,_tmpPhoneNumber,_tmpData,_tmpDuration,_tmpType,_tmpCallType,_tmpRead,_tmpCachedName,_tmpCachedPhotoUri,_tmpVoicemailUri,_tmpCallForwardNumber,_tmpSessionId,_tmpTranscribedRead,_tmpExt,_tmpPreIntentExt);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                // The cursor is closed and the statement released even when reading throws.
                _cursor.close();
                _statement.release();
            }
        }
    }

    /**
     * Reads all matching call records. A query backing LiveData is run repeatedly,
     * so its statement is only released once the callable is collected.
     */
    private final class CallRecordListQuery implements Callable<List<AICallRecord>> {
        /**
         * Query whose bindings stay fixed for the life of this callable. For LiveData that means
         * every rerun uses the userId bound at creation.
         */
        private final RoomSQLiteQuery _statement;
        /**
         * true for one-shot coroutine reads. false for the LiveData query, which calls the same
         * instance many times.
         */
        private final boolean _releaseAfterCall;

        CallRecordListQuery(RoomSQLiteQuery _statement, boolean _releaseAfterCall) {
            this._statement = _statement;
            this._releaseAfterCall = _releaseAfterCall;
        }

        /**
         * Maps every row into a new list on each run. A LiveData rerun emits a fresh list rather
         * than changing the previous one.
         */
        @Override
        public List<AICallRecord> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
                final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
                final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
                final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
                final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
                final int _cursorIndexOfCachedPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedPhotoUri");
                final int _cursorIndexOfVoicemailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "voicemailUri");
                final int _cursorIndexOfCallForwardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "callForwardNumber");
                final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                final int _cursorIndexOfTranscribedRead = CursorUtil.getColumnIndexOrThrow(_cursor, "transcribedRead");
                final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
                final int _cursorIndexOfPreIntentExt = CursorUtil.getColumnIndexOrThrow(_cursor, "preIntentExt");
                // getCount sizes the list; an empty result gives an empty list.
                final List<AICallRecord> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
                    final String _tmpNumber = _cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber);
                    final String _tmpAreaCode = _cursor.isNull(_cursorIndexOfAreaCode) ? null : _cursor.getString(_cursorIndexOfAreaCode);
                    final String _tmpPhoneNumber = _cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber);
                    final long _tmpData = _cursor.getLong(_cursorIndexOfData);
                    final int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                    final int _tmpType = _cursor.getInt(_cursorIndexOfType);
                    final int _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
                    final int _tmpRead = _cursor.getInt(_cursorIndexOfRead);
                    final String _tmpCachedName = _cursor.isNull(_cursorIndexOfCachedName) ? null : _cursor.getString(_cursorIndexOfCachedName);
                    final String _tmpCachedPhotoUri = _cursor.isNull(_cursorIndexOfCachedPhotoUri) ? null : _cursor.getString(_cursorIndexOfCachedPhotoUri);
                    final String _tmpVoicemailUri = _cursor.isNull(_cursorIndexOfVoicemailUri) ? null : _cursor.getString(_cursorIndexOfVoicemailUri);
                    final String _tmpCallForwardNumber = _cursor.isNull(_cursorIndexOfCallForwardNumber) ? null : _cursor.getString(_cursorIndexOfCallForwardNumber);
                    final String _tmpSessionId = _cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId);
                    final int _tmpTranscribedRead = _cursor.getInt(_cursorIndexOfTranscribedRead);
                    final String _tmpExt = _cursor.isNull(_cursorIndexOfExt) ? null : _cursor.getString(_cursorIndexOfExt);
                    final String _tmpPreIntentExt = _cursor.isNull(_cursorIndexOfPreIntentExt) ? null : _cursor.getString(_cursorIndexOfPreIntentExt);
                    _result.add(new AICallRecord(_tmpId, _tmpUserId, _tmpNumber, _tmpAreaCode, _tmpPhoneNumber, _tmpData, _tmpDuration, _tmpType, _tmpCallType, _tmpRead, _tmpCachedName, _tmpCachedPhotoUri, _tmpVoicemailUri, _tmpCallForwardNumber, _tmpSessionId, _tmpTranscribedRead, _tmpExt, _tmpPreIntentExt));
                }
                return _result;
            } finally {
                _cursor.close();
                // Released here only for one-shot use. Releasing it on the LiveData path would
                // return the bound statement to the pool while later reruns still need it.
                if (_releaseAfterCall) {
                    _statement.release();
                }
            }
        }

        /**
         * Handles the LiveData case. The statement returns to the pool when the garbage collector
         * finalizes this callable, which happens at no fixed time.
         */
        @Override
        protected void finalize() {
            if (!_releaseAfterCall) {
                _statement.release();
            }
        }
    }

    /**
     * Reads transcript rows for the three transcript getters. It releases its statement after a
     * single run.
     */
    private final class CallTranscriptListQuery implements Callable<List<AICallTranscript>> {
        private final RoomSQLiteQuery _statement;

        CallTranscriptListQuery(RoomSQLiteQuery _statement) {
            this._statement = _statement;
        }

        @Override
        public List<AICallTranscript> call() throws Exception {
            // The live cursor is read on the query executor and closed in the finally.
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfCallRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "callRecordId");
                final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
                final int _cursorIndexOfTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "translateLanguage");
                final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
                final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
                final int _cursorIndexOfIsAutoReply = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoReply");
                final List<AICallTranscript> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpCallRecordId = _cursor.getLong(_cursorIndexOfCallRecordId);
                    final String _tmpSessionId = _cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId);
                    final int _tmpType = _cursor.getInt(_cursorIndexOfType);
                    final String _tmpText = _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText);
                    final String _tmpTranslate = _cursor.isNull(_cursorIndexOfTranslate) ? null : _cursor.getString(_cursorIndexOfTranslate);
                    final String _tmpTranslateLanguage = _cursor.isNull(_cursorIndexOfTranslateLanguage) ? null : _cursor.getString(_cursorIndexOfTranslateLanguage);
                    final String _tmpKeyword = _cursor.isNull(_cursorIndexOfKeyword) ? null : _cursor.getString(_cursorIndexOfKeyword);
                    final long _tmpData = _cursor.getLong(_cursorIndexOfData);
                    // isAutoReply is stored as an int; any nonzero value reads as true.
                    final boolean _tmpIsAutoReply = _cursor.getInt(_cursorIndexOfIsAutoReply) != 0;
                    // The constructor takes data before keyword, the reverse of the order in which
                    // they are read above. Keep this argument order when editing.
                    _result.add(new AICallTranscript(_tmpId, _tmpCallRecordId, _tmpSessionId, _tmpType, _tmpText, _tmpTranslate, _tmpTranslateLanguage, _tmpData, _tmpKeyword, _tmpIsAutoReply));
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        }
    }

    /**
     * Reads note rows for getAllCallNoteList and releases its statement after the single run.
     */
    private final class CallNoteListQuery implements Callable<List<AICallNote>> {
        private final RoomSQLiteQuery _statement;

        CallNoteListQuery(RoomSQLiteQuery _statement) {
            this._statement = _statement;
        }

        @Override
        public List<AICallNote> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfCallRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "callRecordId");
                final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
                final List<AICallNote> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpCallRecordId = _cursor.getLong(_cursorIndexOfCallRecordId);
                    final String _tmpSessionId = _cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId);
                    final String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
                    final long _tmpData = _cursor.getLong(_cursorIndexOfData);
                    // Same five-argument order as the blocking note readers use.
                    _result.add(new AICallNote(_tmpId, _tmpCallRecordId, _tmpSessionId, _tmpNote, _tmpData));
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        }
    }

}
