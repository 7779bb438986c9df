/*
 * Runs promptListLoader on the IO dispatcher, suspending the caller until both prompt lists are
 * loaded or the load fails.
 */
package app.aireply

import ai.braw.libchatinput.aireply.AiReplyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun promptListCoroutine(viewModel: AiReplyViewModel) {
    withContext(Dispatchers.IO) {
        promptListLoader(viewModel)
    }
}
