/*
 * Stores, changes and reads rows of the chat_users table for the ChatUserDao interface, turning
 * TableUser objects into SQL parameters and cursor rows back into TableUser objects. Every write
 * goes through CoroutinesRoom.execute with its transaction flag set and runs begin, execute, mark
 * successful, end, so a thrown exception rolls the change back. The constructor builds the insert,
 * update and delete adapters and the fixed SQL statements once, and the methods acquire and
 * release them on each call. Reads build their query and bind it before execution, then release it
 * after the cursor is closed.
 */
package ai.braw.aichat.db.dao;

import ai.braw.aichat.db.TableUser;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteCompat;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

/**
 * Each method returns Object because it is the Java form of a Kotlin suspend function: the result
 * is either the value itself or a marker that the caller was suspended and will be resumed through
 * the Continuation.
 */
public final class ChatUserDao_Impl implements ChatUserDao {
    /**
     * The one database that every adapter, statement and query here is bound to and runs against.
     */
    private final RoomDatabase __db;
    /**
     * Deletes by primary key only, so only the id of the passed TableUser matters.
     */
    private final EntityDeletionOrUpdateAdapter<TableUser> __deletionAdapterOfTableUser;
    private final EntityInsertionAdapter<TableUser> __insertionAdapterOfTableUser;
    /**
     * Each SharedSQLiteStatement compiles its SQL once and is reused; a caller must acquire it,
     * bind it, execute it and release it before the next caller can get the same compiled
     * statement back.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;
    /**
     * Overwrites every column of the row whose id equals the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<TableUser> __updateAdapterOfTableUser;
    private final SharedSQLiteStatement __preparedStmtOfUpdateUser;
    private final SharedSQLiteStatement __preparedStmtOfUpdateUser_1;
    private final SharedSQLiteStatement __preparedStmtOfUpdateUserDisplayName;

    public ChatUserDao_Impl(RoomDatabase database) {
        this.__db = database;
        // Binding order must match the column list in createQuery: id, userId, phoneNumber,
        // displayName, avatar, userType, contactId, avatarColor.
        this.__insertionAdapterOfTableUser = new EntityInsertionAdapter<TableUser>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, TableUser user) {
                statement.bindLong(1, user.getId());
                statement.bindLong(2, user.getUserId());
                // The three text columns may be null; they are bound as SQL NULL rather than
                // passing null to bindString.
                if (user.getPhoneNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, user.getPhoneNumber());
                }
                if (user.getDisplayName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, user.getDisplayName());
                }
                if (user.getAvatar() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, user.getAvatar());
                }
                // userType and avatarColor are bound as longs here but read back with getInt in
                // the queries below.
                statement.bindLong(6, user.getUserType());
                statement.bindLong(7, user.getContactId());
                statement.bindLong(8, user.getAvatarColor());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a TableUser that was never saved (id
                // 0) does not store 0 as its key; for example id 0 is written as NULL while id 7
                // is written as 7. OR REPLACE removes any existing row that conflicts on a unique
                // key and writes the new row in its place instead of failing.
                return "INSERT OR REPLACE INTO `chat_users` (`id`,`userId`,`phoneNumber`,`displayName`,`avatar`,`userType`,`contactId`,`avatarColor`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
        // Only one parameter is bound, so a TableUser with every field changed except id still
        // deletes the stored row with that id.
        this.__deletionAdapterOfTableUser = new EntityDeletionOrUpdateAdapter<TableUser>(database) {
            public void bind(SupportSQLiteStatement statement, TableUser user) {
                statement.bindLong(1, user.getId());
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `chat_users` WHERE `id` = ?";
            }
        };
        // Uses nine parameters: the eight column values followed by the id again for the WHERE
        // clause.
        this.__updateAdapterOfTableUser = new EntityDeletionOrUpdateAdapter<TableUser>(database) {
            public void bind(SupportSQLiteStatement statement, TableUser user) {
                // Position 1 sets id to the same value that position 9 matches on, so the key
                // itself never changes through this adapter.
                statement.bindLong(1, user.getId());
                statement.bindLong(2, user.getUserId());
                if (user.getPhoneNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, user.getPhoneNumber());
                }
                if (user.getDisplayName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, user.getDisplayName());
                }
                if (user.getAvatar() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, user.getAvatar());
                }
                statement.bindLong(6, user.getUserType());
                statement.bindLong(7, user.getContactId());
                statement.bindLong(8, user.getAvatarColor());
                // The id bound here selects the row; if no row has this id, the statement changes
                // nothing and no error is raised.
                statement.bindLong(9, user.getId());
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement, and since
                // setTransactionSuccessful is then skipped, the surrounding transaction is rolled
                // back.
                return "UPDATE OR ABORT `chat_users` SET `id` = ?,`userId` = ?,`phoneNumber` = ?,`displayName` = ?,`avatar` = ?,`userType` = ?,`contactId` = ?,`avatarColor` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfUpdateUser = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Matches by userId, not by id, so every row with that userId gets the same
                // displayName and avatar.
                return "UPDATE chat_users SET displayName = ?, avatar = ? WHERE userId = ?";
            }
        };
        this.__preparedStmtOfUpdateUser_1 = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // SQLite column names are case-insensitive, so contactid here names the contactId
                // column. A NULL phone number bound to the WHERE clause compares as unknown and
                // updates no rows.
                return "UPDATE chat_users SET displayName = ?, avatar = ?, contactid=? WHERE phoneNumber = ? ";
            }
        };
        this.__preparedStmtOfUpdateUserDisplayName = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Changes only displayName; avatar and the other columns keep their stored values.
                return "UPDATE chat_users SET displayName = ? WHERE userId = ?";
            }
        };
        this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Has no WHERE clause, so it empties the whole table.
                return "DELETE FROM chat_users";
            }
        };
        this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Removes every row with the given userId, which may be none, one or several.
                return "DELETE FROM chat_users WHERE userId = ?";
            }
        };
    }

    @Override // ai.braw.aichat.db.dao.ChatUserDao
    public Object insertUser(final TableUser tableUser, Continuation<? super Long> continuation) {
        // The second argument true asks Room to run the callable the way it runs transactions, so
        // the suspending caller is not blocked while SQLite works.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                // setTransactionSuccessful is reached only if the insert did not throw;
                // endTransaction in finally then commits, or rolls back when it was skipped.
                ChatUserDao_Impl.this.__db.beginTransaction();
                try {
                    // The returned value is the row id SQLite assigned to the inserted row, which
                    // is the new key when nullif turned a 0 id into NULL.
                    long insertAndReturnId = ChatUserDao_Impl.this.__insertionAdapterOfTableUser.insertAndReturnId(tableUser);
                    ChatUserDao_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    ChatUserDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // ai.braw.aichat.db.dao.ChatUserDao
    public Object updateUser(final TableUser tableUser, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ChatUserDao_Impl.this.__db.beginTransaction();
                try {
                    // handle returns the number of changed rows, but it is dropped, so a caller
                    // cannot tell whether any row matched the id.
                    ChatUserDao_Impl.this.__updateAdapterOfTableUser.handle(tableUser);
                    ChatUserDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChatUserDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // ai.braw.aichat.db.dao.ChatUserDao
    public Object deleteUser(final TableUser tableUser, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ChatUserDao_Impl.this.__db.beginTransaction();
                try {
                    // Like updateUser above, a TableUser whose id matches no row is removed
                    // silently with no result or error.
                    ChatUserDao_Impl.this.__deletionAdapterOfTableUser.handle(tableUser);
                    ChatUserDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChatUserDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // ai.braw.aichat.db.dao.ChatUserDao
    public Object updateUser(final long userId, final String displayName, final String avatarFilePath, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The statement is bound before the transaction starts; acquire hands out the
                // shared compiled statement, so it must reach the release in finally on every
                // path.
                SupportSQLiteStatement statement = ChatUserDao_Impl.this.__preparedStmtOfUpdateUser.acquire();
                String displayNameArg = displayName;
                if (displayNameArg == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, displayNameArg);
                }
                String avatarArg = avatarFilePath;
                if (avatarArg == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, avatarArg);
                }
                // The userId is bound last because it fills the WHERE parameter, the third
                // placeholder in the SQL.
                statement.bindLong(3, userId);
                ChatUserDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ChatUserDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChatUserDao_Impl.this.__db.endTransaction();
                    // Release comes after endTransaction so the statement goes back for reuse only
                    // once its transaction has finished, whether committed or rolled back.
                    ChatUserDao_Impl.this.__preparedStmtOfUpdateUser.release(statement);
                }
            }
        }, continuation);
    }

    @Override // ai.braw.aichat.db.dao.ChatUserDao
    public Object updateUser(final String phoneNumber, final String displayName, final String avatarFilePath, final String contactId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = ChatUserDao_Impl.this.__preparedStmtOfUpdateUser_1.acquire();
                String displayNameArg = displayName;
                if (displayNameArg == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, displayNameArg);
                }
                String avatarArg = avatarFilePath;
                if (avatarArg == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, avatarArg);
                }
                // contactId arrives as a String and is bound as text even though the read methods
                // fetch that column with getLong.
                String contactIdArg = contactId;
                if (contactIdArg == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, contactIdArg);
                }
                // The phone number fills the fourth placeholder, which is the WHERE clause, so
                // binding order here differs from the parameter order of the method.
                String phoneNumberArg = phoneNumber;
                if (phoneNumberArg == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, phoneNumberArg);
                }
                ChatUserDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ChatUserDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChatUserDao_Impl.this.__db.endTransaction();
                    ChatUserDao_Impl.this.__preparedStmtOfUpdateUser_1.release(statement);
                }
            }
        }, continuation);
    }

    @Override // ai.braw.aichat.db.dao.ChatUserDao
    public Object updateUserDisplayName(final long userId, final String displayName, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = ChatUserDao_Impl.this.__preparedStmtOfUpdateUserDisplayName.acquire();
                String displayNameArg = displayName;
                if (displayNameArg == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, displayNameArg);
                }
                statement.bindLong(2, userId);
                ChatUserDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ChatUserDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChatUserDao_Impl.this.__db.endTransaction();
                    ChatUserDao_Impl.this.__preparedStmtOfUpdateUserDisplayName.release(statement);
                }
            }
        }, continuation);
    }

    @Override // ai.braw.aichat.db.dao.ChatUserDao
    public Object deleteAllUsers(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = ChatUserDao_Impl.this.__preparedStmtOfDeleteAllUsers.acquire();
                ChatUserDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ChatUserDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChatUserDao_Impl.this.__db.endTransaction();
                    ChatUserDao_Impl.this.__preparedStmtOfDeleteAllUsers.release(statement);
                }
            }
        }, continuation);
    }

    @Override // ai.braw.aichat.db.dao.ChatUserDao
    public Object deleteByUserId(final long userId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = ChatUserDao_Impl.this.__preparedStmtOfDeleteByUserId.acquire();
                statement.bindLong(1, userId);
                ChatUserDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ChatUserDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChatUserDao_Impl.this.__db.endTransaction();
                    ChatUserDao_Impl.this.__preparedStmtOfDeleteByUserId.release(statement);
                }
            }
        }, continuation);
    }

    @Override // ai.braw.aichat.db.dao.ChatUserDao
    public Object getUserByPhoneNumber(String phoneNumber, Continuation<? super TableUser> continuation) {
        // The same phone number fills both placeholders, so the query also finds a number stored
        // with a leading plus; for example the input 123 matches a stored 123 or a stored +123.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_users WHERE phoneNumber = ? OR phoneNumber = '+' || ?", 2);
        if (phoneNumber == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, phoneNumber);
        }
        // A null phone number binds NULL to both placeholders, and since a comparison with NULL is
        // never true, the query then returns no row.
        if (phoneNumber == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, phoneNumber);
        }
        // The false flag runs the read outside a transaction, and the cancellation signal lets a
        // cancelled coroutine stop the running query.
        return CoroutinesRoom.execute(this.__db, false, SupportSQLiteCompat.Api16Impl.createCancellationSignal(), new Callable<TableUser>() {
            @Override // java.util.concurrent.Callable
            public TableUser call() throws Exception {
                TableUser tableUser;
                // The statement was bound outside the callable, and the finally block below
                // releases it after the cursor closes, so each call uses and frees exactly one
                // query.
                Cursor cursor = DBUtil.query(ChatUserDao_Impl.this.__db, _statement, false);
                try {
                    // getColumnIndexOrThrow throws when a column is missing from the result, so a
                    // table without one of these eight columns fails here instead of reading a
                    // wrong index.
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int indexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    int indexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int indexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                    int indexOfUserType = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
                    int indexOfContactId = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
                    int indexOfAvatarColor = CursorUtil.getColumnIndexOrThrow(cursor, "avatarColor");
                    // Only the first row is turned into a TableUser; without ORDER BY, which row
                    // comes first is up to SQLite when both the plain and the plus-prefixed number
                    // are stored. An empty result gives null.
                    if (cursor.moveToFirst()) {
                        // Text columns are checked with isNull so a NULL stays null; the numeric
                        // columns are read directly, and getLong and getInt return 0 for a NULL
                        // value.
                        tableUser = new TableUser(cursor.getLong(indexOfId), cursor.getLong(indexOfUserId), cursor.isNull(indexOfPhoneNumber) ? null : cursor.getString(indexOfPhoneNumber), cursor.isNull(indexOfDisplayName) ? null : cursor.getString(indexOfDisplayName), cursor.isNull(indexOfAvatar) ? null : cursor.getString(indexOfAvatar), cursor.getInt(indexOfUserType), cursor.getLong(indexOfContactId), cursor.getInt(indexOfAvatarColor));
                    } else {
                        tableUser = null;
                    }
                    return tableUser;
                } finally {
                    cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // ai.braw.aichat.db.dao.ChatUserDao
    public Object getUserById(long userId, Continuation<? super TableUser> continuation) {
        // userId is not the primary key, so several rows may match; only the first one found is
        // returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_users WHERE userId = ?", 1);
        _statement.bindLong(1, userId);
        return CoroutinesRoom.execute(this.__db, false, SupportSQLiteCompat.Api16Impl.createCancellationSignal(), new Callable<TableUser>() {
            @Override // java.util.concurrent.Callable
            public TableUser call() throws Exception {
                TableUser tableUser;
                Cursor cursor = DBUtil.query(ChatUserDao_Impl.this.__db, _statement, false);
                try {
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int indexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    int indexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int indexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                    int indexOfUserType = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
                    int indexOfContactId = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
                    int indexOfAvatarColor = CursorUtil.getColumnIndexOrThrow(cursor, "avatarColor");
                    // With no matching row the result is null, which the caller must handle.
                    if (cursor.moveToFirst()) {
                        tableUser = new TableUser(cursor.getLong(indexOfId), cursor.getLong(indexOfUserId), cursor.isNull(indexOfPhoneNumber) ? null : cursor.getString(indexOfPhoneNumber), cursor.isNull(indexOfDisplayName) ? null : cursor.getString(indexOfDisplayName), cursor.isNull(indexOfAvatar) ? null : cursor.getString(indexOfAvatar), cursor.getInt(indexOfUserType), cursor.getLong(indexOfContactId), cursor.getInt(indexOfAvatarColor));
                    } else {
                        tableUser = null;
                    }
                    return tableUser;
                } finally {
                    cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // ai.braw.aichat.db.dao.ChatUserDao
    public Object getAllUsers(Continuation<? super List<TableUser>> continuation) {
        // Takes no parameters, and the query returns rows in whatever order SQLite produces.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_users", 0);
        return CoroutinesRoom.execute(this.__db, false, SupportSQLiteCompat.Api16Impl.createCancellationSignal(), new Callable<List<TableUser>>() {
            @Override // java.util.concurrent.Callable
            public List<TableUser> call() throws Exception {
                Cursor cursor = DBUtil.query(ChatUserDao_Impl.this.__db, _statement, false);
                try {
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int indexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    int indexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int indexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                    int indexOfUserType = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
                    int indexOfContactId = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
                    int indexOfAvatarColor = CursorUtil.getColumnIndexOrThrow(cursor, "avatarColor");
                    // The list is sized from the row count up front; an empty table gives an empty
                    // list, never null.
                    ArrayList<TableUser> users = new ArrayList<>(cursor.getCount());
                    // moveToNext starts from before the first row, so this loop visits every row
                    // once, including the first.
                    while (cursor.moveToNext()) {
                        users.add(new TableUser(cursor.getLong(indexOfId), cursor.getLong(indexOfUserId), cursor.isNull(indexOfPhoneNumber) ? null : cursor.getString(indexOfPhoneNumber), cursor.isNull(indexOfDisplayName) ? null : cursor.getString(indexOfDisplayName), cursor.isNull(indexOfAvatar) ? null : cursor.getString(indexOfAvatar), cursor.getInt(indexOfUserType), cursor.getLong(indexOfContactId), cursor.getInt(indexOfAvatarColor)));
                    }
                    return users;
                } finally {
                    cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns an empty list because every column here maps to a long, an int or a String, so no
     * type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
