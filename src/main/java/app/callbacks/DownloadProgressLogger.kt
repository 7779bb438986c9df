package app.callbacks

import android.util.Log

/**
 * Download progress callback that only logs the progress.
 */
class DownloadProgressLogger : (Long, Long, Float) -> Unit {
    companion object {
        val INSTANCE = DownloadProgressLogger()
    }

    override fun invoke(bytesRead: Long, totalBytes: Long, progress: Float) {
        // Only progress is logged. bytesRead and totalBytes are ignored.
        Log.d("RecordDownloadManager", "progress: $progress")
    }
}
