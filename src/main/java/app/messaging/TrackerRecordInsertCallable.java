package app.messaging;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

/**
 * Stores one analytics event record in a transaction and returns its row id (kind 1 of the shrinker-merged
 * app.messaging.TrackingCallable, moved here; analytics.SaveRecordCoroutine runs it through CoroutinesRoom.execute).
 * A recordId of 0 is sent as NULL by the insert adapter's nullif, so the database picks the id.
 */
public final class TrackerRecordInsertCallable implements Callable<Object> {
    public final PurchaseMessenger dao;
    public final TrackerDataEntity record;

    public TrackerRecordInsertCallable(PurchaseMessenger dao, TrackerDataEntity record) {
        this.dao = dao;
        this.record = record;
    }

    @Override
    public Object call() {
        RoomDatabase database = (RoomDatabase) dao.firebaseApp;
        database.beginTransaction();
        try {
            long rowId = ((EntityInsertionAdapter) dao.appInfo).insertAndReturnId(record);
            database.setTransactionSuccessful();
            return rowId;
        } finally {
            database.endTransaction();
        }
    }
}
