/*
 * Runs loadCallHistory on the IO dispatcher, so its database reads stay off the main thread while
 * its UI steps switch to Main themselves.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallAiHistoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadHistoryLauncher(viewModel: CallAiHistoryViewModel, sessionId: String, onCountChanged: (Int) -> Unit) {
    withContext(Dispatchers.IO) {
        loadCallHistory(viewModel, sessionId, onCountChanged)
    }
}
