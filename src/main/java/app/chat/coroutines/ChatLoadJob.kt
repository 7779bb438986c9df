package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import kotlinx.coroutines.withContext

/**
 * Runs ChangeConfigCoroutine under Dispatchers.IO and suspends until it finishes.
 */
class ChatLoadJob(private val viewModel: ChatViewModel) {
    suspend fun run() {
        withContext(kotlinx.coroutines.Dispatchers.IO) { ChangeConfigCoroutine(viewModel).run() }
    }
}
