/*
 * Asks for a pin change by emitting the conversation id paired with the wanted state on the shared
 * event channel.
 */
package app.chatsetting.broadcast

import ai.braw.aichat.ui.chatsetting.ChatSettingViewModel
import app.chat.FlowChannels
import app.logging2.Logger2

class PinConversationLambda(
    private val viewModel: ChatSettingViewModel,
    private val pinned: Boolean,
) {
    suspend operator fun invoke() {
        Logger2.d(
            "AiChat.ChatSettingViewModel",
            "pinConversation pinFrom=${viewModel.loading.value}, pinTo=$pinned"
        )
        // Emits nothing when pinned already equals loading, so a repeated request sends no event.
        if (pinned == viewModel.loading.value) return
        FlowChannels.eventChannel.emit(viewModel.conversationId to pinned)
    }
}
