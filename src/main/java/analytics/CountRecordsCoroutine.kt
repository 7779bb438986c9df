package analytics

import android.util.Log
import androidx.room.o0_2
import androidx.sqlite.db.SupportSQLiteCompat
import app.config.ViewModelScopes
import app.messaging.EventRecordQueryCallable
import jm.j_2

class CountRecordsCoroutine(
    private val store: TrackerRepository
) {

    /**
     * Any exception yields zero, so callers cannot tell an empty table from a failed query.
     */
    suspend fun execute(): Int {
        return try {
            val dao = store.dao
            val query = o0_2.b(0, "SELECT COUNT(*) FROM event_tracking_records")
            val signal = SupportSQLiteCompat.Api16Impl.createCancellationSignal()
            val count: Int = j_2.G(dao.database, signal, EventRecordQueryCallable(dao, query, 1))
            count
        } catch (ex: Exception) {
            val msg = "Failed to retrieve event record count -> ${ex.message}"
            if (ViewModelScopes.isDebug) Log.d("AnalyticsTracker-->", msg)
            0
        }
    }
}
