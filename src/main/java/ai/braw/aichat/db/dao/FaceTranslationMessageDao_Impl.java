/*
 * Maps TableFaceTranslationMessage entities to and from rows of the face_translation_message table
 * through one RoomDatabase. The constructor builds three statement adapters (insert, delete and
 * update), and each write method runs exactly one of them. The read method binds a group id, walks
 * the cursor in timestamp order and copies each row into a new entity. The adapters bind fields to
 * placeholders by position, so the bind order in each adapter must match the column list in its
 * SQL.
 */
package ai.braw.aichat.db.dao;

import ai.braw.aichat.db.TableFaceTranslationMessage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteCompat;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the face_translation_message table. Every write runs in its own transaction through
 * CoroutinesRoom.execute, and results reach the caller through the Continuation.
 */
public final class FaceTranslationMessageDao_Impl implements FaceTranslationMessageDao {
    /**
     * Shared by every adapter and method; it supplies the transactions, the query execution and
     * the compiled statements.
     */
    private final RoomDatabase __db;

    /**
     * Keyed on id alone, so deleting an entity ignores every other field it carries.
     */
    private final EntityDeletionOrUpdateAdapter<TableFaceTranslationMessage> __deletionAdapterOfTableFaceTranslationMessage;

    private final EntityInsertionAdapter<TableFaceTranslationMessage> __insertionAdapterOfTableFaceTranslationMessage;

    private final EntityDeletionOrUpdateAdapter<TableFaceTranslationMessage> __updateAdapterOfTableFaceTranslationMessage;

