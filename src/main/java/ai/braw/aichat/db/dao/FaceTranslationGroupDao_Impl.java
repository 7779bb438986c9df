/*
 * Stores and reads face-translation group rows in the `face_translation_group` table for the DAO
 * interface it implements, on top of a shared RoomDatabase. The constructor builds an insert,
 * update and delete adapter plus three reusable single-statement queries; each suspend method
 * hands a Callable to CoroutinesRoom, which runs it off the caller's thread and resumes the
 * continuation with the result. Write methods wrap their single statement in
 * beginTransaction/setTransactionSuccessful/endTransaction, so a thrown exception rolls back.
 * Reusable statements are acquired before use and released in finally, and the single read returns
 * every row, newest timestamp first.
 */
package ai.braw.aichat.db.dao;

import ai.braw.aichat.db.TableFaceTranslationGroup;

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

import androidx.room.CoroutinesRoom;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Holds only immutable references after construction; every adapter and shared statement is bound
 * to the same database instance passed in.
 */
public final class FaceTranslationGroupDao_Impl implements FaceTranslationGroupDao {
    /**
     * The database every adapter, statement and transaction in this class runs against.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<TableFaceTranslationGroup> __insertionAdapterOfTableFaceTranslationGroup;
    private final EntityDeletionOrUpdateAdapter<TableFaceTranslationGroup> __deletionAdapterOfTableFaceTranslationGroup;
    private final EntityDeletionOrUpdateAdapter<TableFaceTranslationGroup> __updateAdapterOfTableFaceTranslationGroup;
    /**
     * Each shared statement keeps one compiled SQL statement that is reused between calls, so each
     * acquire must be paired with a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateSourceLangById;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllGroup;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByGroupId;

    public FaceTranslationGroupDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTableFaceTranslationGroup = new EntityInsertionAdapter<TableFaceTranslationGroup>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row whose key or unique column clashes with an
                // existing row replaces it instead of failing. nullif turns an id of 0 into NULL,
                // so an unsaved object with id 0 is written with a NULL id rather than a literal
                // 0; an id of 7 is written as 7 and replaces any existing row 7.
                return "INSERT OR REPLACE INTO `face_translation_group` (`id`,`groupId`,`timestamp`,`chatTime`,`groupName`,`itemCount`,`translationType`,`inputText`,`translatedText`,`sourceLang`,`targetLang`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final TableFaceTranslationGroup tableFaceTranslationGroup) {
                supportSQLiteStatement.bindLong(1, tableFaceTranslationGroup.getId());
                supportSQLiteStatement.bindLong(2, tableFaceTranslationGroup.getGroupId());
                supportSQLiteStatement.bindLong(3, tableFaceTranslationGroup.getTimestamp());
                supportSQLiteStatement.bindLong(4, tableFaceTranslationGroup.getChatTime());
                // Nullable text columns are bound with bindNull because bindString does not take a
                // null value; the same pattern repeats for positions 8 to 11.
                if (tableFaceTranslationGroup.getGroupName() == null) {
                    supportSQLiteStatement.bindNull(5);
                }
                else {
                    supportSQLiteStatement.bindString(5, tableFaceTranslationGroup.getGroupName());
                }
                supportSQLiteStatement.bindLong(6, tableFaceTranslationGroup.getItemCount());
                supportSQLiteStatement.bindLong(7, tableFaceTranslationGroup.getTranslationType());
                if (tableFaceTranslationGroup.getInputText() == null) {
                    supportSQLiteStatement.bindNull(8);
                }
                else {
                    supportSQLiteStatement.bindString(8, tableFaceTranslationGroup.getInputText());
                }
                if (tableFaceTranslationGroup.getTranslatedText() == null) {
                    supportSQLiteStatement.bindNull(9);
                }
                else {
                    supportSQLiteStatement.bindString(9, tableFaceTranslationGroup.getTranslatedText());
                }
                if (tableFaceTranslationGroup.getSourceLang() == null) {
                    supportSQLiteStatement.bindNull(10);
                }
                else {
                    supportSQLiteStatement.bindString(10, tableFaceTranslationGroup.getSourceLang());
                }
                if (tableFaceTranslationGroup.getTargetLang() == null) {
                    supportSQLiteStatement.bindNull(11);
                }
                else {
                    supportSQLiteStatement.bindString(11, tableFaceTranslationGroup.getTargetLang());
                }
            }
        };
        this.__deletionAdapterOfTableFaceTranslationGroup = new EntityDeletionOrUpdateAdapter<TableFaceTranslationGroup>(__db) {
            @Override
            public String createQuery() {
                // Deletion matches only on id, so the other fields of the passed object have no
                // effect on which row goes.
                return "DELETE FROM `face_translation_group` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final TableFaceTranslationGroup tableFaceTranslationGroup) {
                supportSQLiteStatement.bindLong(1, tableFaceTranslationGroup.getId());
            }
        };
        this.__updateAdapterOfTableFaceTranslationGroup = new EntityDeletionOrUpdateAdapter<TableFaceTranslationGroup>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation abort this statement with an exception,
                // which the caller's transaction then rolls back. The id is written back to itself
                // and also used in the WHERE clause.
                return "UPDATE OR ABORT `face_translation_group` SET `id` = ?,`groupId` = ?,`timestamp` = ?,`chatTime` = ?,`groupName` = ?,`itemCount` = ?,`translationType` = ?,`inputText` = ?,`translatedText` = ?,`sourceLang` = ?,`targetLang` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final TableFaceTranslationGroup tableFaceTranslationGroup) {
                supportSQLiteStatement.bindLong(1, tableFaceTranslationGroup.getId());
                supportSQLiteStatement.bindLong(2, tableFaceTranslationGroup.getGroupId());
                supportSQLiteStatement.bindLong(3, tableFaceTranslationGroup.getTimestamp());
                supportSQLiteStatement.bindLong(4, tableFaceTranslationGroup.getChatTime());
                if (tableFaceTranslationGroup.getGroupName() == null) {
                    supportSQLiteStatement.bindNull(5);
                }
                else {
                    supportSQLiteStatement.bindString(5, tableFaceTranslationGroup.getGroupName());
                }
                supportSQLiteStatement.bindLong(6, tableFaceTranslationGroup.getItemCount());
                supportSQLiteStatement.bindLong(7, tableFaceTranslationGroup.getTranslationType());
                if (tableFaceTranslationGroup.getInputText() == null) {
                    supportSQLiteStatement.bindNull(8);
                }
                else {
                    supportSQLiteStatement.bindString(8, tableFaceTranslationGroup.getInputText());
                }
                if (tableFaceTranslationGroup.getTranslatedText() == null) {
                    supportSQLiteStatement.bindNull(9);
                }
                else {
                    supportSQLiteStatement.bindString(9, tableFaceTranslationGroup.getTranslatedText());
                }
                if (tableFaceTranslationGroup.getSourceLang() == null) {
                    supportSQLiteStatement.bindNull(10);
                }
                else {
                    supportSQLiteStatement.bindString(10, tableFaceTranslationGroup.getSourceLang());
                }
                if (tableFaceTranslationGroup.getTargetLang() == null) {
                    supportSQLiteStatement.bindNull(11);
                }
                else {
                    supportSQLiteStatement.bindString(11, tableFaceTranslationGroup.getTargetLang());
                }
                // Position 12 is the WHERE id, so it is the same value as position 1; if they
                // differ, a different row would be matched and then renumbered.
                supportSQLiteStatement.bindLong(12, tableFaceTranslationGroup.getId());
            }
        };
        this.__preparedStmtOfUpdateSourceLangById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A null sourceLang is allowed here and stores NULL; an id with no row changes
                // nothing and raises no error.
                return "UPDATE face_translation_group SET sourceLang = ? WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteAllGroup = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM face_translation_group";
            }
        };
        this.__preparedStmtOfDeleteByGroupId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on groupId, not id, so one call may remove several rows, or none.
                return "DELETE FROM face_translation_group WHERE groupId = ?";
            }
        };
    }

    @Override
    public Object insertGroup(final TableFaceTranslationGroup tabGroup, final Continuation<? super Long> continuation) {
        // The true flag marks the work as transactional for Room, which runs it on its transaction
        // dispatcher rather than the query one.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The explicit transaction makes the insert and its success flag atomic; if
                // insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction
                // rolls back.
                FaceTranslationGroupDao_Impl.this.__db.beginTransaction();
                try {
                    final long insertedId = FaceTranslationGroupDao_Impl.this.__insertionAdapterOfTableFaceTranslationGroup.insertAndReturnId(tabGroup);
                    FaceTranslationGroupDao_Impl.this.__db.setTransactionSuccessful();
                    return insertedId;
                }
                finally {
                    FaceTranslationGroupDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateGroup(final TableFaceTranslationGroup tabGroup, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                FaceTranslationGroupDao_Impl.this.__db.beginTransaction();
                try {
                    // handle binds the object through the update adapter and executes it once; the
                    // count of changed rows is dropped.
                    FaceTranslationGroupDao_Impl.this.__updateAdapterOfTableFaceTranslationGroup.handle(tabGroup);
                    FaceTranslationGroupDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    FaceTranslationGroupDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteGroup(final TableFaceTranslationGroup tabGroup, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                FaceTranslationGroupDao_Impl.this.__db.beginTransaction();
                try {
                    FaceTranslationGroupDao_Impl.this.__deletionAdapterOfTableFaceTranslationGroup.handle(tabGroup);
                    FaceTranslationGroupDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    FaceTranslationGroupDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllGroup(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction starts, so the finally block
                // can release it whether or not the delete succeeds.
                final SupportSQLiteStatement statement = FaceTranslationGroupDao_Impl.this.__preparedStmtOfDeleteAllGroup.acquire();
                FaceTranslationGroupDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    FaceTranslationGroupDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    // endTransaction runs before release so the shared statement is handed back
                    // only after the transaction has committed or rolled back.
                    FaceTranslationGroupDao_Impl.this.__db.endTransaction();
                    FaceTranslationGroupDao_Impl.this.__preparedStmtOfDeleteAllGroup.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByGroupId(final long groupId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = FaceTranslationGroupDao_Impl.this.__preparedStmtOfDeleteByGroupId.acquire();
                // Binding happens before beginTransaction; the shared statement may be reused on a
                // later call, so each call binds its own value again.
                statement.bindLong(1, groupId);
                FaceTranslationGroupDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    FaceTranslationGroupDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    FaceTranslationGroupDao_Impl.this.__db.endTransaction();
                    FaceTranslationGroupDao_Impl.this.__preparedStmtOfDeleteByGroupId.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateSourceLangById(final long id, final String sourceLang, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = FaceTranslationGroupDao_Impl.this.__preparedStmtOfUpdateSourceLangById.acquire();
                // A null language clears the column to NULL instead of failing, since bindString
                // does not take a null value.
                if (sourceLang == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, sourceLang);
                }
                // Position 2 is the WHERE id, matching the order of the placeholders in the shared
                // UPDATE.
                statement.bindLong(2, id);
                FaceTranslationGroupDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    FaceTranslationGroupDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    FaceTranslationGroupDao_Impl.this.__db.endTransaction();
                    FaceTranslationGroupDao_Impl.this.__preparedStmtOfUpdateSourceLangById.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllGroup(final Continuation<? super List<TableFaceTranslationGroup>> continuation) {
        // The query takes zero arguments, so nothing is bound; it is acquired outside the Callable
        // and released in its finally block once the rows are read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM face_translation_group ORDER BY timestamp DESC", 0);
        // The false flag runs the read on Room's query executor without a transaction; the
        // cancellation signal lets a cancelled coroutine stop the running query.
        return CoroutinesRoom.execute(this.__db, false, SupportSQLiteCompat.Api16Impl.createCancellationSignal(), new Callable<List<TableFaceTranslationGroup>>() {
            @Override
            public List<TableFaceTranslationGroup> call() throws Exception {
                // The last argument false asks DBUtil not to copy the cursor into memory first, so
                // rows are read straight from the live cursor.
                final Cursor cursor = DBUtil.query(FaceTranslationGroupDao_Impl.this.__db, _statement, false);
                try {
                    // Column positions are looked up by name once before the loop;
                    // getColumnIndexOrThrow throws if the result set lacks a column, so a schema
                    // missing one fails here rather than returning partial objects.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
                    final int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    final int chatTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatTime");
                    final int groupNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupName");
                    final int itemCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemCount");
                    final int translationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translationType");
                    final int inputTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputText");
                    final int translatedTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translatedText");
                    final int sourceLangIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceLang");
                    final int targetLangIndex = CursorUtil.getColumnIndexOrThrow(cursor, "targetLang");
                    // The list is sized to the cursor's row count up front, so adding rows does
                    // not have to grow it.
                    final ArrayList<TableFaceTranslationGroup> list = new ArrayList<>(cursor.getCount());
                    // moveToNext starts before the first row and returns false once past the last,
                    // so every row is visited exactly once.
                    while (cursor.moveToNext()) {
                        // Arguments follow the constructor order id, groupId, timestamp, chatTime,
                        // groupName, itemCount, translationType, inputText, translatedText,
                        // sourceLang, targetLang. Text columns are checked with isNull first so a
                        // stored NULL becomes a Java null; numeric columns are read directly.
                        list.add(new TableFaceTranslationGroup(cursor.getLong(idIndex), cursor.getLong(groupIdIndex), cursor.getLong(timestampIndex), cursor.getInt(chatTimeIndex), cursor.isNull(groupNameIndex) ? null : cursor.getString(groupNameIndex), cursor.getInt(itemCountIndex), cursor.getInt(translationTypeIndex), cursor.isNull(inputTextIndex) ? null : cursor.getString(inputTextIndex), cursor.isNull(translatedTextIndex) ? null : cursor.getString(translatedTextIndex), cursor.isNull(sourceLangIndex) ? null : cursor.getString(sourceLangIndex), cursor.isNull(targetLangIndex) ? null : cursor.getString(targetLangIndex)));
                    }
                    return list;
                }
                finally {
                    // Closing the cursor and releasing the query run even when mapping throws,
                    // which keeps database resources from leaking on error.
                    cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * No type converters are required, since every column maps directly to a long, int or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
