package app.collect

import ai.braw.aichat.ui.chatsetting.ChatSettingViewModel
import app.logging2.Logger2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects app.chat.FlowChannels' shared flows for a view model. Kind 3: the chat settings screen hears the
 * "conversation messages cleared" events (statusFlow, the conversation id); the settings page shows no messages,
 * so the event is only logged.
 */
class ViewModelFlowCollector(
    private val viewModel: ChatSettingViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        Logger2.log("AiChat.ChatSettingViewModel", "statusFlow collect kind=$kind conversationId=$value current=${viewModel.conversationId}")
    }
}
