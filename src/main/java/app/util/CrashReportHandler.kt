/*
 * Handles one uncaught throwable for a given thread. When the throwable has a message, its stack
 * is trimmed and sent to CrashReporter.reportException. Unless it is an IOException thrown on the
 * main thread, nothing more happens; otherwise it may also be forwarded to the handler
 * CrashReporter kept.
 */
package app.util

import android.os.Looper
import android.util.Log
import java.io.IOException

class CrashReportHandler(
    private val throwable: Throwable,
    private val thread: Thread
) {

    suspend fun handle() {
        if (throwable.message != null) {
            val trace = ArrayList<StackTraceElement>()
            // 只保留 Handler.dispatchMessage 之前且不含 APCrash 的栈帧
            var contain = true
            // Once a frame mentioning Handler.dispatchMessage appears, contain stays false, so
            // that frame and every later frame are dropped.
            for (stackTrace in throwable.stackTrace) {
                if (stackTrace.toString().contains("Handler.dispatchMessage")) {
                    contain = false
                }
                if (contain && !stackTrace.toString().contains("APCrash")) {
                    trace.add(stackTrace)
                }
            }
            // The trimmed stack replaces the throwable's own, so the report and the later
            // forwarding both see the shortened trace.
            throwable.stackTrace = trace.toTypedArray()
            CrashReporter.reportException(throwable, Log.getStackTraceString(throwable))
        }
        if (throwable !is IOException) {
            if (thread === Looper.getMainLooper().thread) {
                if (throwable != null) {
                    val stackTrace = throwable.stackTrace
                    if (stackTrace != null) {
                        val position = stackTrace.size - 1
                        // With position = size - 1, size - position is 1, so only an empty stack
                        // (position -1) skips forwarding.
                        if (position > -1 && stackTrace.size - position <= 20) {
                            // 交由原有异常处理器处理
                            CrashReporter.defaultHandler?.uncaughtException(Looper.getMainLooper().thread, throwable)
                        }
                    }
                }
            }
        }
    }
}
