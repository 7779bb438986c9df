/*
 * Models one chat message with its sender, content, type, status and conversation links, and works
 * out the text to show for it. messageShowContent picks one of two blocked-SMS tips from the
 * current user's subscription state, read from the application instance, and uses the content
 * preview for every other type. isGroup marks a message as part of a group when it has a non-blank
 * group session.
 */
package ai.braw.libmessagelist.commons.models

import ai.braw.common.base.app.BaseApplication
import app.logging2.Logger2
import ai.braw.libmessagelist.commons.models.MessageContentExtensions.preview
import app.util.getStringRes
import com.aiphone.secondphonenumber.R

data class ChatMessage(
    val msgId: Long,
    val fromUser: ChatUser,
    val time: Long,
    var msgContent: MessageContent,   //消息正文
    val msgType: MessageType,
    var msgStatus: MessageStatus,
    val receivedTime: Long = 0,   //接收到消息时间
    val extras:HashMap<String, String>? = null,
    val conId: Long,    //会话id
    val groupSession: String? = null,   //群session
    val phoneNumber: String? = null,   //消息关联电话号码
    val groupSendStatus: String = "",
    var groupPhoneNumbers: String = "",
) {


    /**
     * This is recomputed on every read, so each read of a blocked message logs the subscription
     * flags again.
     */
    val messageShowContent: String
        get() {
            val showContent: String
            if (msgType == MessageType.RECEIVE_CHAT_BLOCKED_TEXT_SMS) {
                val userInfo = BaseApplication.getInstance().user
                Logger2.log("ChatMessage", "hasEffectiveSubscribe = ${userInfo.hasEffectiveSubscribe()}, isFreeTrial = ${userInfo.isFreeTrial()}")
                // Only an effective subscription that is not a free trial gets the unblocked tip,
                // filled with the user's first valid number. A trial or no subscription gets the
                // blocked tip.
                if (userInfo.hasEffectiveSubscribe() && !userInfo.isFreeTrial()) {
                    showContent =
                        getStringRes(R.string.text_sms_unblocked_tip).format(userInfo.getFirstValidNumberFromNumberList())
                } else {
                    showContent = getStringRes(R.string.text_sms_blocked_tip)
                }
            } else {
                showContent = preview()
            }
            return showContent
        }

    fun isGroup():Boolean{
        // A null, empty or whitespace-only session means the message is not a group message.
        return groupSession != null && !groupSession.isBlank()
    }
}
