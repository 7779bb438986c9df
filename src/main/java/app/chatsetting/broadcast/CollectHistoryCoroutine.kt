/*
 * Feeds each status emitted on FlowChannels.statusFlow into a ViewModelFlowCollector bound to the
 * view model, suspending while it collects.
 */
package app.chatsetting.broadcast

import ai.braw.aichat.ui.chatsetting.ChatSettingViewModel
import app.chat.FlowChannels
import app.collect.ViewModelFlowCollector

class CollectHistoryCoroutine(
    private val viewModel: ChatSettingViewModel,
) {

    suspend fun run() {
        FlowChannels.statusFlow.collect(ViewModelFlowCollector(viewModel, 3))
    }
}
