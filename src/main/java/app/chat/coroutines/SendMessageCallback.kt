/*
 * Acts as the (Boolean) -> Unit answer to a send check. A refusal shows the excessive_sending text
 * and reports false. Approval sends the text to the current conversation and reports true.
 */
package app.chat.coroutines

import ai.braw.aichat.remote.model.PriNumInfo
import ai.braw.aichat.ui.chat.ChatViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.libmessagelist.commons.models.ChatMessage
import app.util.postToUiThread
import com.aiphone.secondphonenumber.R
import datetime.toTimeString

class SendMessageCallback(
    private val callback: ((Boolean) -> Unit)?,
    private val viewModel: ChatViewModel,
    private val text: String,
    private val messages: List<String>,
) : (Boolean) -> Unit {
    override fun invoke(canSend: Boolean) {
        if (!canSend) {
            BaseApplication.instance.postToUiThread(BaseApplication.instance.getString(R.string.excessive_sending))
            callback?.invoke(false)
            return
        }
        viewModel.conversation?.let { conversation ->
            val xxTime = System.currentTimeMillis().toTimeString()
            val conId = conversation.conId
            // The unchecked cast throws if priNumInfo holds null or a value of another type.
            val priNumInfo = viewModel.priNumInfo.value as PriNumInfo
            viewModel.sendTextMessage(
                text,
                conId,
                priNumInfo,
                messages,
                xxTime,
            )
        }
        // True is reported even when conversation is null and nothing was sent.
        callback?.invoke(true)
    }
}
