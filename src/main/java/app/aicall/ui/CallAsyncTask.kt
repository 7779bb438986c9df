/*
 * Runs the view model's loadCallsInBackground on the IO dispatcher and suspends the caller until
 * it returns.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CallViewModel.loadCallAsync() {
    withContext(Dispatchers.IO) {
        loadCallsInBackground()
    }
}
