/*
 * Reads one page of event records, ordered by recordId, through Room's coroutine executor, with
 * the page bounds bound into the query's two placeholders. It returns the list, which is empty
 * past the last row, or null when anything throws, so callers can tell a failure from an empty
 * page.
 */
package analytics

import android.util.Log
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteCompat
import tracker.TrackerConfig as ViewModelScopes
import app.messaging.EventRecordQueryCallable
import app.messaging.TrackerDataEntity
import androidx.room.CoroutinesRoom

class LoadRecordPageCoroutine(
    private val store: TrackerRepository,
    private val offset: Int,
    private val limit: Int
) {

    suspend fun execute(): List<TrackerDataEntity>? {
        return try {
            val dao = store.dao
            val query = RoomSQLiteQuery.acquire("SELECT * FROM event_tracking_records ORDER BY recordId ASC LIMIT ? OFFSET ?", 2)
            // Placeholders count from 1 in SQL order, so LIMIT comes before OFFSET; for example,
            // offset 40 and limit 20 return the 41st to 60th rows.
            query.bindLong(1, limit.toLong())
            query.bindLong(2, offset.toLong())
            val signal = SupportSQLiteCompat.Api16Impl.createCancellationSignal()
            val records: List<TrackerDataEntity> =
                CoroutinesRoom.execute(dao.firebaseApp as androidx.room.RoomDatabase, false, signal, EventRecordQueryCallable(dao, query, 0)) as List<TrackerDataEntity>
            // The success message is logged in debug builds only, and the list is returned
            // unchanged.
            records.also { res ->
                val msg =
                    "Retrieved event records successfully -> From $offset Count $limit Result size: ${res.size}"
                if (ViewModelScopes.isDebug) Log.d("AnalyticsTracker-->", msg)
            }
        } catch (ex: Exception) {
            val msg = "Failed to retrieve event records -> ${ex.message}"
            if (ViewModelScopes.isDebug) Log.d("AnalyticsTracker-->", msg)
            null
        }
    }
}
