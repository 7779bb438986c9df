/*
 * Counts the rows of event_tracking_records through Room's coroutine executor, reading the result
 * with the DAO's query callable. Any exception is logged in debug builds only and returned as
 * zero, so callers cannot tell an empty table from a failed query.
 */
package analytics

import android.util.Log
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteCompat
import tracker.TrackerConfig as ViewModelScopes
import app.messaging.EventRecordQueryCallable
import androidx.room.CoroutinesRoom

class CountRecordsCoroutine(
    private val store: TrackerRepository
) {

    suspend fun execute(): Int {
        return try {
            val dao = store.dao
            val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM event_tracking_records", 0)
            val signal = SupportSQLiteCompat.Api16Impl.createCancellationSignal()
            // false runs the read outside a transaction; a result that is not an Int fails the
            // cast and also ends in the catch.
            val count: Int = CoroutinesRoom.execute(dao.firebaseApp as androidx.room.RoomDatabase, false, signal, EventRecordQueryCallable(dao, query, 1)) as Int
            count
        } catch (ex: Exception) {
            val msg = "Failed to retrieve event record count -> ${ex.message}"
            if (ViewModelScopes.isDebug) Log.d("AnalyticsTracker-->", msg)
            0
        }
    }
}
