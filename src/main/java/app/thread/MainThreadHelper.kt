package app.thread

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread, after what is already queued there. */
object MainThreadHelper {
    private val handler = Handler(Looper.getMainLooper())

    fun post(task: Runnable) {
        handler.post(task)
    }

    /** Posts [action]; [owner] only names the caller (it may be null). */
    fun postDelayed(owner: Any?, action: () -> Unit) {
        handler.post { action() }
    }
}
