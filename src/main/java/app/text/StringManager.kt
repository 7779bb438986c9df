package app.text

import app.format.TimeFormatter

/**
 * Display texts of the call dialog's header (CallAiStatusObserver): a call's elapsed seconds as
 * "m:ss" (app.format.TimeFormatter.formatDuration).
 */
object StringManager {
    fun toDisplayText(seconds: Int): String = TimeFormatter.formatDuration(seconds)
}
