/*
 * Binds a mixed inbox list to a RecyclerView in which each item's viewType is also the layout
 * resource it is inflated from. There are three row kinds: a search row, a filter-tag row and
 * conversation rows. The filter row keeps the adapter's selectedFilter field, the tag view and the
 * view model's selectedFilter LiveData in step through a single observer. Conversation rows derive
 * title, avatar badges, unread count, preview text, date and click handlers from the conversation
 * model. Every visual property is set on each bind because view holders are recycled.
 */
package app.inbox

import app.ui.binding2.ChatItemBindingBase
import app.ui.binding2.FilterTagsBinding
import app.ui.binding2.InterceptLayoutBinding
import ai.braw.aichat.ui.InBoxFragment
import ai.braw.aichat.ui.InBoxViewModel
import ai.braw.aichat.ui.inbox.model.FilterData
import ai.braw.aichat.ui.inbox.model.InboxBaseItem
import ai.braw.aichat.ui.inbox.model.InboxConversationItem
import ai.braw.aichat.ui.inbox.model.InboxFilterItem
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.MetaData
import ai.braw.common.model.OfflineMsg
import ai.braw.libmessagelist.commons.models.ConversationType
import ai.braw.libmessagelist.commons.models.MessageStatus
import ai.braw.libmessagelist.commons.models.ChatUserExtensions.getAvatarDisplayName
import ai.braw.libmessagelist.commons.models.MessageContentExtensions.preview
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.aiphone.secondphonenumber.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.common.util.AbstractEncoder
import app.chat2.ConversationMenuHandler
import app.util.formatRelativeDate
import app.util.GsonUtils
import app.util.getFormattedString
import app.util.getStringRes
import app.util.intDpToPx
import widget.bindTouchColor

/**
 * The fragment serves both as a string source and as the lifecycle owner for the filter observer.
 * clickListener is not read inside this class.
 */
