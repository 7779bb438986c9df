/*
 * Binds a text chat message into a bubble row, styled for the sending or the receiving side as
 * fixed by the constructor flag. That flag picks which display-name view is used. applyStyle
 * copies bubble, name and date settings from a MessageListStyle, and onBind fills in the text,
 * date, avatar and loading animation from a ChatMessage and wires the click handlers. applyStyle
 * sets the display name's visibility, and onBind reads that visibility to decide whether to write
 * the name, so the name is only filled in after style has been applied.
 */
package ai.braw.libmessagelist.messages

import ai.braw.common.widget.CircleImageView
import ai.braw.libmessagelist.commons.models.ChatMessage
import ai.braw.libmessagelist.commons.models.ChatUserExtensions
import ai.braw.libmessagelist.commons.models.MessageContent
import ai.braw.libmessagelist.view.DateTextView

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.aiphone.secondphonenumber.R
import com.airbnb.lottie.LottieAnimationView

import ai.braw.libmessagelist.commons.AvatarImageLoader

import app.util.formatRelativeDate

class ChatBotTxtViewHolder(view: View, private val mIsSender: Boolean) : BaseMessageViewHolder(view), MsgListAdapter.DefaultMessageViewHolder {
    private val mMsgTv: TextView = view.findViewById(R.id.aurora_tv_msgitem_message)
    private val mLottieAiLoadingView: LottieAnimationView = view.findViewById(R.id.lottie_ai_loading_view)
    private val mDateTv: DateTextView = view.findViewById(R.id.aurora_tv_msgitem_date)
    private val mAvatarIv: CircleImageView = view.findViewById(R.id.aurora_iv_msgitem_avatar)
    /**
     * Assigned in the init block at the end of the class, because the view id to look up depends
     * on mIsSender.
     */
    private val mDisplayNameTv: TextView

    companion object {
        /**
         * Static accessor for Java callers; it returns the same TextView as msgTextView.
         */
        @JvmStatic
        fun getMsgTextViewOf(holder: ChatBotTxtViewHolder): TextView {
            return holder.mMsgTv
        }
    }

    override fun applyStyle(style: MessageListStyle) {
        // The width cap is a fraction of the window width: a windowWidth of 1080 and a
        // bubbleMaxWidth of 0.8 give 864, truncated by toInt.
        mMsgTv.maxWidth = (style.windowWidth * style.bubbleMaxWidth).toInt()
        mMsgTv.setLineSpacing(style.lineSpacingExtra, style.lineSpacingMultiplier)
        if (mIsSender) {
            mMsgTv.background = style.sendBubbleDrawable
            mMsgTv.setTextColor(style.sendBubbleTextColor)
            mMsgTv.textSize = style.sendBubbleTextSize.toFloat()
            mMsgTv.setPadding(style.sendBubblePaddingLeft, style.sendBubblePaddingTop, style.sendBubblePaddingRight, style.sendBubblePaddingBottom)
            // On the sender side, only showSenderDisplayName decides the name's visibility; the
            // receiver flag is ignored here.
            if (style.showSenderDisplayName) {
                mDisplayNameTv.visibility = View.VISIBLE
            } else {
                mDisplayNameTv.visibility = View.GONE
            }
        } else {
            mMsgTv.background = style.receiveBubbleDrawable
            mMsgTv.setTextColor(style.receiveBubbleTextColor)
            mMsgTv.textSize = style.receiveBubbleTextSize.toFloat()
            mMsgTv.setPadding(style.receiveBubblePaddingLeft, style.receiveBubblePaddingTop, style.receiveBubblePaddingRight, style.receiveBubblePaddingBottom)
            if (style.showReceiverDisplayName) {
                mDisplayNameTv.visibility = View.VISIBLE
            } else {
                mDisplayNameTv.visibility = View.GONE
            }
        }
        // The display-name and date styling below applies to both sides alike.
        mDisplayNameTv.textSize = style.displayNameTextSize.toFloat()
        mDisplayNameTv.setTextColor(style.displayNameTextColor)
        mDisplayNameTv.setPadding(style.displayNamePaddingLeft, style.displayNamePaddingTop, style.displayNamePaddingRight, style.displayNamePaddingBottom)
        mDisplayNameTv.setEms(style.displayNameEmsNumber)
        mDateTv.textSize = style.dateTextSize.toFloat()
        mDateTv.setTextColor(style.dateTextColor)
        mDateTv.setPadding(style.datePaddingLeft, style.datePaddingTop, style.datePaddingRight, style.datePaddingBottom)
    }

