/*
 * Stores, reads and changes rows of the chat_conversations table through Room. Each overridden
 * method takes a Kotlin Continuation and hands a Callable to CoroutinesRoom.execute, so it runs as
 * a suspend call off the caller's thread. Whole-entity writes go through the three adapter
 * objects. Single-column writes reuse the six SharedSQLiteStatement objects built once in the
 * constructor: each is acquired, bound, run in a transaction and released. Reads bind a pooled
 * RoomSQLiteQuery, run it under a CancellationSignal and map cursor rows into TableConversation
 * objects by column name. Apart from deleteConversation, which removes a row at once, removal
 * takes two steps: deleteConversationById only marks a row with deleteStatus 1, most reads skip
 * marked rows, and deleteConversationByTime later erases marked rows older than a cutoff.
 */
package ai.braw.aichat.db.dao;

import ai.braw.aichat.db.TableConversation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteCompat;
import androidx.sqlite.db.SupportSQLiteStatement;



import androidx.room.util.DBUtil;

import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import kotlin.Unit;

import kotlin.coroutines.Continuation;


/**
 * An instance is bound to the one RoomDatabase given to its constructor. Its adapters and shared
 * statements are created there once and reused by every later call instead of being rebuilt per
 * call. Every Callable below reads the final fields, so they must all be set before any DAO method
 * runs, which the constructor guarantees.
 */
public final class ChatConversationDao_Impl implements ChatConversationDao {
    /**
     * Database that every transaction, statement and query in this class runs against. It is also
     * passed to CoroutinesRoom.execute, which uses it to choose the dispatcher the Callable runs
     * on.
     */
    private final RoomDatabase __db;

    /**
     * Writes a whole TableConversation with INSERT OR REPLACE. Only insertConversation uses it,
     * and that method gets back the row id of the written row.
     */
    private final EntityInsertionAdapter __insertionAdapterOfTableConversation;

