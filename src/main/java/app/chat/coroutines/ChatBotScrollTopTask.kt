package app.chat.coroutines

import ai.braw.aichat.ui.chatbot.ChatBotActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.ChatPageBaseBinding

/**
 * Scrolls the chat bot message list back to the top.
 * Un-merged from app.subscribe.TaskDispatcher (taskType 3); params as it passed them.
 */
class ChatBotScrollTopTask(
    @JvmField val params: Any?
) : java.lang.Runnable {

    override fun run() {
            val chatBotActivity = params as ChatBotActivity
            ((chatBotActivity.mBinding as ChatPageBaseBinding).messageList.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(0, 0)
    }
}
