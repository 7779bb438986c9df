/*
 * Switches DeleteMessageJob onto Dispatchers.IO, so the caller suspends until deleteMessageById
 * finishes for one id.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import kotlinx.coroutines.withContext

class DeleteMessageLauncher(private val viewModel: ChatViewModel, private val messageId: Long) {
    suspend fun run() {
        withContext(kotlinx.coroutines.Dispatchers.IO) { DeleteMessageJob(viewModel, messageId).run() }
    }
}
