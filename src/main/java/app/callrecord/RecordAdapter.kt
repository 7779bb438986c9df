/*
 * Serves four list layouts from one RecyclerView adapter, chosen once by the constructor used:
 * grouped call records (kind 0), matched contacts (1), searched conversations (2) and feedback
 * images (3). Both onCreateViewHolder and onBindViewHolder branch on kind, so the holder class
 * created for a kind is the one cast back when binding. items holds the rows, while secondary and
 * tertiary carry per-kind extras such as handlers, a host or the search text used for
 * highlighting. The viewType argument is never consulted, so each instance shows a single row
 * layout.
 */
package app.callrecord

import app.ui.binding2.ChatListItemBinding as ItemSearchConversationBinding
import ai.braw.common.model.ContactItem
import ai.braw.common.widget.AIRoundImageView
import ai.braw.libmessagelist.commons.models.ChatConversation
import ai.braw.libmessagelist.commons.models.ChatUser
import ai.braw.libmessagelist.commons.models.ConversationType
import ai.braw.libmessagelist.commons.models.MessageContentExtensions
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aiphone.secondphonenumber.R
import com.bumptech.glide.Glide
import app.viewholder.DataBindingViewHolder
import app.contacts.ContactClickListener
import app.contacts.ContactViewHolder
import app.createchat.CreateChatCallback
import app.ui.binding2.RootBinding2
import feedback.ui.FeedbackCallbackHandler
import feedback.ui.FeedbackImgClickListener
import feedback.ui.FeedbackImgItem
import feedback.ui.FeedbackImgViewHolder
import app.ext.setHighlightText
import app.image.loadAvatarWithBadge
import app.binding.MultiLayoutBinding
import app.search.SearchListener
import app.util.RelativeDateFormatter as DateFormatter
import androidx.viewbinding.ViewBindings
import extensions.setHighlightText

class RecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed by the constructor; any value other than 0, 1 or 2 falls through to the feedback-image
     * branches.
     */
    val kind: Int

    /**
     * Element types must match kind, because binding casts each element to Pair, ContactItem,
     * ChatConversation or FeedbackImgItem.
     */
    var items: List<Any>
    /**
     * Read back by casting: in kind 0 secondary is cast to a HashMap and tertiary to a
     * CallRecordHost, and in kind 2 tertiary is cast to the highlight text.
     */
    var secondary: Any?
    var tertiary: Any?

    internal constructor(list: ArrayList<Any>, c: FeedbackCallbackHandler, d: FeedbackCallbackHandler) {
        // Feedback images, with the two handlers kept in secondary and tertiary.
        kind = 3
        items = list
        secondary = c
        tertiary = d
    }

    constructor(recordList: List<Any>) {
        // Call-record groups; secondary and tertiary start null, so nested adapters get a null
        // host and handler unless these vars are set later.
        kind = 0
        items = recordList
        secondary = null
        tertiary = null
    }

    internal constructor(c: CreateChatCallback) {
        // Contact search starts with no rows and an empty highlight text in tertiary.
        kind = 1
        secondary = c
        items = emptyList<Any>()
        tertiary = ""
    }

    constructor(c: SearchListener) {
        // Conversation search starts with no rows and an empty highlight text in tertiary.
        kind = 2
        secondary = c
        items = emptyList<Any>()
        tertiary = ""
    }

    /**
     * Every kind counts rows the same way, as the size of items.
     */
    override fun getItemCount(): Int {
        return when (kind) {
            0 -> items.size
            1 -> items.size
            2 -> items.size
            else -> items.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        when (kind) {
            0 -> {
                // Each row is a Pair of a time label and that group's records, which are shown in
                // a nested list.
                val vh = holder as CallRecordHeaderViewHolder
                val pair = items[pos] as Pair<*, *>
                vh.timeView.text = pair.first as CharSequence?
                val lst = vh.recordList
                // A new layout manager and nested adapter are set on every bind, so a recycled row
                // does not keep the previous group's records.
                lst.layoutManager = LinearLayoutManager(lst.context)
                val records = pair.second as List<*>
                val host = tertiary as CallRecordHost?
                val handler = secondary as HashMap<*, *>?
                lst.adapter = ContactCallRecordAdapter(records, host, handler)
            }
            1 -> {
                val vh = holder as ContactViewHolder
                val contact = items[pos] as ContactItem
                val binding = vh.binding
                // Highlight text is read from the adapter given to the holder as owner when it was
                // created, not from this bind call.
                val nameTv = binding.name as TextView
                nameTv.setHighlightText(contact.name, vh.owner.tertiary as String?)
                val numberTv = binding.number as TextView
                numberTv.setHighlightText(contact.phone, vh.owner.tertiary as String?)
                // The number and the whole row get separate listeners, built with modes 0 and 1
                // and the same contact.
                numberTv.setOnClickListener(ContactClickListener(vh.owner, contact, 0))
                binding.getConstraintRoot().setOnClickListener(ContactClickListener(vh.owner, contact, 1))
            }
            2 -> {
                val vh = holder as DataBindingViewHolder
                val conv = items[pos] as ChatConversation
                val bind = vh.binding as ItemSearchConversationBinding
                // conv.users must hold at least one element; the first user supplies the avatar
                // path.
                val avatarFilePath = (conv.users[0] as ChatUser).avatarFilePath
                val name = conv.conDisplayName
                bind.tvTitle.setHighlightText(name, tertiary as String?)

                // With no last messages the preview is empty text and the time falls back to 0.
                val preview =
                    if (conv.lastMessages.isNullOrEmpty()) ""
                    else MessageContentExtensions.preview(conv.lastMessages.first())
                bind.tvLastMsg.setHighlightText(preview, tertiary as String?)

                val ts = if (conv.lastMessages.isNullOrEmpty()) 0L
                else conv.lastMessages.first().time
                // Relative date text is formatted from the last message time, or from 0 when there
                // is none.
                bind.tvTime.text = DateFormatter.formatRelativeDate(ts, false)

                // Pinned conversations get the stick-on-top overlay and group conversations the
                // broadcast badge; otherwise null is passed for each.
                val overlay = if (conv.isPinned) R.drawable.icon_stickontop else null
                val broadcastIcon = if (conv.conType == ConversationType.Group) R.drawable.profile_broadcast else null
                (conv.users[0] as ChatUser).avatarColor
                bind.ivAvatar.loadAvatarWithBadge(avatarFilePath, broadcastIcon, name, overlay)

                // A row tap hands this adapter and the conversation to the click listener.
                bind.root.setOnClickListener(SearchConversationClickListener(this, conv))
            }
            else -> {
                val vh = holder as FeedbackImgViewHolder
                // The item's kind string is either the add-slot marker or the image source itself.
                val imgItem = items[pos] as FeedbackImgItem
                // "+img" marks the placeholder slot for adding a new image
                val isEmpty = imgItem.kind == "+img"
                val b = vh.binding

                // Every bind sets all four visibilities, so a recycled holder never keeps the
                // other state's views showing.
                if (isEmpty) {
                    b.bgEmpty.visibility = View.VISIBLE
                    b.ivAddImgSign.visibility = View.VISIBLE
                    b.ivFeedback.visibility = View.GONE
                    b.ivFeedbackDelete.visibility = View.GONE
                    // The background and the plus sign both open the add flow, with modes 0 and 1
                    // and the bound position.
                    b.bgEmpty.setOnClickListener(FeedbackImgClickListener(this, pos, 0))
                    b.ivAddImgSign.setOnClickListener(FeedbackImgClickListener(this, pos, 1))
                } else {
                    b.bgEmpty.visibility = View.GONE
                    b.ivAddImgSign.visibility = View.GONE
                    b.ivFeedback.visibility = View.VISIBLE
                    b.ivFeedbackDelete.visibility = View.VISIBLE
                    // Delete uses mode 2 and the position captured at this bind.
                    b.ivFeedbackDelete.setOnClickListener(FeedbackImgClickListener(this, pos, 2))
                    // The kind string is handed to Glide as the image to load into the rounded
                    // view.
                    Glide.with(vh.itemView.context)
                        .load((items[pos] as FeedbackImgItem).kind)
                        .into(b.ivFeedback as AIRoundImageView)
                }
            }
        }
    }

    /**
     * viewType is ignored; the holder built here depends only on kind and must match the cast done
     * in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            0 -> {
                // Inflated without attaching to parent, since RecyclerView attaches rows itself.
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_call_record_group_layout, parent, false)
                CallRecordHeaderViewHolder(v)
            }
            1 -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_contact_search_match, parent, false)

                // Each required child is looked up by ID, and a missing one throws
                // NullPointerException naming the resource before any binding is built.
                val divider = ViewBindings.findChildViewById<View>(v, R.id.divider_line_1)
                    ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.divider_line_1)}")
                val nameTv = ViewBindings.findChildViewById<View>(v, R.id.name) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.name)}")
                val numberTv = ViewBindings.findChildViewById<View>(v, R.id.number) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.number)}")

                // The inflated root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                val binding = MultiLayoutBinding(
                    v as ConstraintLayout,
                    divider,
                    nameTv,
                    numberTv,
                    1
                )
                // This adapter is passed in as the holder's owner, which is where binding later
                // reads the highlight text.
                ContactViewHolder(this, binding)
            }
            2 -> {
                val inf = LayoutInflater.from(parent.context)
                // Data binding inflation; the binding is set on the holder right after
                // construction so onBindViewHolder can cast it back.
                val b = androidx.databinding.DataBindingUtil.inflate<ItemSearchConversationBinding>(inf, R.layout.item_search_conversation, parent, false)
                DataBindingViewHolder(b.root).also { it.binding = b }
            }
            else -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_feedback_img, parent, false)

                // Same fail-fast lookup as for contacts, for the four feedback-image views.
                val bgEmpty = ViewBindings.findChildViewById<View>(v, R.id.bgEmpty)
                    ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.bgEmpty)}")
                val addImgSign = ViewBindings.findChildViewById<View>(v, R.id.iv_add_img_sign) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.iv_add_img_sign)}")
                val feedbackImg = ViewBindings.findChildViewById<View>(v, R.id.iv_feedback) as AIRoundImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.iv_feedback)}")
                val feedbackDelete = ViewBindings.findChildViewById<View>(v, R.id.iv_feedback_delete) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.iv_feedback_delete)}")

                // The root must again be a ConstraintLayout for this cast to succeed.
                val binding = RootBinding2(
                    v as ConstraintLayout,
                    bgEmpty,
                    addImgSign,
                    feedbackImg,
                    feedbackDelete,
                    2
                )
                // The holder wraps the binding's root layout and keeps the binding for later
                // binds.
                FeedbackImgViewHolder(binding.rootLayout).also { it.binding = binding }
            }
        }
    }
}
