package ai.braw.aichat.ui.chat

import app.chat.coroutines.FileSelectListener
import app.chat.coroutines.RefreshHandler
import app.chat.coroutines.VoicemailTransListener
import app.chat.coroutines.ChatActivityListener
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
     * Registered at construction because result launchers must be registered before the activity
     * is started.
     */
    val activityResultLauncher = registerForActivityResult(
        PassThroughIntentContract()
    ) { }

    private var lastEventTime: Long = 0L

    /**
     * ServiceLoader.first() throws if no IContactsModule implementation is registered. This
     * happens while the activity is being constructed.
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

        adapter = MsgListAdapter("0", MsgListAdapter.HoldersConfig(), ImageSizeConfig(this))
        mBinding.msgList.setAdapter(adapter)

        val chatListener = ChatActivityListener(this)
        adapter.setOnMsgClickListener { message, view ->
            if (adapter.isSelectedMode) updateSelectedModeView() else chatListener.onMessageClick(message, view)
        }
        adapter.setMsgLongClickListener { view, message ->
            chatListener.onMessageLongClick(view, message)
            updateSelectedModeView()
        }

        adapter.setOnAvatarClickListener { }
        adapter.setMsgStatusViewClickListener(chatListener)
        adapter.setVoicemailTransClickListener(VoicemailTransListener(this))
        adapter.setCallRecordTransClickListener(chatListener)
        adapter.setOnLockNumberClickListener {
            refreshBlockedMessages()
        }

        mBinding.chatView.getPtrLayout()?.setPtrHandler(RefreshHandler(this, 0))

        mBinding.chatView.setOnTouchListener(this)
        mBinding.chatView.setMenuClickListener(FileSelectListener(this, 0))

        // Returning false lets the input view still handle the touch as usual, for example focus
        // and cursor.
        mBinding.chatView.getChatInputView()?.getInputView()?.setOnTouchListener { _, _ ->
            scrollToBottomDelayed()
            false
        }

        var targetContacts: List<ContactItem>? = null
        // A conversation_id of 0 means there is no existing conversation. Only then are the
        // target, sender and prefill extras read.
        val conId = intent.getLongExtra("conversation_id", 0L)
        val messageId = intent.getLongExtra("message_id", 0L)
        if (conId == 0L) {
            val targetContact = if (intent.hasExtra("target_contact")) intent.getParcelableExtra<ContactItem>(
                "target_contact"
            ) else null
            targetContact?.let {
                mViewModel.targetContacts = listOf(it)
            }
            // If both extras are present, the contact list replaces the single target_contact set
            // just above.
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
            mViewModel.defaultConId = conId
            // When opening an existing conversation, the message id is stored as the last loaded
            // id.
            mViewModel.lastLoadedId = messageId
        }
    }

    override fun initObserver() {
        mViewModel.priNumInfo.observe(this) {
            titleBarTitleFrom.text = it.toString()
        }
        mViewModel.messagesState.observe(this) { messages ->
            adapter.addToEnd(messages, true)
        }
        mViewModel.chatState.observe(this) {
            scrollToBottomDelayed()
        }
        mViewModel.noMoreData.observe(this) { noMoreData ->
            if (noMoreData) {
                val pullActionBar = mBinding.chatView.getPtrLayout()
                // Pull-to-load is turned off once there is no more data; nothing here turns it
                // back on.
                pullActionBar?.setPullActionEnabled(false)
            }
        }
        mViewModel.loadingState.observe(this) { isLoading ->
            if (isLoading) {
                if (mViewModel.isPullRefresh) {
                    val ptrLayout = mBinding.chatView.getPtrLayout()
                    ptrLayout?.setPullActionText(getString(R.string.loading))
                }
            } else {
                if (mViewModel.isPullRefresh) {
                    val ptrLayout = mBinding.chatView.getPtrLayout()
                    ptrLayout?.setPullActionText(getString(R.string.pull_refresh))
                }
            }
        }
        mViewModel.sendingState.observe(this) { isSending ->
            Logger2.log("AiChat.ChatActivity", "isSending :$isSending")
        }
        mViewModel.pageState.observe(this) {
            refreshBlockedMessages()
        }
        mViewModel.errorState.observe(this) { error ->
            if (error != null) adapter.notifyDataSetChanged()
        }
        mViewModel.inboxState.observe(this) {
            // The prefill keyword is applied once and then cleared, so later inbox updates do not
            // overwrite what the user typed. If there is no input view yet, it waits for the next
            // emission.
            mViewModel.keyword?.let { keyword ->
                mBinding.chatView.getChatInputView()?.getInputView()?.let { inputView ->
                    inputView.setText(keyword)
                    mViewModel.keyword = null
                }
            }
        }
        mViewModel.contentState.observe(this) { content ->
            mBinding.chatView.getChatInputView()?.getInputView()?.setText(content.contentName + content.contentUrl)
        }
        mViewModel.signatureInfo.observe(this) {
            // Inbox settings are loaded only after the signature arrives, and only when a sender
            // number is known.
            mViewModel.fromPhoneNumber?.let {
                mViewModel.loadInboxSetting(it)
            }
        }
        mViewModel.sendState.observe(this) {
            scrollToBottomDelayed()
        }
    }

    private fun initTitle() {
        val customView = mBinding.titleBar.getTitleCustomLayout()
        titleNameView = customView.findViewById(R.id.tv_name)
        titleBarTitleFrom = customView.findViewById(R.id.tv_from)
        customView.setOnClickListener { }
        val ivCall = mBinding.titleBar.getRightCustomLayout().findViewById<ImageView>(R.id.iv_call)
        ivCall.setOnClick { }
        mBinding.titleBar.onBackClickListener = { onBackPressed() }
    }

    /**
     * Sends [text] when the number shown in the title bar is one of the user's numbers,
     * otherwise shows a reminder dialog.
     */
    private fun handleSendToNumber(text: String) {
        // canSend is read right after checkCanSend returns, so sending goes ahead only if the
        // callback ran synchronously; a callback that fires later changes nothing here.
        var canSend = false
        checkCanSend(this) { canSend = true }
        if (canSend) {
            // The title-bar text is normalized before it is checked against the user's own number
            // list, so formatting differences do not cause a false miss.
            val fromNumber = PhoneNumberUtils2.normalize(titleBarTitleFrom.text.toString())
            if (BaseApplication.instance.user.isInNumberList(fromNumber)) {
                mViewModel.sendText(text) { scrollToBottomDelayed() }
                return
            }
            val tip = String.format(
                getStringRes(R.string.current_number_not_exit_tip),
                PhoneNumberUtils2.normalize(titleBarTitleFrom.text.toString())
            )
            DialogHelper.showTipDialog(
                this,
                DialogInfo(
                    title = getStringRes(R.string.reminder),
                    hint = tip,
                    confirmText = getStringRes(R.string.ok),
                    cancelText = getStringRes(R.string.cancel)
                )
            ) {
                // Confirming the reminder sends the text anyway, from a number not in the user's
                // list.
                mViewModel.sendText(text) { scrollToBottomDelayed() }
            }
        }
    }

    /**
     * Keeps only the latest blocked message in the list and removes the older ones.
     */
    private fun refreshBlockedMessages() {
        // Indices come from a copy of the list taken before any delete, and are ordered so that
        // last() is the highest index.
        val blockedMessages = adapter.messageList.toList().withIndex()
            .filter { it.value.msgType == MessageType.RECEIVE_CHAT_BLOCKED_TEXT_SMS }
            .sortedBy { it.index }
        if (blockedMessages.isEmpty()) {
            Logger2.log("AiChat.ChatActivity", "No blocked messages found")
        } else if (blockedMessages.size == 1) {
            // With exactly one blocked entry, nothing is deleted and only that row is redrawn.
            adapter.notifyItemChanged(blockedMessages.first().index)
        } else {
            // The entry with the highest index is kept and refreshed; every other blocked entry is
            // removed.
            val latest = blockedMessages.last()
            val older = blockedMessages.dropLast(1)
            // The index is checked again against the live list in case the adapter changed after
            // the copy was taken.
            if (latest.index >= 0 && latest.index < adapter.messageList.size) {
                adapter.notifyItemChanged(latest.index)
            }
            for ((_, message) in older.sortedByDescending { it.index }) {
                // Removal is by message, not by index, so deleting does not shift the targets that
                // are still waiting.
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

    fun updateSelectedModeView() {
        if (adapter.isSelectedMode) {
            mBinding.titleBar.setLeftText(getString(R.string.cancel))
            mBinding.clActionbar.visibility = View.VISIBLE
            mBinding.actionDelete.setOnClickListener {
                showDeleteConfirmDialog { updateSelectedModeView() }
            }
            mBinding.actionForward.setOnClickListener {
                updateSelectedModeView()
            }
        } else {
            mBinding.titleBar.setLeftText("")
            mBinding.clActionbar.visibility = View.GONE
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if(v != null && event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mBinding.chatView.getChatInputView()?.dismissMenuLayout()
                    mBinding.chatView.setMsgListHeight(true)
                    try {
                        currentFocus?.apply {
                            inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
                            // The window goes back to adjust-resize after the keyboard is hidden,
                            // so the list resizes when the keyboard shows again.
                            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                            v.clearFocus()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                MotionEvent.ACTION_UP -> {
                    v.performClick()
                }
            }
        }

        // The touch is never consumed, so the chat view's own handling still runs.
        return false
    }

    fun scrollToBottomDelayed() {
        // Position 0 is used as the bottom of the list. The scroll runs 300 ms later, and each
        // call posts its own scroll.
        mBinding.msgList.postDelayed({
            mBinding.msgList.scrollToPosition(0)
        }, 300)
    }

    override fun onBackPressed() {
        val inputView = mBinding.chatView.getChatInputView()
        inputView?.let {
            val currentText = it.getInputView().text.toString().trim()
            // Back navigation waits until the draft has been saved. super.onBackPressed runs only
            // from the save callback.
            mViewModel.updateDraftMessage(currentText) { super.onBackPressed() }
        } ?: run { super.onBackPressed() }
    }

    override fun onDestroy() {
        val mAudioManager = BaseApplication.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Audio routing is reset when leaving: normal mode, plus the earpiece on Android 12 and
        // later, or speakerphone off on older versions.
        mAudioManager.mode = AudioManager.MODE_NORMAL

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mAudioManager.availableCommunicationDevices.forEach {
                if(it.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) {
                    mAudioManager.setCommunicationDevice(it)
                }
            }
        } else {
            mAudioManager.isSpeakerphoneOn = false
        }

        // MediaPlayer.stop throws IllegalStateException in some states. The catch makes sure
        // super.onDestroy still runs.
        try {
            adapter.getMediaPlayer()?.stop()
            adapter.getMediaPlayer()?.reset()
            adapter.getMediaPlayer()?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    companion object {
        /** Read before opening the chat by callers that never pass a conversation id. */
        const val DEFAULT_ZERO = 0

        /**
         * Opens an existing conversation; messageId (when given) is the message the page starts
         * from.
         */
        @JvmStatic
        fun start(context: Context, conversationId: Long, messageId: Long?) {
            val intent = android.content.Intent(context, ChatActivity::class.java)
            intent.putExtra("conversation_id", conversationId)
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
            intent.putExtra("target_contact", ContactItem(phone = targetNumber, number = targetNumber))
            intent.putExtra("from_number", fromNumber)
            return intent
        }
    }
}