    val avatar: ImageView
        get() = mAvatarIv
    /**
     * Get message text TextView.
     *
     * @return msgTextView
     */
    val msgTextView: TextView
        get() = mMsgTv

    override fun onBind(message: ChatMessage) {
        val avatarDisplayName: String
        // Throws ClassCastException if the content is not MessageContent.Text, so only text
        // messages may be bound here.
        mMsgTv.text = (message.msgContent as MessageContent.Text).text
        val timeText = formatRelativeDate(message.time, true)
        // Reset to VISIBLE before checking mShowTime, so that a date hidden by an earlier bind
        // shows again when mShowTime is true.
        mDateTv.visibility = View.VISIBLE
        if (mShowTime) {
            mDateTv.text = timeText
        } else {
            mDateTv.visibility = View.GONE
        }
        val fromUser = message.fromUser
        avatarDisplayName = with(ChatUserExtensions) { fromUser.getAvatarDisplayName() }
        val imageLoader = mImageLoader
        // Loads only when a loader exists and either the avatar path or the display name is
        // non-empty. With a loader but both values empty, the avatar view is left untouched; with
        // no loader, it is hidden.
        if (imageLoader != null && (!TextUtils.isEmpty(fromUser.avatarFilePath) || !TextUtils.isEmpty(avatarDisplayName))) {
            (imageLoader as AvatarImageLoader).loadAvatar(mAvatarIv, fromUser.avatarFilePath, avatarDisplayName, fromUser.avatarColor)
        } else {
            if (mImageLoader == null) {
                mAvatarIv.visibility = View.GONE
            }
        }
        // This visibility was set by applyStyle, so the name text is written only for the side
        // whose style flag shows it.
        if (mDisplayNameTv.visibility == View.VISIBLE) {
            mDisplayNameTv.text = message.fromUser.displayName
        }
        // Hidden first so that only a matching in-progress status turns it on below.
        mLottieAiLoadingView.visibility = View.GONE
        // The loading animation shows only while the message is still in progress
        if (mIsSender) {
            // Matches by the enum's name string, so on the sender side a RECEIVE_GOING status
            // leaves the animation hidden.
            when (message.msgStatus.name) {
                "SEND_GOING" -> mLottieAiLoadingView.visibility = View.VISIBLE
                else -> {
                }
            }
        } else {
            when (message.msgStatus.name) {
                "RECEIVE_GOING" -> mLottieAiLoadingView.visibility = View.VISIBLE
                else -> {
                }
            }
        }
        // Listeners are replaced on every bind, so each callback reports the message bound most
        // recently.
        mMsgTv.setOnClickListener {
            mMsgClickListener?.onMessageClick(message, getMsgTextViewOf(this@ChatBotTxtViewHolder))
        }
        // Returning true consumes the long press, whether or not a listener is set.
        mMsgTv.setOnLongClickListener { v ->
                mMsgLongClickListener?.onMessageLongClick(v, message)
            true
        }
        mAvatarIv.setOnClickListener {
            mAvatarClickListener?.onAvatarClick(message)
        }
    }

    init {
        // The init block runs after the property initializers above, in declaration order, and
        // picks the sender or receiver name view by the same flag that applyStyle uses.
        mDisplayNameTv = if (mIsSender) {
            view.findViewById(R.id.aurora_tv_msgitem_sender_display_name)
        } else {
            view.findViewById(R.id.aurora_tv_msgitem_receiver_display_name)
        }
    }
}
