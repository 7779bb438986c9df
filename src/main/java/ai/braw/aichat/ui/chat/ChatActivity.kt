/*
 * Runs one chat conversation screen: it wires the message list adapter, the chat input and the
 * title bar to listener and handler objects, then reads the launch intent to either reopen a
 * stored conversation or start a new one toward target contacts. View-model LiveData is routed to
 * ChatActivityHandler instances, each built with its own kind number, and the list adapter holds
 * the messages the selection, deletion and blocked-message code act on. Text from the input goes
 * through handleSendToNumber, which checks the sending number first. The companion builds the
 * launch intents whose extras initView reads back.
 */
package ai.braw.aichat.ui.chat

import ai.braw.libchatinput.aireply.AiReplyViewModel
import androidx.lifecycle.ViewModelProvider
import app.chat.coroutines.FileSelectListener
import app.chat.coroutines.RefreshHandler
import app.chat.coroutines.VoicemailTransListener
import app.chat.coroutines.ChatActivityListener
import app.chat.coroutines.ChatActivityHandler
import app.chat.coroutines.MessageMenuAction
import app.chat.coroutines.SubscriptionCheckCoroutine
import ai.braw.aichat.ui.chat.model.MessageContentInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.ContactItem
import ai.braw.common.widget.DialogInfo
import ai.braw.libchatinput.model.FileItem
import ai.braw.libmessagelist.commons.models.ChatMessage
import ai.braw.libmessagelist.commons.models.MessageType
import ai.braw.libmessagelist.messages.MsgListAdapter
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import app.activity.contract.PassThroughIntentContract
import app.core.ImageSizeConfig
import app.dialog.DialogHelper
import app.logging2.Logger2
import app.util.PhoneNumberUtils2
import app.util.getStringRes
import app.util.setOnClick
import check.checkCanSend
import com.aiphone.secondphonenumber.R
import app.info.IContactsModule
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.ChatBaseBinding
import java.util.ServiceLoader.load

