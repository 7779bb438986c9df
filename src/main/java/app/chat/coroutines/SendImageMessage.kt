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
