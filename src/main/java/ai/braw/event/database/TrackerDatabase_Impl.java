/*
 * Room database implementation over a single table, event_tracking_records. It hands out one
 * lazily created DAO and builds the SQLite open helper around the schema callback. It also empties
 * the table on request. The open callback reads callbacks() and calls opened() when the file
 * opens, which stores the connection and starts invalidation tracking. No auto-migrations or
 * migration specs are declared.
 */
package ai.braw.event.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import messaging.OpenCallback;
import app.messaging.PurchaseMessenger;

import androidx.room.migration.Migration;

public final class TrackerDatabase_Impl extends TrackerDatabase {
    /**
     * volatile so the unlocked fast path in trackerDao sees a fully constructed DAO.
     */
    public volatile PurchaseMessenger trackerDao;

    @Override // ai.braw.event.database.TrackerDatabase
    public final PurchaseMessenger trackerDao() {
        PurchaseMessenger purchaseMessenger;
        if (this.trackerDao != null) {
            return this.trackerDao;
        }
        // Locks on the database itself, so concurrent first callers build only one DAO and all of
        // them return that same instance.
        synchronized (this) {
            if (this.trackerDao == null) {
                this.trackerDao = new PurchaseMessenger(this);
            }
            purchaseMessenger = this.trackerDao;
        }
        return purchaseMessenger;
    }

    @Override
    public final void clearAllTables() {
        // The delete, checkpoint and VACUUM all block on disk work, so a call on the main thread
        // fails this assertion before anything is deleted.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `event_tracking_records`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint runs even when the delete threw. VACUUM runs only outside a
            // transaction because SQLite refuses it inside one. VACUUM then shrinks the file after
            // the rows are removed.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views, so only
        // event_tracking_records is watched for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "event_tracking_records");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The helper factory from the configuration opens the file under the configured name, and
        // RoomOpenHelper drives schema creation and checks through OpenCallback, which receives
        // this database.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new OpenCallback(this, 1, 0), "9359a138cd60b8e87a02058cb3cd128b", "1d5ae60221529341f348bdf86683e12a")).build());
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // Empty because this schema declares no automatic migrations, whatever map is passed in.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The DAO maps to an empty list, meaning it requires no type converters.
        HashMap hashMap = new HashMap();
        hashMap.put(PurchaseMessenger.class, Collections.emptyList());
        return hashMap;
    }

    /** The callbacks added when the database was built, for the schema class's create/open hooks (OpenCallback). */
    public final List<? extends androidx.room.RoomDatabase.Callback> callbacks() {
        return mCallbacks;
    }

    /** The file is open (OpenCallback.onOpen): held as this database's, and its invalidation tracker started. */
    public final void opened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
