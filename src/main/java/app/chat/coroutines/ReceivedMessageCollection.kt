/*
 * Suspends while passing each emission of the update flow to the view model's collector kind 2.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import app.chat.ChatHelper

class ReceivedMessageCollection(
    private val viewModel: ChatViewModel,
) {
    suspend fun run() {
        ChatHelper.updateFlow.collect(ChatViewModelFlowCollector(viewModel, 2))
    }
}
