/*
 * Acts as the callback for a send-permission check. When refused, it posts the excessive-sending
 * string through postToUiThread. When allowed, it sends the image file to the target phones,
 * stamped with the current time.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.libchatinput.model.FileItem
import com.aiphone.secondphonenumber.R
import datetime.toTimeString
import app.util.postToUiThread
class FileSendCallback(private val viewModel: ChatViewModel, private val file: FileItem) : (Boolean) -> Unit {
    override fun invoke(allow: Boolean) {
        if (!allow) {
            BaseApplication.instance.postToUiThread(BaseApplication.instance.getString(R.string.excessive_sending))
        } else {
            // Nothing is sent without a conversation, and priNumInfo must already hold a value.
            viewModel.conversation?.let { it1 ->
                viewModel.sendImageMessage(file, it1.conId, viewModel.priNumInfo.value!!, viewModel.getTargetPhones(), System.currentTimeMillis().toTimeString()) } }
    }
}
