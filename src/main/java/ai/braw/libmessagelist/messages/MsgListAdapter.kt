package ai.braw.libmessagelist.messages

import ai.braw.libmessagelist.commons.AvatarImageLoader
import ai.braw.libmessagelist.commons.models.ChatMessage
import ai.braw.libmessagelist.commons.models.MessageContent
import ai.braw.libmessagelist.commons.models.MessageType
import ai.braw.libmessagelist.commons.models.isSendMessage
import ai.braw.libmessagelist.view.ExpandableTextView
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aiphone.secondphonenumber.R

/**
 * Adapter of a conversation's message list (MessageList, a reversed RecyclerView): messageList[0]
 * is the newest message and shows at the bottom. Each row's holder and layout come from the
 * HoldersConfig by message type; the row shows its time when it is at least five minutes older or
 * newer than its neighbour. Selection mode lets the user tick messages to forward or delete.
 */
class MsgListAdapter(
    private val senderId: String,
    private val holders: HoldersConfig,
    private val imageLoader: AvatarImageLoader?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Which layout and holder a message type gets. */
    class HoldersConfig {
        fun layoutFor(type: MessageType): Int = when (type) {
            MessageType.RECEIVE_CHAT_BOT_LIST -> R.layout.item_receive_chatbot_list
            MessageType.SEND_CALL_RECORD -> R.layout.item_send_call_record
            MessageType.RECEIVE_CALL_RECORD -> R.layout.item_receive_call_record
            MessageType.RECEIVE_VOICEMAIL -> R.layout.item_receive_voicemail
            MessageType.RECEIVE_CHAT_BLOCKED_TEXT_SMS -> R.layout.item_blocked_sms
            else -> if (type.isSendMessage) R.layout.item_send_text else R.layout.item_receive_text
        }

        fun holderFor(type: MessageType, view: View): BaseMessageViewHolder {
            val isSender = type.isSendMessage
            return when (type) {
                MessageType.SEND_TEXT, MessageType.RECEIVE_TEXT, MessageType.RECEIVE_CHAT_BOT_TXT,
                MessageType.SEND_AUTO_REPLAY, MessageType.RECEIVE_AUTO_REPLAY -> ChatBotTxtViewHolder(view, isSender)
                MessageType.RECEIVE_CHAT_BOT_LIST -> ChatBotListViewHolder(view, isSender)
                MessageType.SEND_CALL_RECORD, MessageType.RECEIVE_CALL_RECORD -> CallRecordViewHolder(view, isSender)
                MessageType.RECEIVE_VOICEMAIL -> VoicemailViewHolder(view, isSender)
                MessageType.RECEIVE_CHAT_BLOCKED_TEXT_SMS -> ChatBlockSMSMessageHolder(view, isSender)
                else -> PreviewViewHolder(view)
            }
        }
    }

    /** Row of a message kind without a holder of its own (image, audio, video...): its preview text. */
    class PreviewViewHolder(view: View) : BaseMessageViewHolder(view) {
        private val msgTv: TextView = view.findViewById(R.id.aurora_tv_msgitem_message)
        override fun onBind(message: ChatMessage) {
            msgTv.text = message.messageShowContent
            msgTv.setOnClickListener { mMsgClickListener?.onMessageClick(message, it) }
            msgTv.setOnLongClickListener { mMsgLongClickListener?.onMessageLongClick(it, message); true }
        }
    }

    /** A holder that takes the list's style. */
    interface DefaultMessageViewHolder {
        fun applyStyle(style: MessageListStyle)
    }

    fun interface OnMsgClickListener<MESSAGE> {
        fun onMessageClick(message: MESSAGE, view: View)
    }

    fun interface OnMsgLongClickListener<MESSAGE> {
        fun onMessageLongClick(view: View, message: MESSAGE)
    }

    fun interface OnAvatarClickListener<MESSAGE> {
        fun onAvatarClick(message: MESSAGE)
    }

    fun interface OnMsgStatusViewClickListener<MESSAGE> {
        fun onStatusViewClick(message: MESSAGE)
    }

    interface OnVoicemailTransClickListener {
        fun onVoicemailTransClick(voicemailFilePath: String, textView: ExpandableTextView)
        fun onTransMoreClick()
    }

    fun interface OnCallRecordTransClickListener {
        fun onCallRecordTransClick(callId: Long)
    }

    fun interface OnLockNumberClickListener {
        fun onLockNumberClick()
    }

    fun interface OnChatBotSystemMsgClickListener {
        fun onMessageClick(message: String)
    }

    fun interface SelectionListener {
        fun onSelectionChanged(count: Int)
    }

    /** Newest first. */
    val messageList: MutableList<ChatMessage> = ArrayList()

    /** The list's layout manager, set when MessageList takes this adapter. */
    lateinit var layoutManager: RecyclerView.LayoutManager

    var style: MessageListStyle? = null

    var isSelectedMode = false
        private set

    private val selected = LinkedHashSet<Long>()
    private var selectionListener: SelectionListener? = null
    private var mediaPlayer: MediaPlayer? = null

    private var msgClickListener: OnMsgClickListener<in ChatMessage>? = null
    private var msgLongClickListener: OnMsgLongClickListener<in ChatMessage>? = null
    private var avatarClickListener: OnAvatarClickListener<in ChatMessage>? = null
    private var msgStatusViewClickListener: OnMsgStatusViewClickListener<in ChatMessage>? = null
    private var voicemailTransClickListener: OnVoicemailTransClickListener? = null
    private var callRecordTransClickListener: OnCallRecordTransClickListener? = null
    private var lockNumberClickListener: OnLockNumberClickListener? = null
    private var chatBotSystemMsgClickListener: OnChatBotSystemMsgClickListener? = null

    fun setOnMsgClickListener(listener: OnMsgClickListener<in ChatMessage>?) { msgClickListener = listener }
    fun setMsgLongClickListener(listener: OnMsgLongClickListener<in ChatMessage>?) { msgLongClickListener = listener }
    fun setOnAvatarClickListener(listener: OnAvatarClickListener<in ChatMessage>?) { avatarClickListener = listener }
    fun setMsgStatusViewClickListener(listener: OnMsgStatusViewClickListener<in ChatMessage>?) { msgStatusViewClickListener = listener }
    fun setVoicemailTransClickListener(listener: OnVoicemailTransClickListener?) { voicemailTransClickListener = listener }
    fun setCallRecordTransClickListener(listener: OnCallRecordTransClickListener?) { callRecordTransClickListener = listener }
    fun setOnLockNumberClickListener(listener: OnLockNumberClickListener?) { lockNumberClickListener = listener }
    fun setOnChatBotSystemMsgClickListener(listener: OnChatBotSystemMsgClickListener?) { chatBotSystemMsgClickListener = listener }

    fun getMediaPlayer(): MediaPlayer? = mediaPlayer

    override fun getItemCount(): Int = messageList.size

    override fun getItemViewType(position: Int): Int = messageList[position].msgType.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = MessageType.entries.first { it.value == viewType }
        val view = LayoutInflater.from(parent.context).inflate(holders.layoutFor(type), parent, false)
        val holder = holders.holderFor(type, view)
        val player = mediaPlayer ?: MediaPlayer().also { mediaPlayer = it }
        holder.mMediaPlayer = player
        if (holder is DefaultMessageViewHolder) {
            holder.applyStyle(style ?: MessageListStyle(parent.context).also { style = it })
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = messageList[position]
        val h = holder as BaseMessageViewHolder
        h.mPosition = position
        h.mIsSelected = message.msgId in selected
        h.mShowTime = showTime(position)
        h.mImageLoader = imageLoader
        h.mMsgClickListener = OnMsgClickListener { msg, view ->
            if (isSelectedMode) toggleSelected(msg)
            msgClickListener?.onMessageClick(msg, view)
        }
        h.mMsgLongClickListener = msgLongClickListener
        h.mAvatarClickListener = avatarClickListener
        h.mMsgStatusViewClickListener = msgStatusViewClickListener
        h.mVoicemailTransClickListener = voicemailTransClickListener
        h.mCallRecordTransClickListener = callRecordTransClickListener
        h.mLockNumberClickListener = lockNumberClickListener
        h.mChatBotSystemMsgClickListener = chatBotSystemMsgClickListener
        h.itemView.isActivated = h.mIsSelected
        h.onBind(message)
    }

    /** A row shows its time when it is the oldest or more than five minutes from the older one. */
    private fun showTime(position: Int): Boolean {
        if (position == messageList.size - 1) return true
        return messageList[position].time - messageList[position + 1].time > TIME_GAP_MILLIS
    }

    /** Adds a new message at the bottom (newest end); scroll moves the list to it. */
    fun addToStart(message: ChatMessage, scroll: Boolean) {
        messageList.add(0, message)
        notifyItemInserted(0)
        if (messageList.size > 1) notifyItemChanged(1)
        if (scroll && this::layoutManager.isInitialized) layoutManager.scrollToPosition(0)
    }

    /** Puts messages (newest first) at the bottom; isLoadMore false replaces the list. */
    fun addToStart(messages: List<ChatMessage>, isLoadMore: Boolean) {
        if (!isLoadMore) messageList.clear()
        messageList.addAll(0, messages)
        notifyDataSetChanged()
    }

    /** Adds older messages (newest first) at the top; reverse takes them oldest first. */
    fun addToEnd(messages: List<ChatMessage>, reverse: Boolean = false) {
        val start = messageList.size
        messageList.addAll(if (reverse) messages.asReversed() else messages)
        notifyItemRangeInserted(start, messages.size)
        if (start > 0) notifyItemChanged(start - 1)
    }

    /** Replaces the message with the same id; returns false when it is not in the list. */
    fun updateMessage(message: ChatMessage): Boolean {
        val index = messageList.indexOfFirst { it.msgId == message.msgId }
        if (index < 0) return false
        messageList[index] = message
        notifyItemChanged(index)
        return true
    }

    /** Position of the message with this id, or -1. */
    fun getMessagePositionById(id: String): Int = messageList.indexOfFirst { it.msgId.toString() == id }

    fun delete(message: ChatMessage) {
        deleteById(message.msgId.toString())
    }

    fun deleteById(id: String) {
        val index = messageList.indexOfFirst { it.msgId.toString() == id }
        if (index < 0) return
        messageList.removeAt(index)
        selected.remove(id.toLongOrNull())
        notifyItemRemoved(index)
    }

    fun deleteSelectedMessages() {
        messageList.removeAll { it.msgId in selected }
        selected.clear()
        notifyDataSetChanged()
        selectionListener?.onSelectionChanged(0)
    }

    fun clear() {
        messageList.clear()
        selected.clear()
        notifyDataSetChanged()
    }

    fun enableSelectionMode(listener: SelectionListener? = null) {
        isSelectedMode = true
        selectionListener = listener
        notifyDataSetChanged()
    }

    /** Enters selection mode with the message of id selectedId (a msgId as text) already selected. */
    fun enableSelectionMode(selectedId: String, listener: SelectionListener?) {
        selectedId.toLongOrNull()?.let { selected.add(it) }
        enableSelectionMode(listener)
        listener?.onSelectionChanged(selected.size)
    }

    fun disableSelectionMode() {
        isSelectedMode = false
        selected.clear()
        selectionListener = null
        notifyDataSetChanged()
    }

    val selectedMessages: List<ChatMessage>
        get() = messageList.filter { it.msgId in selected }.asReversed()

    private fun toggleSelected(message: ChatMessage) {
        if (!selected.remove(message.msgId)) selected.add(message.msgId)
        val index = messageList.indexOfFirst { it.msgId == message.msgId }
        if (index >= 0) notifyItemChanged(index)
        selectionListener?.onSelectionChanged(selected.size)
    }

    /** The five newest text messages, oldest first, one a line (the chat bot's context). */
    fun fetchLatestFiveMessagesForChatBot(): String =
        latestTexts().joinToString("\n") { it.second }

    /** The five newest text messages, oldest first, each prefixed "Me:" or "Them:" (the AI reply's context). */
    fun fetchLatestFiveMessagesWithPrefixes(): String =
        latestTexts().joinToString("\n") { (send, text) -> (if (send) "Me: " else "Them: ") + text }

    private fun latestTexts(): List<Pair<Boolean, String>> =
        messageList.asSequence()
            .filter { it.msgContent is MessageContent.Text }
            .take(5)
            .map { Pair(it.msgType.isSendMessage, (it.msgContent as MessageContent.Text).text) }
            .toList()
            .asReversed()

    /** Gives the adapter the list's layout manager (MessageList.setAdapter calls it). */
    fun attachTo(recyclerView: RecyclerView) {
        layoutManager = recyclerView.layoutManager ?: LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, true)
            .also { recyclerView.layoutManager = it }
    }

    companion object {
        private const val TIME_GAP_MILLIS = 5 * 60 * 1000L
    }
}
