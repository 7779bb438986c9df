/*
 * Handles the chat screen's callbacks: the result of the contact picker, which is used to forward
 * the selected messages, plus the click, long-click, status-view, call-record and lock-number
 * events from the message list adapter. Every handler reads or drives state held by the
 * ChatActivity passed in, such as its view model, adapter, binding and the list of selected
 * message contents. Forwarding runs in the view model's scope on the IO dispatcher, and
 * lock-number work runs in the activity's lifecycle scope. Image preview hands its data to the
 * preview screen through a builder config that is filled before that activity starts.
 */
package app.chat.coroutines

import ai.braw.aichat.helper.imagepreview.activity.CustomLargerAct
import ai.braw.aichat.helper.imagepreview.bean.ImageBean
import ai.braw.aichat.helper.imagepreview.imageloader.GlideImageLoader
import ai.braw.aichat.ui.chat.ChatActivity
import ai.braw.common.model.ContactItem
import ai.braw.libmessagelist.commons.models.ChatMessage
import ai.braw.libmessagelist.commons.models.MessageContent
import ai.braw.libmessagelist.commons.models.MessageType
import ai.braw.libmessagelist.messages.MsgListAdapter
import app.info.IAiCall
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.ui.binding2.ChatBaseBinding
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import larger.newLargerBuilder
import app.logging2.Logger2
import app.phonenumber.dialog.PhoneNumberDialogs.checkPhoneNumberAndRun
import popup.showPopupMenu
import java.util.ServiceLoader

