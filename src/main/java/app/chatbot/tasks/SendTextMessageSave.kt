/*
 * Inserts the user's outgoing text into the repository for the current conversation, marked as a
 * successfully sent text with a random id and the current time. It hands the stored message back
 * through the shared reference.
 */
package app.chatbot.tasks

import ai.braw.aichat.ui.chatbot.ChatBotViewModel
import ai.braw.common.model.UserInfo
import ai.braw.libmessagelist.commons.models.ChatMessage
import ai.braw.libmessagelist.commons.models.MessageStatus
import ai.braw.libmessagelist.commons.models.MessageType
import app.util.LogTags
import app.logging2.Logger2
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Saves the user's outgoing text message locally and stores it in [result].
 */
class SendTextMessageSave(
    private val result: Ref.ObjectRef<ChatMessage>,
    private val viewModel: ChatBotViewModel,
    private val userInfo: UserInfo,
    private val text: String
) {
    suspend fun run() {
        val logChars = LogTags.chars
        Logger2.info("AiChat.ChatBotViewModel", "sendTextMessage saveTextMessage to local")
        val repository = viewModel.repository
        // Throws if the view model has no conversation, and nothing is saved then.
        val conversation = viewModel.conversation!!
        val conId = conversation.conId
        // A non-numeric user id makes toLong throw NumberFormatException before any insert.
        val parseLong = userInfo.userId.toLong()
        val mostSignificantBits = UUID.randomUUID().mostSignificantBits
        val msgType = MessageType.SEND_TEXT.value
        val msgStatus = MessageStatus.SEND_SUCCEED.value
        val currentTimeMillis = System.currentTimeMillis()
        // The caller reads result.element only after this returns.
        result.element = repository.insertTextMessage(
            conId, parseLong, mostSignificantBits, msgType,
            msgStatus, currentTimeMillis, text
        )
    }
}
