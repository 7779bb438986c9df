/*
 * Collects FlowChannels.statusFlow into a ChatViewModelFlowCollector built with the view model and
 * 1.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import app.chat.FlowChannels

suspend fun CollectChatFlowSecond(viewModel: ChatViewModel) {
    FlowChannels.statusFlow.collect(ChatViewModelFlowCollector(viewModel, 1))
}
