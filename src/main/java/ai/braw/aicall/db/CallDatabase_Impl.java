/*
 * Implements the Room database for three call tables (records, transcripts and notes).
 * createOpenHelper wraps the inner delegate in a RoomOpenHelper, which compares version 11 and the
 * identity hash with those stored in room_master_table and then creates, migrates or validates the
 * schema. On open, the delegate stores the connection and starts the invalidation tracker. callDao
 * lazily builds one shared DAO over this database, and clearAllTables empties all three tables in
 * a single transaction.
 */
package ai.braw.aicall.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase.Callback;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.TableInfo;

import unnamed.CommonUtilsKt;

public final class CallDatabase_Impl extends CallDatabase {
    /**
     * Set on the first callDao call. It is volatile so that the unlocked fast-path read in callDao
     * sees an instance that was published inside the synchronized block.
     */
    private volatile CallDao _callDao;

    /**
     * Holds the callbacks RoomOpenHelper invokes while opening the file. The version passed in is
     * the schema version it checks against the one stored in the file.
     */
    class CallDatabaseDelegate extends Delegate {
        CallDatabaseDelegate(int version) {
            super(version);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
            // Statements run in order, so each table exists before its index is built. IF NOT
            // EXISTS lets a rerun over a partly built file pass without error.
            CommonUtilsKt.execSqlStatements(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `ai_call_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `number` TEXT NOT NULL, `areaCode` TEXT, `phoneNumber` TEXT NOT NULL, `data` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `type` INTEGER NOT NULL, `callType` INTEGER NOT NULL, `read` INTEGER NOT NULL, `cachedName` TEXT, `cachedPhotoUri` TEXT, `voicemailUri` TEXT, `callForwardNumber` TEXT, `sessionId` TEXT, `transcribedRead` INTEGER NOT NULL, `ext` TEXT, `preIntentExt` TEXT)", "CREATE INDEX IF NOT EXISTS `index_ai_call_records_number_userId_phoneNumber_sessionId` ON `ai_call_records` (`number`, `userId`, `phoneNumber`, `sessionId`)", "CREATE TABLE IF NOT EXISTS `ai_call_transcript` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `callRecordId` INTEGER NOT NULL, `sessionId` TEXT, `type` INTEGER NOT NULL, `text` TEXT NOT NULL, `translate` TEXT, `translateLanguage` TEXT, `data` INTEGER NOT NULL, `keyword` TEXT, `isAutoReply` INTEGER NOT NULL)", "CREATE INDEX IF NOT EXISTS `index_ai_call_transcript_callRecordId` ON `ai_call_transcript` (`callRecordId`)");
            // The row with id 42 stores the schema identity hash, which RoomOpenHelper reads on
            // later opens. This literal must equal the one passed to RoomOpenHelper in
            // createOpenHelper, or Room reports that it cannot verify the data integrity.
            CommonUtilsKt.execSqlStatements(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `ai_call_note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `callRecordId` INTEGER NOT NULL, `sessionId` TEXT, `note` TEXT NOT NULL, `data` INTEGER NOT NULL)", "CREATE INDEX IF NOT EXISTS `index_ai_call_note_callRecordId` ON `ai_call_note` (`callRecordId`)", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '54c0cc33f2663f31e4510697519037c9')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
            // Only the three entity tables are dropped, so room_master_table survives. On a
            // destructive upgrade, RoomOpenHelper follows this with createAllTables.
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ai_call_records`");
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ai_call_transcript`");
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ai_call_note`");
            if (CallDatabase_Impl.this.mCallbacks != null) {
                int size = CallDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((Callback) CallDatabase_Impl.this.mCallbacks.get(i)).getClass();
                }
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
            // Runs only after createAllTables has built a new file and forwards to each registered
            // callback in list order. A null list means no callbacks were registered.
            if (CallDatabase_Impl.this.mCallbacks != null) {
                int size = CallDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((Callback) CallDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
            // The connection is stored before the tracker starts and before the callbacks run, so
            // anything they trigger through this database already has a live handle.
            CallDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
            // Sets up the tracker's bookkeeping on this connection so that later writes to the
            // three tables can notify observers.
            CallDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
            if (CallDatabase_Impl.this.mCallbacks != null) {
                int size = CallDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((Callback) CallDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                }
            }
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            // Removes Room's FTS sync triggers before migrations run. None of the three tables
            // here is declared as FTS.
            DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
        }

        @Override
        public ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
            // Capacity 18 matches the column count of ai_call_records. Each Column gives the name,
            // the declared type, the not-null flag and the primary-key position (1 for id, 0
            // otherwise), with no default value.
            HashMap hashMap = new HashMap(18);
            hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            hashMap.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
            hashMap.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, 1));
            hashMap.put("areaCode", new TableInfo.Column("areaCode", "TEXT", false, 0, null, 1));
            hashMap.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1));
            hashMap.put("data", new TableInfo.Column("data", "INTEGER", true, 0, null, 1));
            hashMap.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
            hashMap.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
            hashMap.put("callType", new TableInfo.Column("callType", "INTEGER", true, 0, null, 1));
            hashMap.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
            hashMap.put("cachedName", new TableInfo.Column("cachedName", "TEXT", false, 0, null, 1));
            hashMap.put("cachedPhotoUri", new TableInfo.Column("cachedPhotoUri", "TEXT", false, 0, null, 1));
            hashMap.put("voicemailUri", new TableInfo.Column("voicemailUri", "TEXT", false, 0, null, 1));
            hashMap.put("callForwardNumber", new TableInfo.Column("callForwardNumber", "TEXT", false, 0, null, 1));
            hashMap.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, 1));
            hashMap.put("transcribedRead", new TableInfo.Column("transcribedRead", "INTEGER", true, 0, null, 1));
            hashMap.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, 1));
            // Adds the last column, preIntentExt. The set this call returns fills the foreign-key
            // slot of the TableInfo below, so it is compared with the foreign keys found in the
            // file.
            HashSet hashSet = CommonUtilsKt.putAndCreateSet(hashMap, "preIntentExt", new TableInfo.Column("preIntentExt", "TEXT", false, 0, null, 1), 0);
            HashSet hashSet2 = new HashSet(1);
            hashSet2.add(new TableInfo.Index("index_ai_call_records_number_userId_phoneNumber_sessionId", false, Arrays.asList(new String[]{"number", "userId", "phoneNumber", "sessionId"}), Arrays.asList(new String[]{"ASC", "ASC", "ASC", "ASC"})));
            TableInfo tableInfo = new TableInfo("ai_call_records", hashMap, hashSet, hashSet2);
            // Reads the real table's columns, foreign keys and indices from the open file. equals
            // then fails on any extra, missing or retyped column, or on a changed index.
            TableInfo read = TableInfo.read(supportSQLiteDatabase, "ai_call_records");
            if (!tableInfo.equals(read)) {
                // Returns at the first mismatching table, so later tables are not checked. The
                // message shows the expected description first, then the one found.
                return new ValidationResult(false, CommonUtilsKt.concatWithObjects("ai_call_records(ai.braw.aicall.db.AICallRecord).\n Expected:\n", tableInfo, "\n Found:\n", read));
            }
            // Uses the same pattern for ai_call_transcript's 10 columns. A change to its CREATE
            // statement in createAllTables must be mirrored here, and the reverse, or every open
            // fails validation.
            HashMap hashMap2 = new HashMap(10);
            hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            hashMap2.put("callRecordId", new TableInfo.Column("callRecordId", "INTEGER", true, 0, null, 1));
            hashMap2.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, 1));
            hashMap2.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
            hashMap2.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
            hashMap2.put("translate", new TableInfo.Column("translate", "TEXT", false, 0, null, 1));
            hashMap2.put("translateLanguage", new TableInfo.Column("translateLanguage", "TEXT", false, 0, null, 1));
            hashMap2.put("data", new TableInfo.Column("data", "INTEGER", true, 0, null, 1));
            hashMap2.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, 1));
            HashSet hashSet3 = CommonUtilsKt.putAndCreateSet(hashMap2, "isAutoReply", new TableInfo.Column("isAutoReply", "INTEGER", true, 0, null, 1), 0);
            HashSet hashSet4 = new HashSet(1);
            hashSet4.add(new TableInfo.Index("index_ai_call_transcript_callRecordId", false, Arrays.asList(new String[]{"callRecordId"}), Arrays.asList(new String[]{"ASC"})));
            TableInfo tableInfo2 = new TableInfo("ai_call_transcript", hashMap2, hashSet3, hashSet4);
            TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "ai_call_transcript");
            if (!tableInfo2.equals(read2)) {
                return new ValidationResult(false, CommonUtilsKt.concatWithObjects("ai_call_transcript(ai.braw.common.base.speech.AICallTranscript).\n Expected:\n", tableInfo2, "\n Found:\n", read2));
            }
            // Covers the five columns of ai_call_note. The last one, data, is added through the
            // helper below.
            HashMap hashMap3 = new HashMap(5);
            hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            hashMap3.put("callRecordId", new TableInfo.Column("callRecordId", "INTEGER", true, 0, null, 1));
            hashMap3.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, 1));
            hashMap3.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
            HashSet hashSet5 = CommonUtilsKt.putAndCreateSet(hashMap3, "data", new TableInfo.Column("data", "INTEGER", true, 0, null, 1), 0);
            HashSet hashSet6 = new HashSet(1);
            hashSet6.add(new TableInfo.Index("index_ai_call_note_callRecordId", false, Arrays.asList(new String[]{"callRecordId"}), Arrays.asList(new String[]{"ASC"})));
            TableInfo tableInfo3 = new TableInfo("ai_call_note", hashMap3, hashSet5, hashSet6);
            TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "ai_call_note");
            if (!tableInfo3.equals(read3)) {
                return new ValidationResult(false, CommonUtilsKt.concatWithObjects("ai_call_note(ai.braw.aicall.db.AICallNote).\n Expected:\n", tableInfo3, "\n Found:\n", read3));
            }
            // All three tables matched. A null message pairs only with success.
            return new ValidationResult(true, (String) null);
        }
    }

    @Override
    public CallDao callDao() {
        CallDao callDao2;
        // Once the DAO exists, this check skips the lock entirely.
        if (this._callDao != null) {
            return this._callDao;
        }
        synchronized (this) {
            // Rechecked under the lock. If threads A and B both saw null above, A builds the DAO,
            // and B then finds it set and returns the same instance.
            if (this._callDao == null) {
                this._callDao = new CallDao_Impl(this);
            }
            callDao2 = this._callDao;
        }
        return callDao2;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes, checkpoint and VACUUM all
        // run synchronously on disk.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so a failure in any of them rolls back the
            // others.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `ai_call_records`");
            writableDatabase.execSQL("DELETE FROM `ai_call_transcript`");
            writableDatabase.execSQL("DELETE FROM `ai_call_note`");
            super.setTransactionSuccessful();
        } finally {
            // After the transaction ends, a full WAL checkpoint copies logged pages into the main
            // file, and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is
            // still open, because SQLite rejects it inside one.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Lists the three tables that observers can watch. The empty maps mean there are no shadow
        // tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[]{"ai_call_records", "ai_call_transcript", "ai_call_note"});
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Version 11 and the first hash must match the schema written in createAllTables. The
        // second hash is a fallback identity that RoomOpenHelper also accepts from a stored file.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new CallDatabaseDelegate(11), "54c0cc33f2663f31e4510697519037c9", "a9b33af4c02416818d0595dc840e642e");
        android.content.Context context = databaseConfiguration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
        builder.name(databaseConfiguration.name).callback(roomOpenHelper);
        // The configured factory builds the real helper with RoomOpenHelper as its callback, so
        // every create, upgrade and open event passes through the delegate.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are declared, so the spec map is never read.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Maps the DAO to the converter classes it needs, so that Room can check, when the
        // database is built, that each one was supplied.
        hashMap.put(CallDao.class, CallDao_Impl.getRequiredConverters());
        return hashMap;
    }
}
