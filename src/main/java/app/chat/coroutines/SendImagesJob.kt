/*
 * Builds one ChatMessage per image path through ChatHelper.sendImage for the logged-in user, shows
 * each one in the open page when it belongs to the same conversation, and then hands the whole
 * batch to SendImageMessage on Dispatchers.IO.
 */
package app.chat.coroutines

import ai.braw.aichat.remote.model.PriNumInfo
import ai.braw.aichat.ui.chat.ChatViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.libchatinput.model.FileItem
import ai.braw.libmessagelist.commons.models.ChatMessage
import app.chat.ChatHelper
import app.logging2.Logger2
import kotlinx.coroutines.withContext

// Saves one image message per path locally, then sends them to the server in the background.
class SendImagesJob(
    private val imagePaths: List<String>,
    private val sentConversationId: Long,
    private val fileItemArg: FileItem,
    private val captionArg: String,
    private val viewModelArg: ChatViewModel,
    private val info: PriNumInfo,
) {
    suspend fun run() {
        val user = BaseApplication.instance.user
        // An empty userId ends the job before any message is built or sent, so the toLong() call
        // below is never reached with an empty id.
        if (user.userId.isEmpty()) {
            Logger2.warn("AiChat.ChatViewModel", "userId empty")
            return
        }
        Logger2.info("AiChat.ChatViewModel", "tagSendMessage 1、saveImageMessage to local")
        val msgList = ArrayList<ChatMessage>()
        imagePaths.forEach { imagePath ->
            val message = ChatHelper.sendImage(
                sentConversationId,
                user.userId.toLong(),
                fileItemArg.filePath,
                captionArg,
                imagePath,
            )
            // The page state is updated only while the view model still shows the sent
            // conversation, but the message is still collected and sent either way.
            if (viewModelArg.isSameConversation(sentConversationId)) {
                viewModelArg.pageState.value = message
            }
            msgList.add(message)
        }
        withContext(kotlinx.coroutines.Dispatchers.IO) { SendImageMessage(info, imagePaths, msgList).run() }
    }
}
