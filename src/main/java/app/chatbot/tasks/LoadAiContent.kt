/*
 * Handles one user text. It saves the text as a sent message on the IO dispatcher through
 * SendTextMessageSave, resets the view model's streaming state, posts the text to the stream
 * endpoint with callbacks, then publishes the saved message. The reset comes before the request so
 * that ReceiveTextMessage finds no lastMessage and starts a new bot reply.
 */
package app.chatbot.tasks

import ai.braw.aichat.ui.chatbot.ChatBotViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.libmessagelist.commons.models.ChatMessage
import app.callback.ViewModelCallback
import app.network3.HttpRequestHelper
import app.util.LogTags
import app.logging2.Logger2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Saves the user's text, then starts the streamed AI reply request for it.
 */
class LoadAiContent(
    private val viewModel: ChatBotViewModel,
    private val text: String
) {
    suspend fun run() {
        val userInfo =
            BaseApplication.getInstance().currentUser
        // An empty user id stops here with only a log, so nothing is saved or sent and
        // SendTextMessageSave never has to parse an empty id.
        if (userInfo.userId.length == 0) {
            val logChars = LogTags.chars
            Logger2.error("AiChat.ChatBotViewModel", "userId empty")
        } else {
            val result = Ref.ObjectRef<ChatMessage>()

            withContext(Dispatchers.IO) { SendTextMessageSave(result, viewModel, userInfo, text).run() }

            val logChars = LogTags.chars
            Logger2.debug("AiChat.ChatBotViewModel", "loadAiContent text=$text")
            viewModel.isGenerating.setValue(true)
            viewModel.lastMessage = null
            val buffer = viewModel.streamBuffer
            buffer.setLength(0)

            // pending text is sent ahead of the new text
            val s = if (viewModel.pendingText.length > 0) {
                // For example, pending "hi" and text "there" give "hi", a newline, then "there".
                viewModel.pendingText + "\n" + text
            } else {
                text
            }

            HttpRequestHelper.postJsonObject(
                "/phone/ai/chat/v1/stream",
                JSONObject(mapOf("aiContent" to s)),
                ChatStreamCallback(viewModel, 0),
                ViewModelCallback(viewModel, 17),
                ChatStreamCallback(viewModel, 1)
            )
            viewModel.botReply.setValue(result.element)
        }
    }
}
