/*
 * Applies an updated message to the chat adapter. When the screen was opened with an original
 * conversation id and the message was sent successfully, the handler clears that conversation's
 * draft and closes the other chat screens.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.libmessagelist.commons.models.ChatMessage
import ai.braw.libmessagelist.commons.models.MessageStatus
import androidx.lifecycle.viewModelScope
import app.logging2.Logger2
import kotlinx.coroutines.launch

class MessageUpdateHandler(
    private val activity: ChatActivity
) : (ChatMessage) -> Unit {
    override fun invoke(value: ChatMessage) {
        value.apply {
            Logger2.info("AiChat.ChatActivity", "receiver updateMessage $this")
            activity.adapter.updateMessage(this)
            // A missing extra defaults to 0, which takeIf turns into null, so screens opened
            // without it skip the cleanup.
            val id = activity.intent.getLongExtra("ori_conversion_id", 0L).takeIf { it != 0L }
            if (id != null && msgStatus.value == MessageStatus.SEND_SUCCEED.value) {
                activity.mViewModel.apply {
                    if (id != 0L) {
                        // The draft is overwritten with an empty string and the current time as
                        // its timestamp.
                        viewModelScope.launch { useCase.chatConversationDao.updateDraftMessage(id, "", System.currentTimeMillis()) }
                    }
                }
                // Every other ChatActivity in the application's activity stack is finished,
                // leaving this one as the remaining chat screen.
                BaseApplication.getInstance().activityStack.filterIsInstance(ChatActivity::class.java)
                    .filterNot { chatActivity -> chatActivity == activity }
                    .forEach { chatActivity ->
                        chatActivity.finish()
                    }
            }
        }
    }
}
