/*
 * Collects the shared response flow, passing each value to a BroadcastContactUpdateCollector for
 * the given view model.
 */
package app.chatsetting.broadcast

import ai.braw.aichat.ui.chatsetting.ChatBroadCastContactViewModel
import app.chat.FlowChannels

class BroadcastFlowCollector(private val viewModel: ChatBroadCastContactViewModel) {
    suspend fun collectResponses() {
        FlowChannels.responseFlow.collect(BroadcastContactUpdateCollector(viewModel))
    }
}
