/*
 * Applies one streamed chunk of the bot reply under a mutex taken from viewModel.job, so chunks
 * from concurrent callers are applied one at a time. viewModel.lastMessage carries the reply
 * between calls, and null means no reply row exists yet. LoadAiContent clears it before each
 * request, so every request starts a fresh reply.
 */
package app.chatbot.tasks

import ai.braw.aichat.ui.chatbot.ChatBotViewModel
import ai.braw.libmessagelist.commons.models.MessageContent
import ai.braw.libmessagelist.commons.models.MessageStatus
import ai.braw.libmessagelist.commons.models.MessageType
import app.util.LogTags
import app.logging2.Logger2
import java.util.UUID

/**
 * Stores or updates the streamed bot reply while holding the view model's lock.
 * While streaming, the first chunk creates the message and later chunks replace its text;
 * once finished, the message is marked as received and persisted.
 */
class ReceiveTextMessage(
    private val viewModel: ChatBotViewModel,
    private val isFinished: Boolean,
    private val text: String
) {
    suspend fun run() {
        val mutex = viewModel.job
        // Locked with no owner; the finally block releases it on every exit, including the early
        // returns below.
        mutex.lock(null)
        try {
            if (!isFinished) {
                val lastMessage = viewModel.lastMessage
                if (lastMessage == null) {
                    // The random UUID's high 64 bits serve as the message id, so the id may be
                    // negative.
                    val mostSignificantBits = UUID.randomUUID().mostSignificantBits
                    val logChars = LogTags.chars
                    Logger2.info(
                        "AiChat.ChatBotViewModel",
                        "receiveTextMessage 1、start saveTextMessage msgId=$mostSignificantBits"
                    )
                    val repository = viewModel.repository
                    val conversation = viewModel.conversation!!
                    val conId = conversation.conId
                    val msgType = MessageType.RECEIVE_CHAT_BOT_TXT.value
                    val msgStatus = MessageStatus.RECEIVE_GOING.value
                    val currentTimeMillis = System.currentTimeMillis()
                    // 100L is the sender id used for the chat bot
                    val savedMessage = repository.insertTextMessage(
                        conId, 100L, mostSignificantBits, msgType,
                        msgStatus, currentTimeMillis, text
                    )
                    viewModel.lastMessage = savedMessage
                    // Returning here means the first chunk is only inserted and posted to
                    // botReply, not to suggestions.
                    viewModel.botReply.postValue(viewModel.lastMessage!!)
                    return
                }
                // Each later chunk replaces the whole text in memory only; nothing is written to
                // the repository until the finished call.
                lastMessage.msgContent = MessageContent.Text(text)
                viewModel.suggestions.postValue(viewModel.lastMessage!!)
            } else {
                // A finish with no reply started has nothing to update and returns, still
                // unlocking.
                val message = viewModel.lastMessage ?: return
                val logChars = LogTags.chars
                Logger2.info("AiChat.ChatBotViewModel", "receiveTextMessage 2、finish updateMessage msgId=${message.msgId}")
                message.msgStatus = MessageStatus.RECEIVE_SUCCEED
                val repository = viewModel.repository
                val msgId = message.msgId
                val msgStatus = message.msgStatus
                val msgContent = message.msgContent
                repository.updateMessage(msgId, msgStatus, msgContent)
                viewModel.suggestions.postValue(message)
            }

        } finally {
            mutex.unlock(null)
        }
    }
}
