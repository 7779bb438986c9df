/*
 * Counts seconds into model.countdownLabel, starting one second after launch and pausing the count
 * while forceShow is true. It loops until the coroutine is cancelled.
 */
package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import kotlinx.coroutines.delay

suspend fun countdownPollSuspend(model: NewZalvoNiaViewModel) {
    var countdownValue: Int = 0
    delay(1000L)
    do {
        if (!(model.forceShow.value == true)) {
            model.countdownLabel.value = ++countdownValue
        }
        delay(1000L)
    } while (true)
}