@Suppress(
    "UNCHECKED_CAST",
    "RedundantCast",
)
class ChatActivityListener(
    private val activity: ChatActivity,
) : ActivityResultCallback<ActivityResult>,
    MsgListAdapter.OnMsgClickListener<ChatMessage>, MsgListAdapter.OnMsgLongClickListener<ChatMessage>,
    MsgListAdapter.OnMsgStatusViewClickListener<ChatMessage>,
    MsgListAdapter.OnCallRecordTransClickListener,
    MsgListAdapter.OnLockNumberClickListener {
    /**
     * Acts only on RESULT_OK with a non-null data intent, so a cancelled picker leaves selection
     * mode as it is.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                // 处理返回的联系人列表
                val selectContactList = intent.getParcelableArrayListExtra<ContactItem>(
                    "selectContactList"
                )
                // A missing contact list becomes empty, so no contact is picked and nothing below
                // runs.
                val contactList = selectContactList?.toMutableList() ?: mutableListOf()

                // 获取选择的号码
                val fullFromNumber = intent.getStringExtra("fullFromNumber") ?: ""
                // Missing numbers fall back to empty strings rather than null.
                val fullTargetNumber = intent.getStringExtra("fullTargetNumber") ?: ""

                // 获取第一个联系人作为目标
                val selectTargetContact = contactList.firstOrNull()
                // Only the first selected contact receives the messages; any other contacts in the
                // list are ignored.
                selectTargetContact?.let { contact ->
                    // 联系人ID无效时按目标号码新建联系人
                    val finalContact = if (contact.contactId < 0L) {
                        ContactItem(phone = fullTargetNumber)
                    } else {
                        contact
                    }

                    // 转发消息到选择的联系人
                    val viewModel = activity.mViewModel
                    val msgContentList = activity.msgContentList
                    Logger2.log(
                        "AiChat.ChatViewModel",
                        "forwardMessages selectTargetContact=$finalContact, selectFromNumber=$fullFromNumber, msgContentList=$msgContentList"
                    )
                    // With no selected contents nothing is sent, but selection mode is still left
                    // below.
                    if (msgContentList.isNotEmpty()) {
                        // The sender number info is looked up on the calling thread before the IO
                        // coroutine starts, and the same value is used for every forwarded
                        // message.
                        val numberInfo = viewModel.findPriNumInfo(fullFromNumber)
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.forwardMessagesCoroutine(finalContact, fullFromNumber, msgContentList, numberInfo)
                        }
                    }

                    // 退出选择模式
                    activity.adapter.disableSelectionMode()
                    // Runs after disableSelectionMode so the activity refreshes against the
                    // already cleared state; it does not wait for the forward to finish.
                    activity.updateSelectionMode()
                }
            }
        }
    }
    override fun onCallRecordTransClick(callId: Long){
        // first() throws NoSuchElementException when no IAiCall provider is registered.
        val aiCall = ServiceLoader.load(IAiCall::class.java).first()
        val supportFragmentManager = activity.supportFragmentManager
        // The call id is passed on as its decimal string.
        aiCall.showCallAiHistory(activity, supportFragmentManager, callId.toString())
    }
    override fun onLockNumberClick(){
        // The loading view is shown at once, before lockNumber is launched; the launched job is
        // cancelled along with the activity's lifecycle.
        activity.loading?.show()
        activity.lifecycleScope.launch {
            activity.lockNumber()
        }
    }

    override fun onMessageClick(message: ChatMessage,view:View){
        Logger2.log("AiChat.ChatActivity", "messageReceivedFlow collect message ${message.msgType}")
        // Only image messages open a preview; any other type returns here.
        when(message.msgType){
            MessageType.RECEIVE_IMAGE, MessageType.SEND_IMAGE -> {}
            else -> return
        }
        message.let { msg->
            Logger2.log("AiChat.ChatActivity","image message is ${msg}")
            val chatView = (activity.mBinding as ChatBaseBinding).chatView
            val chatInputEdit = chatView.getChatInputView()?.inputView
            // Focus is cleared from the input box before the preview opens.
            if(chatInputEdit?.hasFocus() == true){
                chatInputEdit?.clearFocus()
            }
            val largerBuilder = newLargerBuilder()
            val imageLoader = GlideImageLoader(activity)
            val largerConfig = largerBuilder.config
            largerConfig?.imageLoad = imageLoader
            // The preview animation lasts 300 ms.
            largerConfig?.duration = 300L
            // The tapped view must be an ImageView or this cast throws; it is paired with the
            // single entry of data set below.
            largerConfig?.images = mutableListOf(view as ImageView)
            val largerBean = ImageBean()

            (msg.msgContent as MessageContent.Image).let {
                when(msg.msgType){
                    MessageType.SEND_IMAGE -> {
                        // A sent image with a local file path uses that file for both the full
                        // image and the thumbnail, e.g. imageFilePath "/x.jpg" gives fullUrl and
                        // thumbnailsUrl "/x.jpg". An empty path falls back to the remote URLs, as
                        // for received images.
                        if(it.imageFilePath.isNotEmpty()){
                            largerBean.fullUrl = it.imageFilePath
                            largerBean.thumbnailsUrl = it.imageFilePath
                        }else{
                            largerBean.fullUrl = it.originImgUrl
                            largerBean.thumbnailsUrl = it.thumbnailUrl
                        }
                    }
                    else ->{
                        largerBean.fullUrl = it.originImgUrl
                        largerBean.thumbnailsUrl = it.thumbnailUrl
                    }
                }
            }
            largerConfig?.data = mutableListOf(largerBean)
            // The intent carries no extras; the preview data reaches that screen only through the
            // builder config filled above.
            activity.startActivity(Intent(activity, CustomLargerAct::class.java))
        }
    }
    override fun onMessageLongClick(view: View, message: ChatMessage) {
        // Text messages get the text options menu and image messages the other options menu; for
        // any other type the id is null and no menu is shown.
        val menuResId = when (message.msgType) {
            MessageType.SEND_TEXT, MessageType.RECEIVE_TEXT -> R.menu.message_text_options
            MessageType.SEND_IMAGE, MessageType.RECEIVE_IMAGE -> R.menu.message_other_options
            else -> null
        }
        menuResId?.let { resId ->
            showPopupMenu(view, resId) {
                // The chosen item and the pressed message go to the activity to handle.
                activity.onMessageMenuItemClick(it, message)
            }
        }
    }
    override fun onStatusViewClick(message: ChatMessage) {
        checkPhoneNumberAndRun(activity) {
            // Resending is passed as the block to checkPhoneNumberAndRun rather than called
            // directly.
            activity.resendMessage(message)
        }
    }

}
