package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import kotlinx.coroutines.withContext

/**
 * Runs ChangeConfigCoroutine under lp.m0_2.c and suspends until it finishes.
 */
class ChatLoadJob(private val viewModel: ChatViewModel) {
    suspend fun run() {
        withContext(lp.m0_2.c) { ChangeConfigCoroutine(viewModel).run() }
    }
}
