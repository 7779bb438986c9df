package analytics

import android.util.Log
import app.config.ViewModelScopes
import app.messaging.TrackerDataEntity
import app.messaging.TrackingCallable
import jm.j_2

class SaveRecordCoroutine(
    private val store: TrackerRepository,
    private val record: TrackerDataEntity
) {

    /**
     * Failures are caught rather than thrown. Only the false result and debug logging reveal them.
     */
    suspend fun execute(): Boolean {
        return try {
            val dao = store.dao
            j_2.H(dao.database, TrackingCallable(dao, 1, record))
            true
        } catch (ex: Exception) {
            val msg = "Failed to save event record -> ${ex.message}"
            if (ViewModelScopes.isDebug) Log.e("AnalyticsTracker-->", msg)
            false
        }
    }
}
