/*
 * Applies values observed on the chat screen to its views. The integer kind fixed at construction
 * chooses the action. Each kind casts the incoming value to the type it expects, so a value of
 * another type throws ClassCastException. Kind 7 also drives message location: it asks the view
 * model for older pages until the target id shows up in its loading state. Kind 8 then schedules
 * the scroll to that message.
 */
package app.chat.coroutines

import ai.braw.aichat.remote.model.PriNumInfo
import ai.braw.aichat.ui.chat.ChatActivity
import ai.braw.common.model.CallInfo
import ai.braw.common.model.MessageSignatureInfo
import ai.braw.libmessagelist.commons.models.ChatMessage
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.info.IAiCall
import unnamed.load
import app.ui.binding2.ChatBaseBinding
import app.logging2.Logger2
import app.util.PhoneNumberUtils2.findCallingCodePrefix
import app.util.PhoneNumberUtils2.formatInternationalCached
import app.util.PhoneNumberUtils2.getCountryCode
import app.util.getStringRes
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatActivityHandler(
    private val activity: ChatActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * Read through the activity on each access rather than cached; the cast throws if the activity
     * holds another binding type.
     */
    private val binding: ChatBaseBinding
        get() = activity.mBinding as ChatBaseBinding

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (value as Boolean?).also { isDeleteAllMessages ->
                Logger2.info("AiChat.ChatActivity", "receiver isDeleteAllMessages $isDeleteAllMessages")

                // Null and false are ignored. Only an explicit true clears the list and launches
                // the cleared-messages coroutine in the view model scope.
                if (isDeleteAllMessages == true) {
                    activity.adapter.clear()
                    activity.mViewModel.apply {
                        viewModelScope.launch { MessagesClearedCoroutine(this@apply).run() }
                    }
                }
            }

            1 -> (value as MessageSignatureInfo).let {
                binding.chatView.setMessageSignature(it.messageSignatureInfo)
            }

            2 -> (value as String).apply {
                binding.chatView.getChatInputView()?.inputView?.setText(this)
            }

            3 -> (value as PriNumInfo).let {
                Logger2.debug("AiChat.ChatActivity", "receiver privateNumberInfo $it")
                activity.titleBarTitleFrom.text = String.format(getStringRes(R.string.aichat_conv_title_format), formatInternationalCached(it.phoneNumber))
            }

            4 -> (value as String).apply {
                Logger2.info("AiChat.ChatActivity", "receiver displayName $this")
                activity.titleBarTitleName.text = this
            }

            5 -> (value as Boolean).also { isContentChange ->
                if (isContentChange) {
                    activity.adapter.notifyDataSetChanged()
                }
            }

            6 -> (value as Boolean?).also { refreshComplete ->
                Logger2.info("AiChat.ChatActivity", "receiver refreshComplete $refreshComplete")
                // Unlike kind 0, a null value throws here.
                if (refreshComplete!!) {
                    binding.chatView.getPtrLayout()?.refreshComplete()
                }
            }

            7 -> (value as List<ChatMessage>).also { currentPageMessages ->
                Logger2.info("AiChat.ChatActivity", "receiver currentPageMessages $currentPageMessages")

                // Measured before appending, so only the first page loaded into an empty list
                // scrolls to the newest message and restores the saved draft text.
                val isMessageEmpty = activity.adapter.itemCount == 0
                activity.adapter.addToEnd(currentPageMessages)

                if (isMessageEmpty) {
                    activity.adapter.layoutManager.scrollToPosition(0)
                    activity.scrollToBottomDelayed()
                    binding.chatInput.inputView.setText(activity.mViewModel.draftText)
                }

                binding.chatInput.updateLatestMessages(activity.adapter.fetchLatestFiveMessagesWithPrefixes())

                /**
                 * 定位消息：当前页没有目标消息时继续加载更多
                 */
                activity.mViewModel.apply {
                    // Zero means there is no target message, and only a false sending state means
                    // the search is still open (null also skips). Example: if target 42 is absent,
                    // loadPreviousMessages is called; once 42 is present, sendingState is set to
                    // true, which stops further loading on later pages.
                    if (lastLoadedId != 0L) {
                        if (sendingState.value == false) {
                            Logger2.info("AiChat.ChatViewModel", "locateMessageInChat locateMessageId=$lastLoadedId")
                            val entryMessage =
                                (loadingState.value as List<ChatMessage>?).orEmpty().any { it.msgId == lastLoadedId }

                            if (!entryMessage) {
                                Logger2.info("AiChat.ChatViewModel", "locateMessageInChat loadMore currentPage=$pageNumber")
                                loadPreviousMessages()
                            } else {
                                Logger2.info("AiChat.ChatViewModel", "locateMessageInChat found currentPage=$pageNumber")
                                sendingState.setValue(true)
                            }
                        }
                    }
                }
            }

            8 -> (value as Boolean?).also { locateMessageIsLoaded ->
                Logger2.info("AiChat.ChatActivity", "receiver locateMessageIsLoaded $locateMessageIsLoaded")
                if (locateMessageIsLoaded == true) {
                    // The scroll runs 300 ms later on the message list's handler, through
                    // ScrollRunnable kind 1.
                    binding.msgList.postDelayed(ScrollRunnable(activity, 1), 300L)
                }
            }

            9 -> (value as ChatMessage).apply {
                Logger2.info("AiChat.ChatActivity", "receiver sendMessage $this")
                // A message without a group session is always inserted. A grouped one is inserted
                // only when the list is empty or the newest item belongs to another session.
                // Example: newest item in session A and an incoming message in A adds nothing.
                if (groupSession.isNullOrEmpty()) {
                    activity.adapter.addToStart(this, true)
                } else {
                    val isSessionChanged =
                        activity.adapter.messageList
                            .getOrNull(0)
                            ?.let {
                                it.groupSession != groupSession
                            } ?: true

                    if (isSessionChanged) {
                        activity.adapter.addToStart(this, true)
                    }
                }

                binding.chatInput.updateLatestMessages(activity.adapter.fetchLatestFiveMessagesWithPrefixes())
            }

            10 -> (value as Boolean?).also { isSupportSendSMS ->
                Logger2.info("AiChat.ChatActivity", "receiver isSupportSendSMS $isSupportSendSMS")
                // Null throws; false uses GONE, so the input bar takes no space.
                binding.chatInput.visibility = if (isSupportSendSMS!!) View.VISIBLE else View.GONE
            }

            11 -> (value as View).apply {
                // first() throws if targetContacts is empty. Country code and calling-code prefix
                // are computed for both the destination and the sending number.
                val phoneNumber = activity.mViewModel.targetContacts.first().phone
                val fromPhoneNumber = activity.mViewModel.fromPhoneNumber

                val callInfo = CallInfo(
                    getCountryCode(phoneNumber).toString(),
                    findCallingCodePrefix(phoneNumber).toString(),
                    getCountryCode(fromPhoneNumber).toString(),
                    findCallingCodePrefix(fromPhoneNumber).toString()
                )
                load(IAiCall::class.java).startCallWithPermission(activity, callInfo)
            }

            12 -> (value as Boolean).also { isUpgradeShown ->
                activity.loading?.dismiss()
                if (isUpgradeShown) {
                    activity.removeBlockedMessages()
                } else {
                    Logger2.info("AiChat.ChatActivity", "Lock number clicked but no upgrade dialog shown")
                }
            }

            else -> (value as Boolean).also { isAttachmentGuideShown ->
                if (isAttachmentGuideShown) {
                    // The reload runs on the main dispatcher in the activity's lifecycle scope, so
                    // it is cancelled when the activity is destroyed.
                    activity.lifecycleScope.launch(Dispatchers.Main) { activity.loadMessages() }
                }
            }
        }
    }
}