@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity<ChatViewModel, ChatBaseBinding>(), View.OnTouchListener {

    /**
     * Launches pass-through intents for the chat's helper jobs; the empty result callback ignores
     * whatever comes back.
     */
    val activityResultLauncher = registerForActivityResult(
        PassThroughIntentContract()
    ) { }

    @JvmField var lastEventTime: Long = 0L

    /**
     * Takes the first IContactsModule implementation found by ServiceLoader; first() throws
     * NoSuchElementException when none is registered, so construction fails without one.
     */
    private val contactsModule = load(IContactsModule::class.java).first()

    private var selectedMessages = listOf<Any>()
    private lateinit var titleNameView: TextView
    lateinit var titleBarTitleFrom: TextView
    private lateinit var inputMethodManager: InputMethodManager
    lateinit var adapter: MsgListAdapter

    override fun initVariableVmId(): Int {
        // data binding variable id of the view model
        return 23
    }

    override fun layoutId(): Int = R.layout.activity_chat

    override fun initView(savedInstanceState: Bundle?) {
        initTitle()

        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        mBinding.chatView.setup()

        // The adapter is created here and never replaced, so every later use of the lateinit
        // adapter (observers, onDestroy, deletion) depends on initView having run first.
        adapter = MsgListAdapter("0", MsgListAdapter.HoldersConfig(), ImageSizeConfig(this))
        mBinding.msgList.setAdapter(adapter)

        val chatListener = ChatActivityListener(this)
        // In selection mode a tap only refreshes the title and action bar, since the adapter
        // tracks the selection itself; outside it the tap goes to the regular message click
        // handling.
        adapter.setOnMsgClickListener { message, view ->
            if (adapter.isSelectedMode) updateSelectedModeView() else chatListener.onMessageClick(message, view)
        }
        // The long click may switch the adapter into selection mode, so the title and action bar
        // are refreshed right after it.
        adapter.setMsgLongClickListener { view, message ->
            chatListener.onMessageLongClick(view, message)
            updateSelectedModeView()
        }

        adapter.setOnAvatarClickListener { }
        adapter.setMsgStatusViewClickListener(chatListener)
        adapter.setVoicemailTransClickListener(VoicemailTransListener(this))
        adapter.setCallRecordTransClickListener(chatListener)
        // Pressing the lock-number button keeps only one blocked message in the list; see
        // refreshBlockedMessages.
        adapter.setOnLockNumberClickListener {
            refreshBlockedMessages()
        }

        mBinding.chatView.getPtrLayout()?.setPtrHandler(RefreshHandler(this, 0))

        mBinding.chatView.setOnTouchListener(this)
        mBinding.chatView.setMenuClickListener(FileSelectListener(this, 0))
        // Every text sent from the input goes through handleSendToNumber rather than straight to
        // the view model.
        mBinding.chatView.getChatInputView()?.onSendTextListener = { text -> handleSendToNumber(text) }
        // The chat input's AI reply panel (its AI bot menu item) asks the AI through its own view model.
        mBinding.chatView.getChatInputView()?.setAiReplyViewModel(ViewModelProvider(this)[AiReplyViewModel::class.java], this)

        // Touching the text field scrolls the list to its newest end; returning false lets the
        // field still take focus and open the keyboard.
        mBinding.chatView.getChatInputView()?.getInputView()?.setOnTouchListener { _, _ ->
            scrollToBottomDelayed()
            false
        }

        var targetContacts: List<ContactItem>? = null
        val conId = intent.getLongExtra("conversation_id", 0L)
        val messageId = intent.getLongExtra("message_id", 0L)
        // A conversation id of 0 means no stored conversation, so the chat is set up from the
        // target contact, sender number and pending content extras instead. For example,
        // createIntent passes only target_contact and from_number, so this branch runs with one
        // target and loads that sender's signature.
        if (conId == 0L) {
            val targetContact = if (intent.hasExtra("target_contact")) intent.getParcelableExtra<ContactItem>(
                "target_contact"
            ) else null
            targetContact?.let {
                mViewModel.targetContacts = listOf(it)
            }
            // When both extras are present, the list overrides the single target_contact set just
            // above; a missing list leaves that single contact in place.
            targetContacts = intent.getParcelableArrayListExtra<ContactItem>("target_contact_list")?.toList()
            targetContacts?.let {
                mViewModel.targetContacts = it
            }
            val fromNumber = intent.getStringExtra("from_number")
            fromNumber?.let {
                mViewModel.fromPhoneNumber = it
                mViewModel.loadMessageSignature(it)
            }
            val sendText = intent.getStringExtra("extra_send_text")
            sendText?.let {
                mViewModel.pendingSendText = it
            }

            val fileItem = intent.getParcelableExtra<FileItem>("extra_send_file_item")
            fileItem?.let {
                mViewModel.fileItem = it
            }
            val inputText = intent.getStringExtra("extra_fill_text")
            inputText?.let {
                mViewModel.keyword = it
            }
        } else {
            // For an existing conversation the message id becomes lastLoadedId; when start() was
            // called without one, getLongExtra returns 0 here.
            mViewModel.defaultConId = conId
            mViewModel.lastLoadedId = messageId
        }
    }

    override fun initObserver() {
        // Each LiveData gets its own handler instance whose kind number selects what it does with
        // the value; kinds 3 to 10 and 0 to 2 are all used here, and kind 11 serves the call
        // button.
        mViewModel.priNumInfo.observe(this, ChatActivityHandler(this, 3)::invoke)
        mViewModel.messagesState.observe(this, ChatActivityHandler(this, 4)::invoke)
        mViewModel.chatState.observe(this, ChatActivityHandler(this, 5)::invoke)
        mViewModel.noMoreData.observe(this, ChatActivityHandler(this, 6)::invoke)
        mViewModel.loadingState.observe(this, ChatActivityHandler(this, 7)::invoke)
        mViewModel.sendingState.observe(this, ChatActivityHandler(this, 8)::invoke)
        mViewModel.pageState.observe(this, ChatActivityHandler(this, 9)::invoke)
        // A non-null error only triggers a full list redraw, for instance to repaint
        // failed-message status.
        mViewModel.errorState.observe(this) { error ->
            if (error != null) adapter.notifyDataSetChanged()
        }
        mViewModel.inboxState.observe(this, ChatActivityHandler(this, 10)::invoke)
        mViewModel.contentState.observe(this, ChatActivityHandler(this, 0)::invoke)
        mViewModel.signatureInfo.observe(this, ChatActivityHandler(this, 1)::invoke)
        mViewModel.sendState.observe(this, ChatActivityHandler(this, 2)::invoke)
    }

    private fun initTitle() {
        val customView = mBinding.titleBar.titleCustomLayout
        titleNameView = customView.findViewById(R.id.tv_name)
        titleBarTitleFrom = customView.findViewById(R.id.tv_from)
        customView.setOnClickListener { }
        // The title's custom area opens the chat settings; this listener replaces the empty one
        // set on the line before.
        customView.setOnClickListener(ChatSettingOpenListener(this))
        val ivCall = mBinding.titleBar.rightCustomLayout.findViewById<ImageView>(R.id.iv_call)
        ivCall.setOnClick(ChatActivityHandler(this, 11))
        // Back from the title bar goes through onBackPressed, so the draft is saved the same way
        // as for the system back.
        mBinding.titleBar.onBackClickListener = { onBackPressed() }
    }

    /**
     * Sends [text] when the number shown in the title bar is one of the user's numbers,
     * otherwise shows a reminder dialog.
     */
    private fun handleSendToNumber(text: String) {
        // The flag is read straight after checkCanSend returns, so a send proceeds only if the
        // callback ran within that call.
        var canSend = false
        checkCanSend(this) { canSend = true }
        if (canSend) {
            // The sender is taken from the number shown in the title bar's "from" view, normalized
            // before the lookup in the user's number list.
            val fromNumber = PhoneNumberUtils2.normalize(titleBarTitleFrom.text.toString())
            if (BaseApplication.instance.user.isInNumberList(fromNumber)) {
                mViewModel.sendText(text) { scrollToBottomDelayed() }
                return
            }
            val tip = String.format(
                getStringRes(R.string.current_number_not_exit_tip),
                PhoneNumberUtils2.normalize(titleBarTitleFrom.text.toString())
            )
            // Confirming the reminder still sends the text; cancelling drops it.
            DialogHelper.showTipDialog(
                this,
                DialogInfo(
                    title = getStringRes(R.string.reminder),
                    hint = tip,
                    confirmText = getStringRes(R.string.ok),
                    cancelText = getStringRes(R.string.cancel)
                )
            ) {
                mViewModel.sendText(text) { scrollToBottomDelayed() }
            }
        }
    }

    /**
     * Keeps only the latest blocked message in the list and removes the older ones.
     */
    private fun refreshBlockedMessages() {
        // Indexes are taken before filtering, so they are positions in the full adapter list, not
        // in the filtered result. Example: blocked messages at positions 2, 5 and 9 give latest =
        // 2 and older = 5, 9.
        val blockedMessages = adapter.messageList.toList().withIndex()
            .filter { it.value.msgType == MessageType.RECEIVE_CHAT_BLOCKED_TEXT_SMS }
            .sortedBy { it.index }
        if (blockedMessages.isEmpty()) {
            Logger2.log("AiChat.ChatActivity", "No blocked messages found")
        } else if (blockedMessages.size == 1) {
            adapter.notifyItemChanged(blockedMessages.first().index)
        } else {
            // The entry with the lowest index (the newest) is kept and refreshed; every other
            // blocked entry is removed.
            val latest = blockedMessages.first()
            val older = blockedMessages.drop(1)
            // The bounds check guards notifyItemChanged against a position outside the current
            // list.
            if (latest.index >= 0 && latest.index < adapter.messageList.size) {
                adapter.notifyItemChanged(latest.index)
            }
            // Older entries are deleted from the highest position down, so removing one does not
            // shift the positions of those still waiting.
            for ((_, message) in older.sortedByDescending { it.index }) {
                adapter.delete(message)
            }
        }
    }

    fun showDeleteConfirmDialog(onConfirm: () -> Unit) {
        val info = DialogInfo()
        info.title = getString(R.string.confirm_delete_message)
        info.hint = getString(R.string.if_you_confirm_to_delete_your_message_it_cannot_be_retrieved)
        info.cancelText = getString(R.string.cancel)
        info.confirmText = getString(R.string.delete)
        DialogHelper.showConfirmDialog(this, info) { onConfirm() }
    }

    /**
     * The click listeners are set again on every call while in selection mode; both actions end by
     * calling this method again, which hides the bar once the adapter has left selection mode.
     */
    fun updateSelectedModeView() {
        if (adapter.isSelectedMode) {
            mBinding.titleBar.setLeftText(getString(R.string.cancel))
            mBinding.clActionbar.visibility = View.VISIBLE
            mBinding.actionDelete.setOnClickListener {
                showDeleteConfirmDialog {
                    // Deletion runs only after the user confirms; the selected messages go to
                    // deleteMessages, which removes them from storage and from the list.
                    deleteMessages(adapter.selectedMessages, cleanAssociatedFiles = true)
                    updateSelectedModeView()
                }
            }
            mBinding.actionForward.setOnClickListener {
                updateSelectedModeView()
            }
        } else {
            // Outside selection mode the left "cancel" text is cleared and the action bar is
            // removed from layout.
            mBinding.titleBar.setLeftText("")
            mBinding.clActionbar.visibility = View.GONE
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if(v != null && event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A touch on the chat area closes the input's menu panel, restores the list
                    // height and hides the keyboard for the focused view.
                    mBinding.chatView.getChatInputView()?.dismissMenuLayout()
                    mBinding.chatView.setMsgListHeight(true)
                    try {
                        currentFocus?.apply {
                            inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
                            // Switches the window to resize mode as the keyboard is hidden; any
                            // exception from this block is only printed so the touch is still
                            // handled.
                            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                            v.clearFocus()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                MotionEvent.ACTION_UP -> {
                    // Calling performClick on ACTION_UP keeps click handling and accessibility
                    // click events working while touches are intercepted here.
                    v.performClick()
                }
            }
        }

        // Returning false leaves the event unconsumed, so the chat view's own touch and scroll
        // handling still receives it.
        return false
    }

    fun scrollToBottomDelayed() {
        // Posts the scroll to run 300 ms later on the list's message queue; position 0 is the end
        // this screen treats as the bottom.
        mBinding.msgList.postDelayed({
            mBinding.msgList.scrollToPosition(0)
        }, 300)
    }

    override fun onBackPressed() {
        val inputView = mBinding.chatView.getChatInputView()
        inputView?.let {
            val currentText = it.getInputView().text.toString().trim()
            // The draft is saved from the trimmed input text, and the activity only goes back
            // inside the callback, so leaving waits until updateDraftMessage calls it; without an
            // input view it goes back at once.
            mViewModel.updateDraftMessage(currentText) { super.onBackPressed() }
        } ?: run { super.onBackPressed() }
    }

    override fun onDestroy() {
        val mAudioManager = BaseApplication.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Audio is put back to normal mode when the screen closes, undoing any call-style routing
        // used for playback.
        mAudioManager.mode = AudioManager.MODE_NORMAL

        // On Android 12 and later, routing goes back to the built-in earpiece through the
        // communication-device API; older versions only switch the speakerphone off.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mAudioManager.availableCommunicationDevices.forEach {
                if(it.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) {
                    mAudioManager.setCommunicationDevice(it)
                }
            }
        } else {
            mAudioManager.isSpeakerphoneOn = false
        }

        // stop() has its own try block so that reset() and release() still run when stopping
        // throws, for example for a player that was never started.
        try {
            adapter.getMediaPlayer()?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            adapter.getMediaPlayer()?.reset()
            adapter.getMediaPlayer()?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The superclass is destroyed last, after audio routing and the media player are released.
        super.onDestroy()
    }

    // ========== Members the chat's helper jobs (app/chat/coroutines) use ==========

    /** The conversation name in the title bar (ChatActivityHandler kind 4). */
    val titleBarTitleName: TextView
        get() = titleNameView

    /** The message contents chosen to forward (MessageMenuAction), sent once a sender is chosen. */
    var callsites: List<MessageContentInfo> = listOf()

    /** What ChatActivityListener forwards when the sender chooser returns. */
    val msgContentList: List<MessageContentInfo>
        get() = callsites

    /** The contacts module; MessageMenuAction opens its sender chooser. */
    val contactManager: IContactsModule
        get() = contactsModule

    fun updateSelectionMode() = updateSelectedModeView()

    fun updateActionBarVisibility() = updateSelectedModeView()

    /**
     * Turns selection mode off in the adapter first so that the refresh that follows hides the
     * action bar.
     */
    fun exitSelectionMode() {
        adapter.disableSelectionMode()
        updateSelectedModeView()
    }

    /** A message's menu item (R.id.menu_*) was picked: forward, copy, delete or select. */
    fun onMessageMenuItemClick(menuId: Int, message: ChatMessage) {
        MessageMenuAction(this, message).invoke(menuId)
    }

    /** Removes the messages from the conversation (database) and from the list. */
    fun deleteMessages(messages: List<ChatMessage>, cleanAssociatedFiles: Boolean) {
        // The view model deletes by message id, and each message is also removed from the adapter,
        // so the list updates without waiting for a reload.
        mViewModel.deleteMessages(messages.map { it.msgId })
        messages.forEach { adapter.delete(it) }
    }

    fun resendMessage(message: ChatMessage) {
        // Resending goes through the view model; its sendingState and sendState observers report
        // the result.
        mViewModel.resendMessage(message)
    }

    /** Lock-number click: a free-trial subscriber is sent to subscribe, others get the blocked messages removed. */
    @Suppress("UNCHECKED_CAST")
    suspend fun lockNumber() = coroutineScope {
        (SubscriptionCheckCoroutine(this@ChatActivity, null) as suspend CoroutineScope.() -> Any?).invoke(this)
    }

    fun removeBlockedMessages() = refreshBlockedMessages()

    /** Reloads the conversation's messages (ChatActivityHandler's attachment-guide branch). */
    fun loadMessages() = mViewModel.loadData(null)

    /**
     * Gives helper jobs the platform back behaviour directly, skipping the draft saving done by
     * the overridden onBackPressed.
     */
    fun callSuperOnBackPressed() = super.onBackPressed()

    companion object {
        /** SpeechCallbackHandler (Java) sends the text once the user confirms a long message. */
        @JvmStatic
        fun handleSendToNumber(activity: ChatActivity, text: String) = activity.handleSendToNumber(text)

        /** SubscriptionCheckCoroutine (Java) removes the blocked messages through this. */
        @JvmStatic
        fun removeBlockedMessages(activity: ChatActivity) = activity.removeBlockedMessages()

        /** Read before opening the chat by callers that never pass a conversation id. */
        const val DEFAULT_ZERO = 0

        /**
         * Opens an existing conversation; messageId (when given) is the message the page starts
         * from.
         */
        @JvmStatic
        fun start(context: Context, conversationId: Long, messageId: Long?) {
            // Only the conversation id is set, so initView takes the existing-conversation branch
            // as long as the id is not 0.
            val intent = android.content.Intent(context, ChatActivity::class.java)
            intent.putExtra("conversation_id", conversationId)
            // The message id is added only when given; otherwise initView reads 0 for it.
            messageId?.let { intent.putExtra("message_id", it) }
            context.startActivity(intent)
        }

        /** Opens the chat with targetNumber, sent from the user's number fromNumber. */
        @JvmStatic
        fun start(context: Context, targetNumber: String, fromNumber: String) {
            context.startActivity(createIntent(context, targetNumber, fromNumber))
        }

        @JvmStatic
        fun createIntent(context: Context, targetNumber: String, fromNumber: String): android.content.Intent {
            val intent = android.content.Intent(context, ChatActivity::class.java)
            // The same target number fills both phone and number of the contact, and no
            // conversation id is set, so initView reads this intent in its new-conversation
            // branch.
            intent.putExtra("target_contact", ContactItem(phone = targetNumber, number = targetNumber))
            intent.putExtra("from_number", fromNumber)
            return intent
        }
    }
}
