/*
 * Moves ReceiveTextMessage onto the IO dispatcher so its repository work and lock wait happen off
 * the caller's thread, and suspends until it completes.
 */
package app.chatbot.tasks

import ai.braw.aichat.ui.chatbot.ChatBotViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [ReceiveTextMessage] on the IO dispatcher.
 */
class ReceiveTextMessageDispatcher(
    private val viewModel: ChatBotViewModel,
    private val isFinished: Boolean,
    private val text: String
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            ReceiveTextMessage(viewModel, isFinished, text).run()
        }
    }
}
