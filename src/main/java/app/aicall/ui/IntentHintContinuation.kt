/*
 * Stores an intent-recognition result, sets intentState to 2 and keeps inIntentCooldown true for 3
 * seconds.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.model.IntentRecognitionRes
import kotlinx.coroutines.delay

private suspend fun intentHintContinuation(
    model: CallingViewModel, dataShowEd: Boolean, data: IntentRecognitionRes?
) {
    // While the hint is off it turns on only when intentState is 0; while it is on, dataShowEd
    // always overwrites it.
    if (!model.showIntentHint) {
        if (model.intentState.value == 0) {
            model.showIntentHint = dataShowEd
        }
    } else {
        model.showIntentHint = dataShowEd
    }
    data?.isShowEd = true
    model.intentResult = data
    model.intentState.value = 2
    model.inIntentCooldown = true
    delay(3000)
    model.inIntentCooldown = false
}
