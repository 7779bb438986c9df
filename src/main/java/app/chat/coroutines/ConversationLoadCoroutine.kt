/*
 * Saves the current conversation's draft on the IO dispatcher, then runs block on the caller's
 * context once the save is done.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun conversationLoadCoroutine(
    viewModel: ChatViewModel,
    block: () -> Unit,
    fromNumber: String,
){
    viewModel.currentConversation?.let {
        withContext(Dispatchers.IO) {
            draftSaveCoroutine(fromNumber, it, viewModel)
        }
    }
    // Runs even when there is no current conversation.
    block()
}
