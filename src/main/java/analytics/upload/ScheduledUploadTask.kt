package analytics.upload

import android.util.Log
import tracker.TrackerConfig as ViewModelScopes

/**
 * The scheduled report run: uploads what the reporter holds, logging (when debug logging is on)
 * instead of throwing when the upload fails.
 * Un-merged from app.subscribe.TaskDispatcher (taskType 14); params as it passed them.
 */
class ScheduledUploadTask(
    @JvmField val params: Any?
) : java.lang.Runnable {

    override fun run() {
                val fileAccess = params as AnalyticsReporter
                try {
                    if (ViewModelScopes.debugEnabled) {
                        Log.d(
                            "AnalyticsTracker-->",
                            "Executing scheduled upload task"
                        )
                    }
                    fileAccess.triggerUpload()
                } catch (e: Exception) {
                    val errorMessage = "Error in scheduled upload task: ${e.message}"
                    if (ViewModelScopes.debugEnabled) {
                        Log.e("AnalyticsTracker-->", errorMessage)
                    }
                }
    }
}
