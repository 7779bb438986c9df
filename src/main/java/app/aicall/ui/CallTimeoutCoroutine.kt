/*
 * Waits 60 000 ms; if the hint is still 1 by then, marks the call finished and sets the hint to 4.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import kotlinx.coroutines.delay

internal suspend fun callTimeoutCoroutine(model: CallingViewModel) {
    delay(60 * 1000)
    if (model.hintText.value == 1) {
        model.isCallFinished = true
        model.hintText.value = 4
    }
}
