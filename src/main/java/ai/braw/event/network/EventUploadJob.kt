package ai.braw.event.network

import android.util.Log
import app.messaging.TrackerDataEntity
import tracker.TrackerConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventUploadJob(private val tracker: NetworkHelper, private val events: List<TrackerDataEntity>) {
    /**
     * Returns true only when uploadEvents, which builds the payload and posts it, reports success;
     * any thrown exception also yields false instead of propagating.
     */
    suspend fun upload(): Boolean {
        return try {
            // The post runs on the IO dispatcher, so the caller's thread is not blocked.
            val okHttpSuccess = withContext(Dispatchers.IO) { tracker.uploadEvents(events) }
            
            if (okHttpSuccess) {
                true
            } else {
                val msg = "OkHttp upload failed for ${events.size} events"
                if (TrackerConfig.isDebug) Log.e("AnalyticsTracker-->", msg)
                false
            }
        } catch (e: Exception) {
            val msg = "Exception during OkHttp upload: ${e.message}"
            if (TrackerConfig.isDebug) Log.e("AnalyticsTracker-->", msg)
            false
        }
    }
}
