/*
 * Sends already-built image messages to a list of target phones. run() wraps the stored message
 * list in a Ref.ObjectRef and hands it to the private function. That function logs the step and
 * passes the list and phones to ChatHelper.sendImageMessages.
 */
package app.chat.coroutines

import ai.braw.aichat.remote.model.PriNumInfo
import ai.braw.libmessagelist.commons.models.ChatMessage
import kotlin.jvm.internal.Ref
import app.chat.ChatHelper
import app.util.LogTags

private suspend fun sendImageMessage(priNumInfo: PriNumInfo, targetPhones: List<String>, mediaMessages: Ref.ObjectRef<List<ChatMessage>>) {
    LogTags.info("AiChat.ChatViewModel", "tagSendMessage 2、sendImageMessage to server")
    ChatHelper.sendImageMessages(priNumInfo, targetPhones, mediaMessages.element)
}

/** SendImagesJob's step 2: sends the image messages already saved locally to the server. */
class SendImageMessage(
    private val info: PriNumInfo,
    private val targetPhones: List<String>,
    private val messages: List<ChatMessage>,
) {
    suspend fun run() {
        // The ref only carries the list; its element is read once when the messages are sent.
        val mediaMessages = Ref.ObjectRef<List<ChatMessage>>()
        mediaMessages.element = messages
        sendImageMessage(info, targetPhones, mediaMessages)
    }
}
