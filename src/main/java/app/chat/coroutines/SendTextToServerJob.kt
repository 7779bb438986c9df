/*
 * Logs the second send step, then passes the strings and their matching ChatMessage list to
 * ChatHelper.sendTextMessages and suspends until it returns.
 */
package app.chat.coroutines

import ai.braw.aichat.remote.model.PriNumInfo
import ai.braw.libmessagelist.commons.models.ChatMessage
import app.chat.ChatHelper
import app.logging2.Logger2
class SendTextToServerJob(
    private val info: PriNumInfo,
    private val messageList: List<String>,
    private val messages: List<ChatMessage>,
) {
    suspend fun run() {
        Logger2.info("AiChat.ChatViewModel", "tagSendMessage 2、sendTextMessage to server")
        ChatHelper.sendTextMessages(
            info,
            messageList,
            messages,
        )
    }
}
