/*
 * Room calls this delegate while opening the tracker's database. createAllTables writes the table
 * and the identity hash into room_master_table, and dropAllTables and onCreate forward to the
 * callbacks the database holds. onOpen marks the database opened before its callbacks run, and
 * onValidateSchema builds the expected TableInfo by hand and compares it with what TableInfo.read
 * finds in the file. The column list in createAllTables and the one in onValidateSchema describe
 * the same table, so a change to one needs the same change to the other and a new IDENTITY_HASH.
 */
package messaging;

import ai.braw.event.database.TrackerDatabase_Impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The schema of the event tracker's database (TrackerDatabase_Impl builds it as its RoomOpenHelper
 * delegate), as Room generates it: the table event_tracking_records with the columns that
 * app.messaging.EventRecordInsertAdapter fills and EventRecordQueryCallable reads (recordId the
 * auto-generated key, the primitive fields NOT NULL), the identity hash written beside it, and the
 * check of an opened file against that table. kind is the database (0: the tracker's, the only one
 * there is).
 */
public final class OpenCallback extends RoomOpenHelper.Delegate {
    /**
     * Stored in room_master_table by createAllTables; Room compares the stored value with this one
     * when it opens an existing file.
     */
    private static final String IDENTITY_HASH = "9359a138cd60b8e87a02058cb3cd128b";

    private final TrackerDatabase_Impl database;

    /**
     * version goes to the Room delegate; kind is accepted but not kept.
     */
    public OpenCallback(TrackerDatabase_Impl database, int version, int kind) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `event_tracking_records` (`recordId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "`accountUserId` INTEGER NOT NULL, `applicationVersion` TEXT, `countryRegion` TEXT, `bundleIdentifier` TEXT, "
                + "`deviceAdvertisingId` TEXT, `operatingSystemVersion` TEXT, `platformType` INTEGER NOT NULL, `applicationName` TEXT, "
                + "`uniqueDeviceIdentifier` TEXT, `trackingSessionId` TEXT, `eventDataPayload` TEXT, `serviceProviderInfo` TEXT, "
                + "`eventTimestamp` INTEGER, `customField1` TEXT, `customField2` TEXT, `customField3` TEXT, `customField4` TEXT, "
                + "`customField5` TEXT, `customField6` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row under this id, even if the statement runs
        // again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)", new Object[]{42, IDENTITY_HASH});
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `event_tracking_records`");
        // The database may report no callbacks at all, hence the null check before each loop.
        List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // opened(db) runs first so the database is already marked open when the registered
        // callbacks receive db.
        database.opened(db);
        List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before the migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>(20);
        // The arguments are name, type, NOT NULL, position in the primary key (1 here, 0 for every
        // other column), default value, and a created-from value of 1 for all columns.
        columns.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 1, null, 1));
        columns.put("accountUserId", new TableInfo.Column("accountUserId", "INTEGER", true, 0, null, 1));
        for (String name : new String[]{"applicationVersion", "countryRegion", "bundleIdentifier", "deviceAdvertisingId",
                "operatingSystemVersion"}) {
            columns.put(name, new TableInfo.Column(name, "TEXT", false, 0, null, 1));
        }
        columns.put("platformType", new TableInfo.Column("platformType", "INTEGER", true, 0, null, 1));
        for (String name : new String[]{"applicationName", "uniqueDeviceIdentifier", "trackingSessionId", "eventDataPayload",
                "serviceProviderInfo"}) {
            columns.put(name, new TableInfo.Column(name, "TEXT", false, 0, null, 1));
        }
        columns.put("eventTimestamp", new TableInfo.Column("eventTimestamp", "INTEGER", false, 0, null, 1));
        // Adds customField1 through customField6 as nullable TEXT, matching the six columns at the
        // end of the CREATE statement.
        for (int i = 1; i <= 6; i++) {
            String name = "customField" + i;
            columns.put(name, new TableInfo.Column(name, "TEXT", false, 0, null, 1));
        }
        // The expected table has no foreign keys and no indices, so any index in the file makes
        // the comparison fail.
        TableInfo expected = new TableInfo("event_tracking_records", columns, new HashSet<TableInfo.ForeignKey>(0),
                new HashSet<TableInfo.Index>(0));
        TableInfo found = TableInfo.read(db, "event_tracking_records");
        // On a mismatch the result carries both descriptions and Room treats the open as failed.
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false,
                    "event_tracking_records(app.messaging.TrackerDataEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
