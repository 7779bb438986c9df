package app.messaging;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the analytics event records with the given ids in one transaction (kind 0 of the shrinker-merged
 * app.messaging.TrackingCallable, moved here; analytics.DeleteBatchRecordsCoroutine runs it through
 * CoroutinesRoom.execute). The ids are bound as parameters.
 */
public final class TrackerRecordsDeleteCallable implements Callable<Object> {
    public final PurchaseMessenger dao;
    public final List ids;

    public TrackerRecordsDeleteCallable(PurchaseMessenger dao, List ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public Object call() {
        // SQLite bind indexes start at 1 and advance once per id; the placeholder count equals ids.size().
        int index = 1;
        StringBuilder builder = new StringBuilder("DELETE FROM event_tracking_records WHERE recordId IN (");
        StringUtil.appendPlaceholders(builder, ids.size());
        builder.append(")");
        RoomDatabase database = (RoomDatabase) dao.firebaseApp;
        SupportSQLiteStatement statement = database.compileStatement(builder.toString());
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            Long id = (Long) iterator.next();
            // A null id is bound as NULL, which never matches in an IN list.
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id);
            }
            ++index;
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
