/*
 * Collects FlowChannels.responseFlow into a ChatViewModelFlowCollector built with the view model
 * and 0.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import app.chat.FlowChannels

suspend fun CollectChatFlowFirst(viewModel: ChatViewModel) {
    FlowChannels.responseFlow.collect(ChatViewModelFlowCollector(viewModel, 0))
}