class InboxAdapter(
    val context: InBoxFragment,
    val viewModel: InBoxViewModel,
    val clickListener : ConversationMenuHandler?
) : RecyclerView.Adapter<ConversationViewHolder>() {
    /**
     * Kept so that a rebound filter row can re-select the last chosen tag after its tags are
     * reset.
     */
    var selectedFilter: FilterData? = null
    /**
     * Each element's viewType must be a layout id that onBindViewHolder recognises, or the row is
     * inflated but left unbound.
     */
    var items : ArrayList<InboxBaseItem> = ArrayList()
    private object Tag {
        const val Tag = "AiChatInboxAdapter"
    }
    private val itemMap = LinkedHashMap<Any, Any>()
    /**
     * Points at the most recently bound filter row, so the single observer updates whichever row
     * is currently on screen.
     */
    private var filterBinding: FilterTagsBinding? = null
    /**
     * onBindViewHolder may run many times for the filter row; this flag makes sure only one
     * observer is registered for the fragment's lifetime.
     */
    private var filterObserved = false

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
         // The layout id doubles as the view type, so the casts in onBindViewHolder only hold if
         // each layout's root produces the expected binding class.
         val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
         return ConversationViewHolder(binding.root).apply { this.binding = binding }
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val item = items[position]
        when (holder.itemViewType) {
            R.layout.item_inbox_search -> {
                val binding = holder.binding as InterceptLayoutBinding
                // Posting Unit on the LiveData only signals the fragment to start a search, and
                // the row itself holds no search state.
                binding.layout.setOnClickListener {
                    viewModel.requestDoSearchAction.value = Unit
                }
            }

            R.layout.item_inbox_filter -> {
                val binding = holder.binding as FilterTagsBinding
                val filterList = (item as InboxFilterItem).filterDataList
                binding.filterTags.apply {
                    setTags(filterList)
                    // A tap updates both the local field and the LiveData, and the observer below
                    // then applies selectTag to the row.
                    onTagClickListener = { tag: Any? ->
                        if (tag is FilterData) {
                            selectedFilter = tag
                            viewModel.selectedFilter.value = tag
                        }
                    }
                    // Runs after setTags, which may reset the visual selection, to restore the
                    // remembered choice.
                    selectedFilter?.let { selectTag(it) }
                }
                filterBinding = binding
                if (!filterObserved) {
                    filterObserved = true
                    // Registered once and tied to the fragment's lifecycle. Because it reads
                    // filterBinding at call time, it follows rebinds to new holders.
                    viewModel.selectedFilter.observe(context) { filter ->
                        filterBinding?.filterTags?.selectTag(filter)
                    }
                }
            }

            R.layout.item_inbox_conversation -> {
                val binding = holder.binding as ChatItemBindingBase
                val conInfo = (item as InboxConversationItem).con
                // Assumes users is non-empty, and only the first user supplies the avatar path and
                // display name.
                val avatarFilePath = conInfo.users[0].avatarFilePath
                val title = conInfo.getConDisplayName()
                // The pin badge and the group badge are chosen independently, so a pinned group
                // gets both.
                val badge = if(conInfo.isPinned)  R.drawable.icon_stickontop else null
                val badge2 = if(conInfo.conType == ConversationType.Group) R.drawable.profile_broadcast else null
                val avatarDisplayName = conInfo.users[0].getAvatarDisplayName()
                conInfo.users[0].avatarColor
                AbstractEncoder.loadAvatarWithBadge(
                    binding.avatarView,
                    avatarFilePath,
                    badge2 ,
                    avatarDisplayName,
                    badge
                )

                // 10001: assistant conversation, 10002: chat bot conversation
                if (conInfo.conId == 10001L){
                    // The fixed titles replace the display name for the two special conversation
                    // ids. In the assistant case, the push-message handling below may overwrite
                    // this title again.
                    binding.titleView.text = BaseApplication.instance.getText(R.string.ai_phone_assistant)
                    Log.d(Tag.Tag,"position:${position}, conId${conInfo.conId} title:$title")
                }else if(conInfo.conId == 10002L){
                    binding.titleView.text = BaseApplication.instance.getText(R.string.chat_bot_right_msg_title)
                }else {
                    binding.titleView.text = title
                }

                // A count of zero or less hides the badge, so a recycled row never shows a stale
                // count.
                if(conInfo.unreadCount > 0){
                    binding.unreadBadge.count = conInfo.unreadCount
                    binding.unreadBadge.visibility = View.VISIBLE
                }else{
                    binding.unreadBadge.visibility = View.GONE

                }
                // A non-empty draft takes precedence over the last message, and its date comes
                // from draftTimestamp.
                if (conInfo.draftMessage.isNotEmpty()){
                    val draftContext = binding.lastMessageView.context
                    val draft = draftContext.getString(R.string.draft)
                    val lastMsgContent = draft + " " + conInfo.draftMessage
                    val spannableText = SpannableString(lastMsgContent)
                    // Only the draft label is coloured. For a 5-character label the span covers
                    // characters 0 to 5, and the space and draft text keep the default colour.
                    spannableText.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(draftContext, R.color.color_ffff3b30)),
                        0,
                        draft.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Clears any failure icon left on a recycled view.
                    binding.lastMessageView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    binding.lastMessageView.text = spannableText
                    binding.dateView.text = formatRelativeDate(conInfo.draftTimestamp, false)
                }else{
                    if (conInfo.lastMessages.isNotEmpty()){
                        // The first element is the one shown as the latest message.
                        val lastInfo = conInfo.lastMessages[0]
                        // A failed send shows the failure icon left of the preview with 4 dp of
                        // padding.
                        if(lastInfo.msgStatus == MessageStatus.SEND_FAILED){
                            val badgeContext = binding.lastMessageView.context
                            val drawable = ContextCompat.getDrawable(badgeContext, R.drawable.icon_failed)
                            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                            binding.lastMessageView.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                null,
                                null,
                                null
                            ) // 仅将图标显示在TextView的左侧
                            binding.lastMessageView.compoundDrawablePadding = binding.lastMessageView.context.intDpToPx(4)
                            binding.lastMessageView.text = lastInfo.preview()
                        }else{
                            // Recycled rows may still carry the failure icon from an earlier bind.
                            binding.lastMessageView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                            if (conInfo.conId == 10001L){
                                if(lastInfo.msgId == 10002L) {
                                    binding.lastMessageView.text = BaseApplication.instance.getText(R.string.welcome_on_board)
                                }else{
                                    // stays null unless the push message extras could be shown
                                    var dealWithMsg: Unit? = null
                                    // The label lets the early return below leave only this block,
                                    // with dealWithMsg still null, when no extras entry exists.
                                    kotlin.run dealWithMsg@{
                                        val pushMsgContent =
                                            lastInfo.extras?.get(lastInfo.msgId.toString())
                                                ?: return@dealWithMsg
                                        // Unparsable JSON yields null. The try block then does
                                        // nothing and the fallback texts are used.
                                        val msgData = try {
                                            GsonUtils.gson.fromJson(pushMsgContent, OfflineMsg::class.java)
                                        } catch (_: Exception) {
                                            null
                                        }
                                        try {
                                            if (msgData != null) {
                                                when (msgData.pushMsgType) {
                                                    1012 -> {
                                                        // If metaData fails to parse, the default title is
                                                        // used but the row still counts as handled with the
                                                        // credit description.
                                                        val metaData = try {
                                                            GsonUtils.gson.fromJson(msgData.metaData, MetaData::class.java)
                                                        } catch (_: Exception) {
                                                            null
                                                        }
                                                        if(metaData == null){
                                                            binding.titleView.text = getStringRes(R.string.inbox_secret_box_default_title)
                                                            binding.lastMessageView.text = getStringRes(R.string.inbox_get_bestow_credit_desc)
                                                        }else{
                                                            binding.titleView.text = getFormattedString(R.string.inbox_get_bestow_credit_title, metaData.credit)
                                                            binding.lastMessageView.text = getStringRes(R.string.inbox_get_bestow_credit_desc)
                                                        }
                                                        dealWithMsg = Unit
                                                    }
                                                    1013 -> {
                                                        // locArgs must be a JSON list of exactly two
                                                        // strings. For ["5","10"], the title is formatted
                                                        // with "5" and the description with "5" and "10".
                                                        val credits = Gson().fromJson<List<String>>(msgData.locArgs, object : TypeToken<List<String>>() {}.type)
                                                        if(credits.size != 2){
                                                            // Caught below, which resets the flag so the
                                                            // fallback texts replace anything already written.
                                                            throw Exception("args count error")
                                                        }
                                                        binding.titleView.text = getFormattedString(R.string.inbox_old_user_bestow_credit_title, credits[0])
                                                        binding.lastMessageView.text = getFormattedString(R.string.inbox_old_user_bestow_credit_desc, credits[0],credits[1])
                                                        dealWithMsg = Unit
                                                    }
                                                    else -> {dealWithMsg = Unit}
                                                }
                                            }
                                        } catch (_: Exception) {
                                            dealWithMsg = null
                                        }
                                    }
                                    if (dealWithMsg == null){
                                        binding.titleView.text = getStringRes(R.string.inbox_secret_box_default_title)
                                        binding.lastMessageView.text = getStringRes(R.string.secret_recent_message_default_desc)
                                    }
                                }
                            }else if (conInfo.conId == 10002L){
                                binding.lastMessageView.text = BaseApplication.instance.getText(R.string.chat_bot_right_msg_sub_title)
                            }else{
                                if(conInfo.conType == ConversationType.Group) {
                                    // Group rows prefix the preview with the broadcast label
                                    // string.
                                    binding.lastMessageView.text = "${context.getString(R.string.broadcast_colon)}${lastInfo.preview()}"
                                }else{
                                    // Ordinary one-to-one rows use messageShowContent rather than
                                    // preview().
                                    binding.lastMessageView.text = lastInfo.messageShowContent
                                }
                            }
                        }
                        // Applied after every non-draft branch, including the failed-send branch,
                        // so the date always matches the latest message.
                        binding.dateView.text = formatRelativeDate(lastInfo.time, false)
                    }else{
                        // A conversation with no draft and no messages clears all three fields, so
                        // recycled content does not leak through.
                        binding.lastMessageView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        binding.lastMessageView.text = ""
                        binding.dateView.text = ""
                    }
                }

                // Flushes pending data-binding work now, so the row is drawn with this bind's
                // values instead of a frame later.
                binding.executePendingBindings()
                binding.root.setOnClickListener(InboxItemClickListener(this, conInfo))
                // System conversations get their long-press listener removed, which stops a
                // recycled holder from keeping a menu handler. Others pass 0 when pinned and 1
                // otherwise.
                if(!conInfo.isSystemConversation){
                    if(conInfo.isPinned) {
                        binding.root.setOnLongClickListener(ConversationLongClickListener(this, conInfo, 0))
                    }else {
                        binding.root.setOnLongClickListener(ConversationLongClickListener(this, conInfo, 1))

                    }
                } else {
                    binding.root.setOnLongClickListener(null)
                }
                binding.lastMessageView.bindTouchColor()
                binding.dateView.bindTouchColor()
                binding.titleView.bindTouchColor()
            }

            else -> {}
        }
    }
}
