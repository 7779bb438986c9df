/*
 * Deletes a batch of tracker records by id through the DAO's delete callable and reports whether
 * the attempt succeeded. An empty id list skips the database and still returns true. Any exception
 * is logged in debug builds and returned as false.
 */
package analytics

import android.util.Log
import tracker.TrackerConfig as ViewModelScopes
import app.messaging.TrackerRecordsDeleteCallable
import androidx.room.CoroutinesRoom

class DeleteBatchRecordsCoroutine(
    private val recordIds: List<Long>,
    private val store: TrackerRepository
) {

    suspend fun execute(): Boolean {
        return try {
            if (recordIds.isNotEmpty()) {
                val dao = store.dao
                // true runs the callable inside a transaction, so the ids are deleted as one unit.
                CoroutinesRoom.execute(dao.firebaseApp as androidx.room.RoomDatabase, true, TrackerRecordsDeleteCallable(dao, recordIds))
                val msg = "Batch records deleted successfully -> IDs: ${recordIds.joinToString(",")}"
                if (ViewModelScopes.isDebug) Log.d("AnalyticsTracker-->", msg)
            }
            true
        } catch (ex: Exception) {
            val msg =
                "Failed to delete batch records -> IDs: ${recordIds.joinToString(",")}, Error: ${ex.message}"
            if (ViewModelScopes.isDebug) Log.e("AnalyticsTracker-->", msg)
            false
        }
    }
}