    /**
     * The adapters only hold their SQL and binding logic here; no statement runs until a DAO
     * method calls them.
     */
    public FaceTranslationMessageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTableFaceTranslationMessage = new EntityInsertionAdapter<TableFaceTranslationMessage>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL instead of an id of 0, so a new entity whose id is
                // still 0 is not written with key 0. OR REPLACE means an insert that conflicts
                // with an existing row replaces that row rather than failing.
                return "INSERT OR REPLACE INTO `face_translation_message` (`id`,`messageId`,`groupId`,`message`,`messageTrans`,`timestamp`,`messageTye`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             TableFaceTranslationMessage value) {
                // Positions 1 to 7 follow the column list in createQuery; reordering either one
                // without the other writes values into the wrong columns.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getMessageId());
                stmt.bindLong(3, value.getGroupId());
                // The two text columns may be null, so they go through bindNull. The other columns
                // are primitives and are always bound with bindLong.
                if (value.getMessage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMessage());
                }
                if (value.getMessageTrans() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMessageTrans());
                }
                stmt.bindLong(6, value.getTimestamp());
                stmt.bindLong(7, value.getMessageTye());
            }
        };

        __deletionAdapterOfTableFaceTranslationMessage = new EntityDeletionOrUpdateAdapter<TableFaceTranslationMessage>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `face_translation_message` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             TableFaceTranslationMessage value) {
                // Only the id placeholder exists, so two entities with the same id delete the same
                // row.
                stmt.bindLong(1, value.getId());
            }
        };

        __updateAdapterOfTableFaceTranslationMessage = new EntityDeletionOrUpdateAdapter<TableFaceTranslationMessage>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw and roll back this statement. An
                // entity whose id matches no row changes nothing and raises no error.
                return "UPDATE OR ABORT `face_translation_message` SET `id` = ?,`messageId` = ?,`groupId` = ?,`message` = ?,`messageTrans` = ?,`timestamp` = ?,`messageTye` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             TableFaceTranslationMessage value) {
                // Placeholder 1 sets id to the same value that placeholder 8 matches in the WHERE
                // clause, so an update never moves a row to a new id.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getMessageId());
                stmt.bindLong(3, value.getGroupId());
                if (value.getMessage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMessage());
                }
                if (value.getMessageTrans() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMessageTrans());
                }
                stmt.bindLong(6, value.getTimestamp());
                stmt.bindLong(7, value.getMessageTye());
                stmt.bindLong(8, value.getId());
            }
        };
    }

    /**
     * Removes only the row whose id equals the entity's id, not every row that shares its groupId.
     * The count returned by handle is dropped, so the caller cannot tell whether a row existed.
     */
    @Override
    public Object deleteGroup(final TableFaceTranslationMessage tableChatMessage,
                              Continuation<? super Unit> p1) {
        return CoroutinesRoom.execute(__db, true, new java.util.concurrent.Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Commits only if setTransactionSuccessful is reached. If handle throws,
                // endTransaction in finally rolls back and the exception reaches the caller
                // through the continuation.
                __db.beginTransaction();
                try {
                    __deletionAdapterOfTableFaceTranslationMessage.handle(tableChatMessage);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    /**
     * Returns the rows of one group oldest first by timestamp. A group with no rows yields an
     * empty list, not null.
     */
    @Override
    public Object getAllMessageByGroupId(long groupId,
                                         Continuation<? super List<TableFaceTranslationMessage>> p1) {
        final String _sql = "SELECT * FROM face_translation_message WHERE groupId = ? ORDER BY timestamp ASC";
        // The statement is acquired from a shared pool and is released in the finally block below,
        // after a single run of the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, groupId);
        // Passed to both execute and DBUtil.query, so cancelling the calling coroutine can stop
        // the query while it is running.
        final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
        // false means the read runs outside a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new java.util.concurrent.Callable<List<TableFaceTranslationMessage>>() {
            @Override
            public List<TableFaceTranslationMessage> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                try {
                    // The column indices are looked up once before the loop. A column missing from
                    // the result set throws here instead of silently returning defaults.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    final int _cursorIndexOfMessageTrans = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTrans");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfMessageTye = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTye");
                    // The list is presized to the row count, so adding items in the loop does not
                    // reallocate it.
                    final List<TableFaceTranslationMessage> _result = new ArrayList<TableFaceTranslationMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TableFaceTranslationMessage _item;
                        _item = new TableFaceTranslationMessage();
                        _item.setId(_cursor.getLong(_cursorIndexOfId));
                        _item.setMessageId(_cursor.getLong(_cursorIndexOfMessageId));
                        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
                        final String _tmpMessage;
                        // The cursor returns null for NULL text anyway; the explicit isNull check
                        // keeps the null handling the same as in the bind methods.
                        if (_cursor.isNull(_cursorIndexOfMessage)) {
                            _tmpMessage = null;
                        } else {
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        }
                        _item.setMessage(_tmpMessage);
                        final String _tmpMessageTrans;
                        if (_cursor.isNull(_cursorIndexOfMessageTrans)) {
                            _tmpMessageTrans = null;
                        } else {
                            _tmpMessageTrans = _cursor.getString(_cursorIndexOfMessageTrans);
                        }
                        _item.setMessageTrans(_tmpMessageTrans);
                        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
                        // messageTye is read with getInt, although the bind methods write it with
                        // bindLong.
                        _item.setMessageTye(_cursor.getInt(_cursorIndexOfMessageTye));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor closes before the statement returns to the pool. This runs even
                    // if mapping throws, so neither one leaks.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p1);
    }

    /**
     * Returns the row id reported for the inserted row. Because of OR REPLACE, an entity with an
     * existing nonzero id overwrites that row instead of failing.
     */
    @Override
    public Object insertMessage(final TableFaceTranslationMessage tableChatMessage,
                                Continuation<? super Long> p1) {
        return CoroutinesRoom.execute(__db, true, new java.util.concurrent.Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    final long _result = __insertionAdapterOfTableFaceTranslationMessage.insertAndReturnId(tableChatMessage);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    /**
     * All rows go through one transaction, so one failing row rolls back the whole list. An empty
     * list commits without writing anything.
     */
    @Override
    public Object insertMessages(final List<TableFaceTranslationMessage> tableChatMessages,
                                 Continuation<? super Unit> p1) {
        return CoroutinesRoom.execute(__db, true, new java.util.concurrent.Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfTableFaceTranslationMessage.insert(tableChatMessages);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    /**
     * Overwrites every column of the row whose id matches, including setting the nullable text
     * columns to NULL when the entity holds null.
     */
    @Override
    public Object updateMessage(final TableFaceTranslationMessage tableChatMessage,
                                Continuation<? super Unit> p1) {
        return CoroutinesRoom.execute(__db, true, new java.util.concurrent.Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfTableFaceTranslationMessage.handle(tableChatMessage);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    /**
     * Empty because every column maps directly to a long, int or String without any type
     * converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
