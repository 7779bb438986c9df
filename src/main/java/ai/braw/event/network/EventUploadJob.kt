package ai.braw.event.network

import android.util.Log
import hf.ViewModelScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventUploadJob(private val tracker: NetworkHelper, private val events: List<TrackEvent>) {
    /**
     * Returns true only when postPayload reports success; any thrown exception, including one from
     * buildPayload, also yields false instead of propagating.
     */
    suspend fun upload(): Boolean {
        return try {
            val json = tracker.buildPayload(events)
            // The post runs on the IO dispatcher, so the caller's thread is not blocked.
            val okHttpSuccess = withContext(Dispatchers.IO) { tracker.postPayload(json) }
            
            if (okHttpSuccess) {
                true
            } else {
                val msg = "OkHttp upload failed for ${events.size} events"
                if (ViewModelScopes.isDebug) Log.e("AnalyticsTracker-->", msg)
                false
            }
        } catch (e: Exception) {
            val msg = "Exception during OkHttp upload: ${e.message}"
            if (ViewModelScopes.isDebug) Log.e("AnalyticsTracker-->", msg)
            false
        }
    }
}
