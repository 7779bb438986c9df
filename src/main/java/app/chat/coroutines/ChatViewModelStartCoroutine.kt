/*
 * Suspends while passing each emission of the shared message flow to the view model's collector
 * kind 3.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import app.chat.ChatHelper

class ChatViewModelStartCoroutine(
    private val viewModel: ChatViewModel,
) {
    suspend fun run() {
        ChatHelper.messageFlow.collect(ChatViewModelFlowCollector(viewModel, 3))
    }
}
