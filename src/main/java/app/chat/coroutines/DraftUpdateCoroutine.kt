/*
 * Runs draftLoadCoroutine on the IO dispatcher, then runs the optional block on the caller's
 * context after it finishes; a null block is skipped.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun draftUpdateCoroutine(
    block: (() -> Unit)?,
    viewModel: ChatViewModel,
    conversationId: Long,
    fromNumber: String
){
    withContext(Dispatchers.IO) {
        draftLoadCoroutine(viewModel, conversationId, fromNumber)
    }
    block?.invoke()
}
