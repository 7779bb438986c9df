/*
 * Waits one second, logs an empty hint, then collects the countdown flow into a CallingEmitter and
 * suspends until that flow ends.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import kotlinx.coroutines.delay

internal suspend fun CallingViewModel.hintFlow() {
    delay(1000)
    logHint("", "hint")
    countdownFlow().collect(CallingEmitter(this, 1))
}