    /**
     * Deletes a row by its id column, not by conversationId. Only deleteConversation uses it.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTableConversation;

    /**
     * Writes a whole TableConversation back. Only updateConversation uses it.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfTableConversation;

    /**
     * Pins or unpins one conversation. Its SQL needs the pin flag twice, so updatePinnedStatus
     * binds four values for three columns' worth of data.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdatePinnedStatus;

    /**
     * Sets unreadCount on the row with a given conversationId. The count replaces the stored
     * value; it is not added to it, so a caller that wants an increment must read the old value
     * first.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateUnreadCount;

    /**
     * Sets only lastUpdated. getAllConversations sorts unpinned rows by this column, so a call
     * here can move a conversation within those lists.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLastUpdated;

    /**
     * Sets draftMessage and lastUpdated in one statement, so saving or clearing a draft also
     * reorders unpinned conversations. draftTimestamp is not touched by this statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateDraftMessage;

    /**
     * Soft delete: marks the row with deleteStatus 1 and stamps lastUpdated, which
     * deleteConversationByTime later compares with its cutoff. The row itself stays in the table.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteConversationById;

    /**
     * Hard delete of rows already marked with deleteStatus 1 whose lastUpdated is strictly below
     * the bound time. Rows with any other deleteStatus are kept whatever their age.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteConversationByTime;

    /**
     * Builds every adapter and shared statement up front. SharedSQLiteStatement calls createQuery
     * only when a statement is first compiled on acquire, so none of the SQL below runs while the
     * DAO is being built.
     */
    public ChatConversationDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // The three adapters receive this DAO and the database; the SQL they run comes from their
        // own createQuery methods.
        this.__insertionAdapterOfTableConversation = new ConversationInsertionAdapter(this, __db);
        this.__deletionAdapterOfTableConversation = new ConversationDeletionAdapter(this, __db);
        this.__updateAdapterOfTableConversation = new ConversationUpdateAdapter(this, __db);
        this.__preparedStmtOfUpdatePinnedStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Four placeholders in order: the pin flag, the same flag again as the CASE test,
                // the timestamp, then conversationId. When the flag is 0 the CASE keeps the old
                // pinnedTimestamp, so unpinning leaves the last pin time in place; with 1 the new
                // timestamp is written. Example: pinning at 500 stores isPinned 1 and
                // pinnedTimestamp 500, and unpinning at 800 stores isPinned 0 with pinnedTimestamp
                // still 500.
                final String _query = "UPDATE chat_conversations SET isPinned = ?, pinnedTimestamp = CASE WHEN ? THEN ? ELSE pinnedTimestamp END WHERE conversationId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateUnreadCount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on conversationId rather than the id key. If no row has that
                // conversationId, nothing changes and no error is raised.
                final String _query = "UPDATE chat_conversations SET unreadCount = ? WHERE conversationId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLastUpdated = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE chat_conversations SET lastUpdated = ? WHERE conversationId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateDraftMessage = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders run draft text, then timestamp, then conversationId, and
                // updateDraftMessage binds them in that order. Binding NULL as the first value
                // clears the stored draft.
                final String _query = "UPDATE chat_conversations SET draftMessage = ?,lastUpdated = ? WHERE conversationId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteConversationById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The status value 1 is a literal in the SQL, so only two placeholders remain:
                // lastUpdated first, then conversationId.
                final String _query = "UPDATE chat_conversations SET deleteStatus = 1, lastUpdated = ? WHERE conversationId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteConversationByTime = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Example with time 1000: a marked row at lastUpdated 999 is erased, a marked row
                // at exactly 1000 is kept, and an unmarked row at 10 is kept.
                final String _query = "DELETE FROM chat_conversations WHERE  lastUpdated < ? and deleteStatus = 1";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces a conversation and yields its row id through the continuation. The true
     * flag makes CoroutinesRoom treat the work as a write: it runs on the database's transaction
     * dispatcher, or directly if the caller is already inside a transaction. The explicit begin,
     * success and end calls then wrap the single insert, so a failure inside it is rolled back
     * instead of committed.
     */
    @Override
    public Object insertConversation(final TableConversation conversation,
            final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, (Callable<Long>)new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // beginTransaction must come before the insert. Because endTransaction sits in
                // finally, an exception from insertAndReturnId skips setTransactionSuccessful and
                // the transaction ends in a rollback.
                __db.beginTransaction();
                try {
                    // Returns the rowid of the written row. With INSERT OR REPLACE, a row
                    // conflicting with the new one is deleted first, and the id returned is that
                    // of the new row.
                    final Long _result = __insertionAdapterOfTableConversation.insertAndReturnId(conversation);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // endTransaction commits when setTransactionSuccessful was reached and rolls
                    // back otherwise. Without it in finally, a failed insert would leave the
                    // transaction open on the connection.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Hard-deletes the row whose id equals the entity's id, whatever its deleteStatus,
     * conversationId or other fields. An entity whose id matches no row changes nothing and still
     * completes normally.
     */
    @Override
    public Object deleteConversation(final TableConversation conversation,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>)new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle returns the number of rows removed, and that count is dropped here,
                    // so the caller cannot tell whether a row existed.
                    __deletionAdapterOfTableConversation.handle(conversation);
                    __db.setTransactionSuccessful();
                    // Unit.INSTANCE is the Kotlin Unit value; the Callable must still return
                    // something even though the suspend function has no result.
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Writes the entity back through the update adapter inside a transaction, with the same begin,
     * success and end order as insertConversation. The affected-row count from handle is dropped,
     * so an entity whose row is gone produces no error.
     */
    @Override
    public Object updateConversation(final TableConversation conversation,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>)new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfTableConversation.handle(conversation);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Single-column write pattern shared by the methods below. Acquire the shared statement, bind
     * every placeholder, open a transaction, execute, and in finally end the transaction and only
     * then release the statement. All of it happens inside the Callable, so the statement is used
     * on Room's write dispatcher and not on the caller's thread.
     */
    @Override
    public Object updateUnreadCount(final long conversationId, final int unreadCount,
            final Continuation<? super Unit> $completion) {
        // The true flag again selects the write path, so this update takes part in the transaction
        // handling described for insertConversation.
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>)new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire hands out the cached compiled statement when it is free and a freshly
                // compiled one otherwise, so two overlapping calls never share bound arguments.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadCount.acquire();
                // The int count is widened to long for bindLong. Index 1 is unreadCount and index
                // 2 is conversationId, matching the SQL order.
                _stmt.bindLong(1, unreadCount);
                _stmt.bindLong(2, conversationId);
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns the affected row count, which is discarded; zero
                    // matching rows is not treated as an error.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Release comes after endTransaction and sits in finally. Skipping it would
                    // leave the cached statement marked as in use, so every later acquire would
                    // compile a new statement.
                    __preparedStmtOfUpdateUnreadCount.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Changes only lastUpdated for the matching conversationId, using the acquire, bind,
     * transaction and release order of updateUnreadCount. getAllConversations orders unpinned rows
     * by this column, so a larger value moves an unpinned conversation toward the top. Pinned rows
     * are ordered by pinnedTimestamp, so their place does not change.
     */
    @Override
    public Object updateLastUpdated(final long conversationId, final long lastUpdated,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>)new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastUpdated.acquire();
                // Index 1 takes the new timestamp and index 2 the key. Swapped values would update
                // a different row, or none, without any error.
                _stmt.bindLong(1, lastUpdated);
                _stmt.bindLong(2, conversationId);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateLastUpdated.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Saves or clears the draft for one conversation and sets lastUpdated in the same statement. A
     * null draftMessage is bound as SQL NULL, which clears the column. After that,
     * getConversionDraftMessageByConversationId no longer finds the row, because it requires
     * draftMessage IS NOT NULL.
     */
    @Override
    public Object updateDraftMessage(final long conversationId, final String draftMessage,
            final long lastUpdated, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>)new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDraftMessage.acquire();
                int _argIndex = 1;
                // Android's bindString rejects a null value, so a null draft goes through bindNull
                // instead.
                if (draftMessage == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, draftMessage);
                }
                _argIndex = 2;
                // Indexes 2 and 3 follow from the column order in the SQL: draftMessage, then
                // lastUpdated, then conversationId.
                _stmt.bindLong(_argIndex, lastUpdated);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, conversationId);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateDraftMessage.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Soft delete by conversationId: the row stays but gets deleteStatus 1 and the given
     * lastUpdated. Reads that filter on deleteStatus = 0 stop returning it, while
     * getConversationById and getConversionDraftMessageByConversationId, which do not filter,
     * still can. deleteConversationByTime removes it once its lastUpdated is below the cutoff
     * passed there.
     */
    @Override
    public Object deleteConversationById(final long conversationId, final long lastUpdated,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>)new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConversationById.acquire();
                // lastUpdated is bound first because the status value is a literal in the SQL.
                // Example: conversationId 42 with lastUpdated 900 leaves row 42 in the table with
                // deleteStatus 1 and lastUpdated 900; a later deleteConversationByTime(901) erases
                // it, while deleteConversationByTime(900) does not.
                _stmt.bindLong(1, lastUpdated);
                _stmt.bindLong(2, conversationId);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteConversationById.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Purges soft-deleted rows older than time; the single placeholder is that cutoff, compared
     * with strict less-than. A cutoff larger than every stored lastUpdated purges all marked rows,
     * and rows with deleteStatus 0 are kept at any age. The number of rows removed is not
     * reported.
     */
    @Override
    public Object deleteConversationByTime(final long time,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>)new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConversationByTime.acquire();
                _stmt.bindLong(1, time);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteConversationByTime.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Finds the fromPhoneNumber of the most recently updated conversation, with deleteStatus 0,
     * whose user has the given phone number. chat_conversations is joined to chat_users on userId,
     * and ORDER BY lastUpdated DESC LIMIT 1 keeps one row. The result is null both when no row
     * matches and when that row's fromPhoneNumber is NULL, so callers cannot tell the two apart.
     * The false flag marks this as a plain read without a transaction.
     */
    @Override
    public Object getLatestFromPhoneNumber(final String phoneNumber,
            final Continuation<? super String> $completion) {
        final String _sql = "SELECT tc.fromPhoneNumber FROM chat_conversations AS tc JOIN chat_users AS cu ON tc.userId = cu.userId WHERE cu.phoneNumber = ?  AND deleteStatus = 0 ORDER BY tc.lastUpdated DESC LIMIT 1";
        // Takes a query object from Room's pool sized for one argument. It is bound here on the
        // calling thread but released only in the Callable's finally, after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null phoneNumber binds SQL NULL. Since a comparison with NULL is never true, no user
        // matches and the method returns null.
        if (phoneNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, phoneNumber);
        }
        // The signal is handed to execute, so cancelling the calling coroutine can abort the
        // running query.
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                // The false argument tells DBUtil not to copy the cursor into memory, so the
                // cursor has to be read and closed inside this Callable, which the finally block
                // below does.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                try {
                    final String _result;
                    // The SELECT names a single column, so it is read by position 0 instead of by
                    // name.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        // No matching conversation gives null, the same as a NULL value in the
                        // column.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the statement is released, so the pooled query
                    // object goes back only once nothing reads from it; both steps run even if
                    // reading throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns the whole conversation for conversationId only when it holds a draft, and null
     * otherwise. Unlike most reads here it does not check deleteStatus, so a soft-deleted row with
     * a draft is still returned. LIMIT 1 keeps at most one row if several share the
     * conversationId.
     */
    @Override
    public Object getConversionDraftMessageByConversationId(final long conversationId,
            final Continuation<? super TableConversation> $completion) {
        final String _sql = "SELECT * FROM chat_conversations WHERE conversationId = ? AND draftMessage IS NOT NULL LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, conversationId);
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TableConversation>() {
            @Override
            public TableConversation call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                try {
                    // Column positions are looked up by name once per query, so the mapping does
                    // not depend on the column order that SELECT * produces. getColumnIndexOrThrow
                    // throws if any of the 17 columns is absent, so a missing column fails the
                    // whole call instead of leaving a field at a default.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    final int _cursorIndexOfConTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "conTitle");
                    final int _cursorIndexOfConPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "conPhoto");
                    final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
                    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfDraftMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "draftMessage");
                    final int _cursorIndexOfDraftTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "draftTimestamp");
                    final int _cursorIndexOfIsSystemConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystemConversation");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinnedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedTimestamp");
                    final int _cursorIndexOfFromPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPhoneNumber");
                    final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
                    final TableConversation _result;
                    // moveToFirst returns false on an empty cursor. That is how the method returns
                    // null when no row has both the conversationId and a non-null draft.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        // Columns read with plain getLong or getInt fill primitive fields of
                        // TableConversation. Columns that may be NULL are tested with isNull first
                        // and become a boxed Long or a String.
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpConversationId;
                        _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final Long _tmpUserId;
                        // isNull is checked before getLong because Android's getLong returns 0 for
                        // a NULL column, which could not be told apart from a stored 0.
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        final Long _tmpGroupId;
                        if (_cursor.isNull(_cursorIndexOfGroupId)) {
                            _tmpGroupId = null;
                        } else {
                            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                        }
                        final String _tmpConTitle;
                        if (_cursor.isNull(_cursorIndexOfConTitle)) {
                            _tmpConTitle = null;
                        } else {
                            _tmpConTitle = _cursor.getString(_cursorIndexOfConTitle);
                        }
                        final String _tmpConPhoto;
                        if (_cursor.isNull(_cursorIndexOfConPhoto)) {
                            _tmpConPhoto = null;
                        } else {
                            _tmpConPhoto = _cursor.getString(_cursorIndexOfConPhoto);
                        }
                        final long _tmpLastMessageId;
                        _tmpLastMessageId = _cursor.getLong(_cursorIndexOfLastMessageId);
                        final int _tmpUnreadCount;
                        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final String _tmpDraftMessage;
                        if (_cursor.isNull(_cursorIndexOfDraftMessage)) {
                            _tmpDraftMessage = null;
                        } else {
                            _tmpDraftMessage = _cursor.getString(_cursorIndexOfDraftMessage);
                        }
                        final Long _tmpDraftTimestamp;
                        if (_cursor.isNull(_cursorIndexOfDraftTimestamp)) {
                            _tmpDraftTimestamp = null;
                        } else {
                            _tmpDraftTimestamp = _cursor.getLong(_cursorIndexOfDraftTimestamp);
                        }
                        final boolean _tmpIsSystemConversation;
                        final int _tmp;
                        // SQLite keeps the flags as integers. Any non-zero value reads as true, so
                        // 1 and 2 both give true and only 0 gives false.
                        _tmp = _cursor.getInt(_cursorIndexOfIsSystemConversation);
                        _tmpIsSystemConversation = _tmp != 0;
                        final boolean _tmpIsPinned;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_1 != 0;
                        final Long _tmpPinnedTimestamp;
                        if (_cursor.isNull(_cursorIndexOfPinnedTimestamp)) {
                            _tmpPinnedTimestamp = null;
                        } else {
                            _tmpPinnedTimestamp = _cursor.getLong(_cursorIndexOfPinnedTimestamp);
                        }
                        final String _tmpFromPhoneNumber;
                        if (_cursor.isNull(_cursorIndexOfFromPhoneNumber)) {
                            _tmpFromPhoneNumber = null;
                        } else {
                            _tmpFromPhoneNumber = _cursor.getString(_cursorIndexOfFromPhoneNumber);
                        }
                        final int _tmpDeleteStatus;
                        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
                        // Arguments follow the TableConversation constructor order: the same 17
                        // columns, in the order the insertion adapter binds them. The same
                        // constructor call appears in each mapping method of this class, so a new
                        // column has to be added to every one of them.
                        _result = new TableConversation(_tmpId,_tmpConversationId,_tmpType,_tmpUserId,_tmpGroupId,_tmpConTitle,_tmpConPhoto,_tmpLastMessageId,_tmpUnreadCount,_tmpLastUpdated,_tmpDraftMessage,_tmpDraftTimestamp,_tmpIsSystemConversation,_tmpIsPinned,_tmpPinnedTimestamp,_tmpFromPhoneNumber,_tmpDeleteStatus);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The finally block closes and releases even when mapping throws, for example
                    // from getColumnIndexOrThrow.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Lists every conversation with deleteStatus 0 except one, pinned ones first. The first ORDER
     * BY key puts rows with isPinned set ahead of the rest. The second sorts pinned rows by
     * pinnedTimestamp and the others by lastUpdated, newest first in both groups. Example: A
     * pinned at 500, B pinned at 900 and C unpinned but updated at 1000 come out B, A, C, because
     * C loses on the first key even though it is newest.
     */
    @Override
    public Object getAllConversations(final long excludeConversationId,
            final Continuation<? super List<TableConversation>> $completion) {
        // SQLite treats NULL as smaller than any value, so a pinned row with a NULL
        // pinnedTimestamp sorts after the other pinned rows but still ahead of every unpinned row.
        final String _sql = "\n"
                + "        SELECT * FROM chat_conversations \n"
                + "        WHERE conversationId != ? and deleteStatus = 0 \n"
                + "        ORDER BY \n"
                + "            CASE WHEN isPinned THEN 1 ELSE 0 END DESC, \n"
                + "            CASE WHEN isPinned THEN pinnedTimestamp ELSE lastUpdated END DESC\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The exclusion compares against conversationId, not the id key; passing a conversationId
        // that no row uses returns the full list.
        _statement.bindLong(_argIndex, excludeConversationId);
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TableConversation>>() {
            @Override
            public List<TableConversation> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    final int _cursorIndexOfConTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "conTitle");
                    final int _cursorIndexOfConPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "conPhoto");
                    final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
                    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfDraftMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "draftMessage");
                    final int _cursorIndexOfDraftTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "draftTimestamp");
                    final int _cursorIndexOfIsSystemConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystemConversation");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinnedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedTimestamp");
                    final int _cursorIndexOfFromPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPhoneNumber");
                    final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
                    // getCount sizes the list up front, and an empty result still gives an empty
                    // list, never null.
                    final List<TableConversation> _result = new ArrayList<TableConversation>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once
                    // in ORDER BY sequence and the list keeps that order.
                    while (_cursor.moveToNext()) {
                        final TableConversation _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpConversationId;
                        _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        final Long _tmpGroupId;
                        if (_cursor.isNull(_cursorIndexOfGroupId)) {
                            _tmpGroupId = null;
                        } else {
                            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                        }
                        final String _tmpConTitle;
                        if (_cursor.isNull(_cursorIndexOfConTitle)) {
                            _tmpConTitle = null;
                        } else {
                            _tmpConTitle = _cursor.getString(_cursorIndexOfConTitle);
                        }
                        final String _tmpConPhoto;
                        if (_cursor.isNull(_cursorIndexOfConPhoto)) {
                            _tmpConPhoto = null;
                        } else {
                            _tmpConPhoto = _cursor.getString(_cursorIndexOfConPhoto);
                        }
                        final long _tmpLastMessageId;
                        _tmpLastMessageId = _cursor.getLong(_cursorIndexOfLastMessageId);
                        final int _tmpUnreadCount;
                        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final String _tmpDraftMessage;
                        if (_cursor.isNull(_cursorIndexOfDraftMessage)) {
                            _tmpDraftMessage = null;
                        } else {
                            _tmpDraftMessage = _cursor.getString(_cursorIndexOfDraftMessage);
                        }
                        final Long _tmpDraftTimestamp;
                        if (_cursor.isNull(_cursorIndexOfDraftTimestamp)) {
                            _tmpDraftTimestamp = null;
                        } else {
                            _tmpDraftTimestamp = _cursor.getLong(_cursorIndexOfDraftTimestamp);
                        }
                        final boolean _tmpIsSystemConversation;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSystemConversation);
                        _tmpIsSystemConversation = _tmp != 0;
                        final boolean _tmpIsPinned;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_1 != 0;
                        final Long _tmpPinnedTimestamp;
                        if (_cursor.isNull(_cursorIndexOfPinnedTimestamp)) {
                            _tmpPinnedTimestamp = null;
                        } else {
                            _tmpPinnedTimestamp = _cursor.getLong(_cursorIndexOfPinnedTimestamp);
                        }
                        final String _tmpFromPhoneNumber;
                        if (_cursor.isNull(_cursorIndexOfFromPhoneNumber)) {
                            _tmpFromPhoneNumber = null;
                        } else {
                            _tmpFromPhoneNumber = _cursor.getString(_cursorIndexOfFromPhoneNumber);
                        }
                        final int _tmpDeleteStatus;
                        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
                        // Each row becomes a new TableConversation built from that row's values
                        // alone; no object is shared between rows or between calls.
                        _item = new TableConversation(_tmpId,_tmpConversationId,_tmpType,_tmpUserId,_tmpGroupId,_tmpConTitle,_tmpConPhoto,_tmpLastMessageId,_tmpUnreadCount,_tmpLastUpdated,_tmpDraftMessage,_tmpDraftTimestamp,_tmpIsSystemConversation,_tmpIsPinned,_tmpPinnedTimestamp,_tmpFromPhoneNumber,_tmpDeleteStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Same exclusion, deleteStatus filter and ordering as the overload above, further limited to
     * rows whose fromPhoneNumber equals phoneNumber. The binding order differs from the parameter
     * order: the excluded id goes to placeholder 1 and the phone number to 2, following the SQL.
     */
    @Override
    public Object getAllConversations(final String phoneNumber,
            final long excludeConversationId,
            final Continuation<? super List<TableConversation>> $completion) {
        final String _sql = "\n"
                + "        SELECT * FROM chat_conversations \n"
                + "        WHERE conversationId != ? \n"
                + "        AND fromPhoneNumber = ?\n"
                + "        AND deleteStatus = 0 \n"
                + "        ORDER BY \n"
                + "            CASE WHEN isPinned THEN 1 ELSE 0 END DESC, \n"
                + "            CASE WHEN isPinned THEN pinnedTimestamp ELSE lastUpdated END DESC\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, excludeConversationId);
        _argIndex = 2;
        // A null phoneNumber binds NULL, and fromPhoneNumber = NULL never holds, so the list comes
        // back empty rather than unfiltered.
        if (phoneNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, phoneNumber);
        }
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TableConversation>>() {
            @Override
            public List<TableConversation> call() throws Exception {
                // Runs on Room's query dispatcher; if the coroutine is cancelled mid-read, the
                // signal aborts the query and the finally block below still frees the cursor and
                // the statement.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    final int _cursorIndexOfConTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "conTitle");
                    final int _cursorIndexOfConPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "conPhoto");
                    final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
                    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfDraftMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "draftMessage");
                    final int _cursorIndexOfDraftTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "draftTimestamp");
                    final int _cursorIndexOfIsSystemConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystemConversation");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinnedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedTimestamp");
                    final int _cursorIndexOfFromPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPhoneNumber");
                    final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
                    final List<TableConversation> _result = new ArrayList<TableConversation>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableConversation _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpConversationId;
                        _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        final Long _tmpGroupId;
                        if (_cursor.isNull(_cursorIndexOfGroupId)) {
                            _tmpGroupId = null;
                        } else {
                            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                        }
                        final String _tmpConTitle;
                        if (_cursor.isNull(_cursorIndexOfConTitle)) {
                            _tmpConTitle = null;
                        } else {
                            _tmpConTitle = _cursor.getString(_cursorIndexOfConTitle);
                        }
                        final String _tmpConPhoto;
                        if (_cursor.isNull(_cursorIndexOfConPhoto)) {
                            _tmpConPhoto = null;
                        } else {
                            _tmpConPhoto = _cursor.getString(_cursorIndexOfConPhoto);
                        }
                        final long _tmpLastMessageId;
                        _tmpLastMessageId = _cursor.getLong(_cursorIndexOfLastMessageId);
                        final int _tmpUnreadCount;
                        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final String _tmpDraftMessage;
                        if (_cursor.isNull(_cursorIndexOfDraftMessage)) {
                            _tmpDraftMessage = null;
                        } else {
                            _tmpDraftMessage = _cursor.getString(_cursorIndexOfDraftMessage);
                        }
                        final Long _tmpDraftTimestamp;
                        if (_cursor.isNull(_cursorIndexOfDraftTimestamp)) {
                            _tmpDraftTimestamp = null;
                        } else {
                            _tmpDraftTimestamp = _cursor.getLong(_cursorIndexOfDraftTimestamp);
                        }
                        final boolean _tmpIsSystemConversation;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSystemConversation);
                        _tmpIsSystemConversation = _tmp != 0;
                        final boolean _tmpIsPinned;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_1 != 0;
                        final Long _tmpPinnedTimestamp;
                        if (_cursor.isNull(_cursorIndexOfPinnedTimestamp)) {
                            _tmpPinnedTimestamp = null;
                        } else {
                            _tmpPinnedTimestamp = _cursor.getLong(_cursorIndexOfPinnedTimestamp);
                        }
                        final String _tmpFromPhoneNumber;
                        if (_cursor.isNull(_cursorIndexOfFromPhoneNumber)) {
                            _tmpFromPhoneNumber = null;
                        } else {
                            _tmpFromPhoneNumber = _cursor.getString(_cursorIndexOfFromPhoneNumber);
                        }
                        final int _tmpDeleteStatus;
                        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
                        _item = new TableConversation(_tmpId,_tmpConversationId,_tmpType,_tmpUserId,_tmpGroupId,_tmpConTitle,_tmpConPhoto,_tmpLastMessageId,_tmpUnreadCount,_tmpLastUpdated,_tmpDraftMessage,_tmpDraftTimestamp,_tmpIsSystemConversation,_tmpIsPinned,_tmpPinnedTimestamp,_tmpFromPhoneNumber,_tmpDeleteStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Fetches the row for conversationId without a deleteStatus filter, so soft-deleted
     * conversations are returned too, and returns null when none matches. The query has no ORDER
     * BY or LIMIT, so if several rows had this conversationId only the first one SQLite yields
     * would be mapped.
     */
    @Override
    public Object getConversationById(final long conversationId,
            final Continuation<? super TableConversation> $completion) {
        final String _sql = "SELECT * FROM chat_conversations WHERE conversationId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, conversationId);
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        // false again: a single SELECT needs no explicit transaction, unlike the write methods
        // above.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TableConversation>() {
            @Override
            public TableConversation call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    final int _cursorIndexOfConTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "conTitle");
                    final int _cursorIndexOfConPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "conPhoto");
                    final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
                    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfDraftMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "draftMessage");
                    final int _cursorIndexOfDraftTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "draftTimestamp");
                    final int _cursorIndexOfIsSystemConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystemConversation");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinnedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedTimestamp");
                    final int _cursorIndexOfFromPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPhoneNumber");
                    final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
                    final TableConversation _result;
                    // Only the first row is read; any further rows are ignored, and the cursor is
                    // closed in finally either way.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpConversationId;
                        _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        final Long _tmpGroupId;
                        if (_cursor.isNull(_cursorIndexOfGroupId)) {
                            _tmpGroupId = null;
                        } else {
                            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                        }
                        final String _tmpConTitle;
                        if (_cursor.isNull(_cursorIndexOfConTitle)) {
                            _tmpConTitle = null;
                        } else {
                            _tmpConTitle = _cursor.getString(_cursorIndexOfConTitle);
                        }
                        final String _tmpConPhoto;
                        if (_cursor.isNull(_cursorIndexOfConPhoto)) {
                            _tmpConPhoto = null;
                        } else {
                            _tmpConPhoto = _cursor.getString(_cursorIndexOfConPhoto);
                        }
                        final long _tmpLastMessageId;
                        _tmpLastMessageId = _cursor.getLong(_cursorIndexOfLastMessageId);
                        final int _tmpUnreadCount;
                        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final String _tmpDraftMessage;
                        if (_cursor.isNull(_cursorIndexOfDraftMessage)) {
                            _tmpDraftMessage = null;
                        } else {
                            _tmpDraftMessage = _cursor.getString(_cursorIndexOfDraftMessage);
                        }
                        final Long _tmpDraftTimestamp;
                        if (_cursor.isNull(_cursorIndexOfDraftTimestamp)) {
                            _tmpDraftTimestamp = null;
                        } else {
                            _tmpDraftTimestamp = _cursor.getLong(_cursorIndexOfDraftTimestamp);
                        }
                        final boolean _tmpIsSystemConversation;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSystemConversation);
                        _tmpIsSystemConversation = _tmp != 0;
                        final boolean _tmpIsPinned;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_1 != 0;
                        final Long _tmpPinnedTimestamp;
                        if (_cursor.isNull(_cursorIndexOfPinnedTimestamp)) {
                            _tmpPinnedTimestamp = null;
                        } else {
                            _tmpPinnedTimestamp = _cursor.getLong(_cursorIndexOfPinnedTimestamp);
                        }
                        final String _tmpFromPhoneNumber;
                        if (_cursor.isNull(_cursorIndexOfFromPhoneNumber)) {
                            _tmpFromPhoneNumber = null;
                        } else {
                            _tmpFromPhoneNumber = _cursor.getString(_cursorIndexOfFromPhoneNumber);
                        }
                        final int _tmpDeleteStatus;
                        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
                        _result = new TableConversation(_tmpId,_tmpConversationId,_tmpType,_tmpUserId,_tmpGroupId,_tmpConTitle,_tmpConPhoto,_tmpLastMessageId,_tmpUnreadCount,_tmpLastUpdated,_tmpDraftMessage,_tmpDraftTimestamp,_tmpIsSystemConversation,_tmpIsPinned,_tmpPinnedTimestamp,_tmpFromPhoneNumber,_tmpDeleteStatus);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Searches rows with type 1 and deleteStatus 0 for a case-folded substring of the linked
     * user's phone number or display name, leaving out the given conversation ids. The SQL text is
     * assembled at call time because the NOT IN list needs one placeholder per excluded id, so it
     * varies with the list size. The query has no ORDER BY, so result order is whatever SQLite
     * produces.
     */
    @Override
    public Object searchConversationsByUser(final String query,
            final List<Long> excludedConversationIds,
            final Continuation<? super List<TableConversation>> $completion) {
        final StringBuilder _stringBuilder = new StringBuilder("\n"
                + "        SELECT c.* \n"
                + "        FROM chat_conversations AS c\n"
                + "        JOIN chat_users AS u ON c.userId = u.userId\n"
                + "        WHERE (c.conversationId NOT IN (");
        // excludedConversationIds must not be null, since size() is called on it. An empty list
        // yields NOT IN (), which SQLite accepts and treats as true for every row, so nothing is
        // excluded.
        final int _inputSize = excludedConversationIds.size();
        // One placeholder per excluded conversation id
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))");
        _stringBuilder.append("\n");
        _stringBuilder.append("        AND c.deleteStatus == 0");
        // LOWER on both sides makes the match ignore case, though SQLite's built-in LOWER folds
        // only ASCII letters. The query is wrapped in % by concatenation, so a % or _ inside it
        // still acts as a LIKE wildcard.
        _stringBuilder.append("\n").append("        AND c.type = 1").append("\n").append("        AND (LOWER(u.phoneNumber) LIKE '%' || LOWER(");
        _stringBuilder.append("?").append(") || '%'").append("\n").append("        OR LOWER(u.displayName) LIKE '%' || LOWER(");
        final String _sql = _stringBuilder.append("?").append(") || '%')").append("\n").append("    ").toString();
        // Total placeholders are the excluded ids plus two copies of the query. Example: 3
        // excluded ids give argCount 5, with the ids at indexes 1 to 3 and the query at 4 and 5.
        final int _argCount = 1 + _inputSize + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Ids are bound in list order from index 1. A null element binds NULL, and NOT IN with a
        // NULL in its list is never true, so such a call returns no rows.
        for (Long excludedId : excludedConversationIds) {
            if (excludedId == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, excludedId);
            }
            _argIndex++;
        }
        // The index is computed from the list size rather than taken from the loop counter; both
        // give inputSize + 1.
        _argIndex = 1 + _inputSize;
        // The same query string fills both LIKE placeholders. A null query makes both patterns
        // NULL, so the search returns nothing.
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 1 + _inputSize + 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TableConversation>>() {
            @Override
            public List<TableConversation> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                try {
                    // The query selects c.* only, so the names below resolve to chat_conversations
                    // columns even though chat_users, which also has a userId column, is joined.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    final int _cursorIndexOfConTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "conTitle");
                    final int _cursorIndexOfConPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "conPhoto");
                    final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
                    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfDraftMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "draftMessage");
                    final int _cursorIndexOfDraftTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "draftTimestamp");
                    final int _cursorIndexOfIsSystemConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystemConversation");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinnedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedTimestamp");
                    final int _cursorIndexOfFromPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPhoneNumber");
                    final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
                    final List<TableConversation> _result = new ArrayList<TableConversation>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableConversation _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpConversationId;
                        _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        final Long _tmpGroupId;
                        if (_cursor.isNull(_cursorIndexOfGroupId)) {
                            _tmpGroupId = null;
                        } else {
                            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                        }
                        final String _tmpConTitle;
                        if (_cursor.isNull(_cursorIndexOfConTitle)) {
                            _tmpConTitle = null;
                        } else {
                            _tmpConTitle = _cursor.getString(_cursorIndexOfConTitle);
                        }
                        final String _tmpConPhoto;
                        if (_cursor.isNull(_cursorIndexOfConPhoto)) {
                            _tmpConPhoto = null;
                        } else {
                            _tmpConPhoto = _cursor.getString(_cursorIndexOfConPhoto);
                        }
                        final long _tmpLastMessageId;
                        _tmpLastMessageId = _cursor.getLong(_cursorIndexOfLastMessageId);
                        final int _tmpUnreadCount;
                        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final String _tmpDraftMessage;
                        if (_cursor.isNull(_cursorIndexOfDraftMessage)) {
                            _tmpDraftMessage = null;
                        } else {
                            _tmpDraftMessage = _cursor.getString(_cursorIndexOfDraftMessage);
                        }
                        final Long _tmpDraftTimestamp;
                        if (_cursor.isNull(_cursorIndexOfDraftTimestamp)) {
                            _tmpDraftTimestamp = null;
                        } else {
                            _tmpDraftTimestamp = _cursor.getLong(_cursorIndexOfDraftTimestamp);
                        }
                        final boolean _tmpIsSystemConversation;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSystemConversation);
                        _tmpIsSystemConversation = _tmp != 0;
                        final boolean _tmpIsPinned;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_1 != 0;
                        final Long _tmpPinnedTimestamp;
                        if (_cursor.isNull(_cursorIndexOfPinnedTimestamp)) {
                            _tmpPinnedTimestamp = null;
                        } else {
                            _tmpPinnedTimestamp = _cursor.getLong(_cursorIndexOfPinnedTimestamp);
                        }
                        final String _tmpFromPhoneNumber;
                        if (_cursor.isNull(_cursorIndexOfFromPhoneNumber)) {
                            _tmpFromPhoneNumber = null;
                        } else {
                            _tmpFromPhoneNumber = _cursor.getString(_cursorIndexOfFromPhoneNumber);
                        }
                        final int _tmpDeleteStatus;
                        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
                        _item = new TableConversation(_tmpId,_tmpConversationId,_tmpType,_tmpUserId,_tmpGroupId,_tmpConTitle,_tmpConPhoto,_tmpLastMessageId,_tmpUnreadCount,_tmpLastUpdated,_tmpDraftMessage,_tmpDraftTimestamp,_tmpIsSystemConversation,_tmpIsPinned,_tmpPinnedTimestamp,_tmpFromPhoneNumber,_tmpDeleteStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Finds group rows with type 2 and deleteStatus 0 where at least one member, found through
     * chat_group_members and chat_users, matches the query on phone number or display name; the
     * excluded ids are left out. The three tables are joined with commas and WHERE conditions.
     * GROUP BY a.id folds the one joined row per matching member into a single conversation.
     * Example: a group whose two members both contain the query text gives two joined rows but one
     * result.
     */
    @Override
    public Object searchGroupConversationsByUser(final String query,
            final List<Long> excludedConversationIds,
            final Continuation<? super List<TableConversation>> $completion) {
        final StringBuilder _stringBuilder = new StringBuilder("\n"
                + "        SELECT a.* \n"
                + "        FROM chat_conversations AS a, chat_group_members as m, chat_users as u\n"
                + "        WHERE (a.conversationId NOT IN (");
        // An empty exclusion list, a null list element and a null query behave as in
        // searchConversationsByUser: an empty list excludes nothing, while a null element or a
        // null query makes the search return no rows.
        final int _inputSize = excludedConversationIds.size();
        // One placeholder per excluded conversation id
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))");
        _stringBuilder.append("\n");
        _stringBuilder.append("        AND a.deleteStatus == 0");
        _stringBuilder.append("\n").append("        AND a.type = 2").append("\n").append("        AND a.groupId = m.groupId");
        _stringBuilder.append("\n").append("        AND m.userId = u.userId").append("\n").append("        AND (LOWER(u.phoneNumber) LIKE '%' || LOWER(");
        _stringBuilder.append("?").append(") || '%'").append("\n").append("        OR LOWER(u.displayName) LIKE '%' || LOWER(");
        // GROUP BY a.id returns each conversation once. Every selected column belongs to a, so the
        // grouped values are those of that one conversation row; there is no ORDER BY.
        _stringBuilder.append("?").append(") || '%')").append("\n").append("        group by a.id");
        final String _sql = _stringBuilder.append("\n").append("    ").toString();
        // The placeholder layout matches searchConversationsByUser: n ids first, then the query at
        // n + 1 and n + 2.
        final int _argCount = 1 + _inputSize + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Long excludedId : excludedConversationIds) {
            if (excludedId == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, excludedId);
            }
            _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 1 + _inputSize + 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TableConversation>>() {
            @Override
            public List<TableConversation> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                try {
                    // Only a.* is selected, so userId and groupId map to the conversation's own
                    // columns and not to those of the member or user tables.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    final int _cursorIndexOfConTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "conTitle");
                    final int _cursorIndexOfConPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "conPhoto");
                    final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
                    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfDraftMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "draftMessage");
                    final int _cursorIndexOfDraftTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "draftTimestamp");
                    final int _cursorIndexOfIsSystemConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystemConversation");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinnedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedTimestamp");
                    final int _cursorIndexOfFromPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPhoneNumber");
                    final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
                    final List<TableConversation> _result = new ArrayList<TableConversation>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableConversation _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpConversationId;
                        _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        final Long _tmpGroupId;
                        if (_cursor.isNull(_cursorIndexOfGroupId)) {
                            _tmpGroupId = null;
                        } else {
                            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                        }
                        final String _tmpConTitle;
                        if (_cursor.isNull(_cursorIndexOfConTitle)) {
                            _tmpConTitle = null;
                        } else {
                            _tmpConTitle = _cursor.getString(_cursorIndexOfConTitle);
                        }
                        final String _tmpConPhoto;
                        if (_cursor.isNull(_cursorIndexOfConPhoto)) {
                            _tmpConPhoto = null;
                        } else {
                            _tmpConPhoto = _cursor.getString(_cursorIndexOfConPhoto);
                        }
                        final long _tmpLastMessageId;
                        _tmpLastMessageId = _cursor.getLong(_cursorIndexOfLastMessageId);
                        final int _tmpUnreadCount;
                        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final String _tmpDraftMessage;
                        if (_cursor.isNull(_cursorIndexOfDraftMessage)) {
                            _tmpDraftMessage = null;
                        } else {
                            _tmpDraftMessage = _cursor.getString(_cursorIndexOfDraftMessage);
                        }
                        final Long _tmpDraftTimestamp;
                        if (_cursor.isNull(_cursorIndexOfDraftTimestamp)) {
                            _tmpDraftTimestamp = null;
                        } else {
                            _tmpDraftTimestamp = _cursor.getLong(_cursorIndexOfDraftTimestamp);
                        }
                        final boolean _tmpIsSystemConversation;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSystemConversation);
                        _tmpIsSystemConversation = _tmp != 0;
                        final boolean _tmpIsPinned;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_1 != 0;
                        final Long _tmpPinnedTimestamp;
                        if (_cursor.isNull(_cursorIndexOfPinnedTimestamp)) {
                            _tmpPinnedTimestamp = null;
                        } else {
                            _tmpPinnedTimestamp = _cursor.getLong(_cursorIndexOfPinnedTimestamp);
                        }
                        final String _tmpFromPhoneNumber;
                        if (_cursor.isNull(_cursorIndexOfFromPhoneNumber)) {
                            _tmpFromPhoneNumber = null;
                        } else {
                            _tmpFromPhoneNumber = _cursor.getString(_cursorIndexOfFromPhoneNumber);
                        }
                        final int _tmpDeleteStatus;
                        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
                        _item = new TableConversation(_tmpId,_tmpConversationId,_tmpType,_tmpUserId,_tmpGroupId,_tmpConTitle,_tmpConPhoto,_tmpLastMessageId,_tmpUnreadCount,_tmpLastUpdated,_tmpDraftMessage,_tmpDraftTimestamp,_tmpIsSystemConversation,_tmpIsPinned,_tmpPinnedTimestamp,_tmpFromPhoneNumber,_tmpDeleteStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns a conversation with deleteStatus 0 tied to groupId, or null. It does not filter by
     * fromPhoneNumber or type, so when several such rows share the groupId the one mapped is
     * whichever SQLite returns first, since the query has no ORDER BY.
     */
    @Override
    public Object getConversationByGroupId(final long groupId,
            final Continuation<? super TableConversation> $completion) {
        final String _sql = "SELECT * FROM chat_conversations WHERE deleteStatus = 0 and groupId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // groupId is a primitive long although the column is nullable, so rows whose groupId is
        // NULL can never match.
        _statement.bindLong(_argIndex, groupId);
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TableConversation>() {
            @Override
            public TableConversation call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    final int _cursorIndexOfConTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "conTitle");
                    final int _cursorIndexOfConPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "conPhoto");
                    final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
                    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfDraftMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "draftMessage");
                    final int _cursorIndexOfDraftTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "draftTimestamp");
                    final int _cursorIndexOfIsSystemConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystemConversation");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinnedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedTimestamp");
                    final int _cursorIndexOfFromPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPhoneNumber");
                    final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
                    final TableConversation _result;
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpConversationId;
                        _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        final Long _tmpGroupId;
                        if (_cursor.isNull(_cursorIndexOfGroupId)) {
                            _tmpGroupId = null;
                        } else {
                            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                        }
                        final String _tmpConTitle;
                        if (_cursor.isNull(_cursorIndexOfConTitle)) {
                            _tmpConTitle = null;
                        } else {
                            _tmpConTitle = _cursor.getString(_cursorIndexOfConTitle);
                        }
                        final String _tmpConPhoto;
                        if (_cursor.isNull(_cursorIndexOfConPhoto)) {
                            _tmpConPhoto = null;
                        } else {
                            _tmpConPhoto = _cursor.getString(_cursorIndexOfConPhoto);
                        }
                        final long _tmpLastMessageId;
                        _tmpLastMessageId = _cursor.getLong(_cursorIndexOfLastMessageId);
                        final int _tmpUnreadCount;
                        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final String _tmpDraftMessage;
                        if (_cursor.isNull(_cursorIndexOfDraftMessage)) {
                            _tmpDraftMessage = null;
                        } else {
                            _tmpDraftMessage = _cursor.getString(_cursorIndexOfDraftMessage);
                        }
                        final Long _tmpDraftTimestamp;
                        if (_cursor.isNull(_cursorIndexOfDraftTimestamp)) {
                            _tmpDraftTimestamp = null;
                        } else {
                            _tmpDraftTimestamp = _cursor.getLong(_cursorIndexOfDraftTimestamp);
                        }
                        final boolean _tmpIsSystemConversation;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSystemConversation);
                        _tmpIsSystemConversation = _tmp != 0;
                        final boolean _tmpIsPinned;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_1 != 0;
                        final Long _tmpPinnedTimestamp;
                        if (_cursor.isNull(_cursorIndexOfPinnedTimestamp)) {
                            _tmpPinnedTimestamp = null;
                        } else {
                            _tmpPinnedTimestamp = _cursor.getLong(_cursorIndexOfPinnedTimestamp);
                        }
                        final String _tmpFromPhoneNumber;
                        if (_cursor.isNull(_cursorIndexOfFromPhoneNumber)) {
                            _tmpFromPhoneNumber = null;
                        } else {
                            _tmpFromPhoneNumber = _cursor.getString(_cursorIndexOfFromPhoneNumber);
                        }
                        final int _tmpDeleteStatus;
                        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
                        _result = new TableConversation(_tmpId,_tmpConversationId,_tmpType,_tmpUserId,_tmpGroupId,_tmpConTitle,_tmpConPhoto,_tmpLastMessageId,_tmpUnreadCount,_tmpLastUpdated,_tmpDraftMessage,_tmpDraftTimestamp,_tmpIsSystemConversation,_tmpIsPinned,_tmpPinnedTimestamp,_tmpFromPhoneNumber,_tmpDeleteStatus);
                    } else {
                        // An empty cursor is the normal no-match case and gives null rather than
                        // an exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Narrows the group lookup to one fromPhoneNumber and returns a row with deleteStatus 0, or
     * null; both conditions must hold.
     */
    @Override
    public Object getConversationByGroupIdAndFromPhoneNumber(final long groupId,
            final String fromPhoneNumber,
            final Continuation<? super TableConversation> $completion) {
        final String _sql = "SELECT * FROM chat_conversations WHERE deleteStatus = 0 and groupId = ? AND fromPhoneNumber = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 2;
        // A null fromPhoneNumber binds NULL and so never matches, not even rows whose
        // fromPhoneNumber is NULL.
        if (fromPhoneNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromPhoneNumber);
        }
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TableConversation>() {
            @Override
            public TableConversation call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    final int _cursorIndexOfConTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "conTitle");
                    final int _cursorIndexOfConPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "conPhoto");
                    final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
                    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfDraftMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "draftMessage");
                    final int _cursorIndexOfDraftTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "draftTimestamp");
                    final int _cursorIndexOfIsSystemConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystemConversation");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinnedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedTimestamp");
                    final int _cursorIndexOfFromPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPhoneNumber");
                    final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
                    final TableConversation _result;
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpConversationId;
                        _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        final Long _tmpGroupId;
                        if (_cursor.isNull(_cursorIndexOfGroupId)) {
                            _tmpGroupId = null;
                        } else {
                            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                        }
                        final String _tmpConTitle;
                        if (_cursor.isNull(_cursorIndexOfConTitle)) {
                            _tmpConTitle = null;
                        } else {
                            _tmpConTitle = _cursor.getString(_cursorIndexOfConTitle);
                        }
                        final String _tmpConPhoto;
                        if (_cursor.isNull(_cursorIndexOfConPhoto)) {
                            _tmpConPhoto = null;
                        } else {
                            _tmpConPhoto = _cursor.getString(_cursorIndexOfConPhoto);
                        }
                        final long _tmpLastMessageId;
                        _tmpLastMessageId = _cursor.getLong(_cursorIndexOfLastMessageId);
                        final int _tmpUnreadCount;
                        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final String _tmpDraftMessage;
                        if (_cursor.isNull(_cursorIndexOfDraftMessage)) {
                            _tmpDraftMessage = null;
                        } else {
                            _tmpDraftMessage = _cursor.getString(_cursorIndexOfDraftMessage);
                        }
                        final Long _tmpDraftTimestamp;
                        if (_cursor.isNull(_cursorIndexOfDraftTimestamp)) {
                            _tmpDraftTimestamp = null;
                        } else {
                            _tmpDraftTimestamp = _cursor.getLong(_cursorIndexOfDraftTimestamp);
                        }
                        final boolean _tmpIsSystemConversation;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSystemConversation);
                        _tmpIsSystemConversation = _tmp != 0;
                        final boolean _tmpIsPinned;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_1 != 0;
                        final Long _tmpPinnedTimestamp;
                        if (_cursor.isNull(_cursorIndexOfPinnedTimestamp)) {
                            _tmpPinnedTimestamp = null;
                        } else {
                            _tmpPinnedTimestamp = _cursor.getLong(_cursorIndexOfPinnedTimestamp);
                        }
                        final String _tmpFromPhoneNumber;
                        if (_cursor.isNull(_cursorIndexOfFromPhoneNumber)) {
                            _tmpFromPhoneNumber = null;
                        } else {
                            _tmpFromPhoneNumber = _cursor.getString(_cursorIndexOfFromPhoneNumber);
                        }
                        final int _tmpDeleteStatus;
                        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
                        _result = new TableConversation(_tmpId,_tmpConversationId,_tmpType,_tmpUserId,_tmpGroupId,_tmpConTitle,_tmpConPhoto,_tmpLastMessageId,_tmpUnreadCount,_tmpLastUpdated,_tmpDraftMessage,_tmpDraftTimestamp,_tmpIsSystemConversation,_tmpIsPinned,_tmpPinnedTimestamp,_tmpFromPhoneNumber,_tmpDeleteStatus);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Looks up the conversation with type 1 and deleteStatus 0 for one user and one
     * fromPhoneNumber, or null. The type = 1 condition keeps group rows out even if they carry the
     * same userId.
     */
    @Override
    public Object getConversationByUserIdAndFromPhoneNumber(final long userId,
            final String fromPhoneNumber,
            final Continuation<? super TableConversation> $completion) {
        final String _sql = "SELECT * FROM chat_conversations WHERE deleteStatus = 0 and userId = ? and type = 1 AND fromPhoneNumber = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // userId is the first placeholder and fromPhoneNumber the second; type and deleteStatus
        // are literals in the SQL and are not bound.
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        if (fromPhoneNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromPhoneNumber);
        }
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TableConversation>() {
            @Override
            public TableConversation call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    final int _cursorIndexOfConTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "conTitle");
                    final int _cursorIndexOfConPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "conPhoto");
                    final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
                    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfDraftMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "draftMessage");
                    final int _cursorIndexOfDraftTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "draftTimestamp");
                    final int _cursorIndexOfIsSystemConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystemConversation");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinnedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedTimestamp");
                    final int _cursorIndexOfFromPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPhoneNumber");
                    final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
                    final TableConversation _result;
                    // At most one row is mapped; if a user has several matching rows, only the
                    // first SQLite returns is used.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpConversationId;
                        _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        final Long _tmpGroupId;
                        if (_cursor.isNull(_cursorIndexOfGroupId)) {
                            _tmpGroupId = null;
                        } else {
                            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                        }
                        final String _tmpConTitle;
                        if (_cursor.isNull(_cursorIndexOfConTitle)) {
                            _tmpConTitle = null;
                        } else {
                            _tmpConTitle = _cursor.getString(_cursorIndexOfConTitle);
                        }
                        final String _tmpConPhoto;
                        if (_cursor.isNull(_cursorIndexOfConPhoto)) {
                            _tmpConPhoto = null;
                        } else {
                            _tmpConPhoto = _cursor.getString(_cursorIndexOfConPhoto);
                        }
                        final long _tmpLastMessageId;
                        _tmpLastMessageId = _cursor.getLong(_cursorIndexOfLastMessageId);
                        final int _tmpUnreadCount;
                        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final String _tmpDraftMessage;
                        if (_cursor.isNull(_cursorIndexOfDraftMessage)) {
                            _tmpDraftMessage = null;
                        } else {
                            _tmpDraftMessage = _cursor.getString(_cursorIndexOfDraftMessage);
                        }
                        final Long _tmpDraftTimestamp;
                        if (_cursor.isNull(_cursorIndexOfDraftTimestamp)) {
                            _tmpDraftTimestamp = null;
                        } else {
                            _tmpDraftTimestamp = _cursor.getLong(_cursorIndexOfDraftTimestamp);
                        }
                        final boolean _tmpIsSystemConversation;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSystemConversation);
                        _tmpIsSystemConversation = _tmp != 0;
                        final boolean _tmpIsPinned;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_1 != 0;
                        final Long _tmpPinnedTimestamp;
                        if (_cursor.isNull(_cursorIndexOfPinnedTimestamp)) {
                            _tmpPinnedTimestamp = null;
                        } else {
                            _tmpPinnedTimestamp = _cursor.getLong(_cursorIndexOfPinnedTimestamp);
                        }
                        final String _tmpFromPhoneNumber;
                        if (_cursor.isNull(_cursorIndexOfFromPhoneNumber)) {
                            _tmpFromPhoneNumber = null;
                        } else {
                            _tmpFromPhoneNumber = _cursor.getString(_cursorIndexOfFromPhoneNumber);
                        }
                        final int _tmpDeleteStatus;
                        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
                        _result = new TableConversation(_tmpId,_tmpConversationId,_tmpType,_tmpUserId,_tmpGroupId,_tmpConTitle,_tmpConPhoto,_tmpLastMessageId,_tmpUnreadCount,_tmpLastUpdated,_tmpDraftMessage,_tmpDraftTimestamp,_tmpIsSystemConversation,_tmpIsPinned,_tmpPinnedTimestamp,_tmpFromPhoneNumber,_tmpDeleteStatus);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Pins or unpins by conversationId inside a transaction. isPinned is turned into 1 or 0 and
     * bound twice: once as the stored flag and once as the CASE test that decides whether
     * pinnedTimestamp is overwritten. Because of that test, only pinning writes a new timestamp,
     * and unpinning keeps the old one.
     */
    @Override
    public Object updatePinnedStatus(final long conversationId, final boolean isPinned,
            final long pinnedTimestamp, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>)new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePinnedStatus.acquire();
                int _argIndex = 1;
                // SQLite has no boolean type, so true and false are stored as 1 and 0, matching
                // the != 0 test the cursor mapping uses when reading back.
                final int _tmp = isPinned ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 2;
                // Second copy of the flag, for the CASE WHEN. Both copies come from the same
                // isPinned, so the stored flag and the timestamp decision always agree.
                final int _tmp_1 = isPinned ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp_1);
                _argIndex = 3;
                // Still bound when unpinning because the placeholder exists, though the CASE then
                // ignores it. Example: unpinning with 800 after pinning at 500 leaves
                // pinnedTimestamp at 500.
                _stmt.bindLong(_argIndex, pinnedTimestamp);
                _argIndex = 4;
                _stmt.bindLong(_argIndex, conversationId);
                __db.beginTransaction();
                try {
                    // The affected count is not checked: an unknown conversationId leaves the
                    // table unchanged and the call still returns Unit.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdatePinnedStatus.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Reports that this DAO needs no type converters: every field maps directly to a long, int or
     * text column, with the booleans stored as 0 or 1.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
