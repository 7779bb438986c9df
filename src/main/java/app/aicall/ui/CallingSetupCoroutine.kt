/*
 * Waits 500 ms and then sets keypadState to 0, but only when keypadFlag is set; the view model
 * must be a CallAiViewModel.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.aicall.ui.CallingViewModel
import kotlinx.coroutines.delay

class CallingSetupCoroutine(val viewModel: CallingViewModel) {

    suspend operator fun invoke() {
        val callingViewModel = viewModel
        with(callingViewModel as CallAiViewModel) {
            if (keypadFlag) {
                delay(500L)
                keypadState.value = 0
            }
        }
    }
}
