/*
 * Asks for the conversation's history to be cleared by emitting its conversationId on the shared
 * FlowChannels status channel.
 */
package app.chatsetting.broadcast

import ai.braw.aichat.ui.chatsetting.ChatSettingViewModel
import app.chat.FlowChannels
import app.logging2.Logger2
class ClearHistoryCoroutine(
    private val viewModel: ChatSettingViewModel,
) {

    suspend fun run() {
        Logger2.debug("AiChat.ChatSettingViewModel", "clearChatHistory")
        FlowChannels.statusChannel.emit(viewModel.conversationId)
    }
}
