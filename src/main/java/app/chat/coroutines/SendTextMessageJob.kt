/*
 * Turns each string in textList into a ChatMessage through ChatHelper.sendText for the logged-in
 * user, then suspends while SendTextToServerJob delivers them on Dispatchers.IO. textArg, textArg2
 * and the signature info are shared by every message; only the text changes.
 */
package app.chat.coroutines

import ai.braw.aichat.remote.model.PriNumInfo
import ai.braw.aichat.ui.chat.ChatViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.libmessagelist.commons.models.ChatMessage
import app.chat.ChatHelper
import app.logging2.Logger2
import kotlinx.coroutines.withContext

class SendTextMessageJob(
    private val textList: List<String>,
    private val sentConversationId: Long,
    private val textArg: String,
    private val viewModelArg: ChatViewModel,
    private val textArg2: String,
    private val info: PriNumInfo,
) {
    suspend fun run() {
        val user = BaseApplication.instance.user
        // With no userId nothing is built or sent, and the toLong() call below is never reached.
        if (user.userId.isEmpty()) {
            Logger2.warn("AiChat.ChatViewModel", "userId empty")
            return
        }
        Logger2.info("AiChat.ChatViewModel", "tagSendMessage 1、saveTextMessage to local")
        val msgList = ArrayList<ChatMessage>()
        textList.forEach { text ->
            val message = ChatHelper.sendText(
                sentConversationId,
                user.userId.toLong(),
                textArg,
                viewModelArg.signatureInfo.value?.messageSignatureInfo,
                textArg2,
                text,
            )
            msgList.add(message)
            if (viewModelArg.isSameConversation(sentConversationId)) {
                viewModelArg.pageState.value = message
            }
        }
        // msgList matches textList in size and order, with one message per string, so the two
        // lists are passed together.
        withContext(kotlinx.coroutines.Dispatchers.IO) { SendTextToServerJob(info, textList, msgList).run() }
    }
}
