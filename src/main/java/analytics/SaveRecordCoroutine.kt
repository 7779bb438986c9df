/*
 * Inserts one tracker record inside a Room transaction through the DAO's insert callable and
 * returns true once that call completes. Failures are logged as errors in debug builds only and
 * returned as false.
 */
package analytics

import android.util.Log
import tracker.TrackerConfig as ViewModelScopes
import app.messaging.TrackerDataEntity
import app.messaging.TrackerRecordInsertCallable
import androidx.room.CoroutinesRoom

class SaveRecordCoroutine(
    private val store: TrackerRepository,
    private val record: TrackerDataEntity
) {

    suspend fun execute(): Boolean {
        return try {
            val dao = store.dao
            CoroutinesRoom.execute(dao.firebaseApp as androidx.room.RoomDatabase, true, TrackerRecordInsertCallable(dao, record))
            true
        } catch (ex: Exception) {
            val msg = "Failed to save event record -> ${ex.message}"
            if (ViewModelScopes.isDebug) Log.e("AnalyticsTracker-->", msg)
            false
        }
    }
}
