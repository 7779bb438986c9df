/*
 * Shows a chatbot text message as two tappable lines inside one bubble, together with the date,
 * the avatar, an optional display name and, for the sender, the send status. The constructor binds
 * the views once and picks the sender or receiver name view. applyStyle sizes both line views
 * alike and applies sender or receiver bubble, text and name styling. onBind splits the text at
 * line breaks into the two views and wires the listeners. Tapping either line hands that line's
 * current text to mChatBotSystemMsgClickListener, and a long press on the first line sends the
 * whole message to mMsgLongClickListener.
 */
package ai.braw.libmessagelist.messages

import ai.braw.common.widget.CircleImageView
import ai.braw.libmessagelist.commons.models.ChatMessage
import ai.braw.libmessagelist.commons.models.ChatUser
import ai.braw.libmessagelist.commons.models.ChatUserExtensions
import ai.braw.libmessagelist.commons.models.MessageContent
import ai.braw.libmessagelist.commons.models.MessageStatus
import ai.braw.libmessagelist.view.DateTextView

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.aiphone.secondphonenumber.R

import ai.braw.libmessagelist.commons.AvatarImageLoader

import app.util.formatRelativeDate

class ChatBotListViewHolder(view: View, isSender: Boolean) : BaseMessageViewHolder(view), MsgListAdapter.DefaultMessageViewHolder {
    private lateinit var mMessageContainer: LinearLayout
    private lateinit var mMsgTv: TextView
    private lateinit var mMsgTv2: TextView
    private lateinit var mDateTv: DateTextView
    private lateinit var mAvatarIv: CircleImageView
    private lateinit var mDisplayNameTv: TextView
    private lateinit var mResendIb: ImageButton
    private lateinit var mSendingPb: ProgressBar
    private val mIsSender: Boolean

    init {
        mIsSender = isSender
        mMessageContainer = view.findViewById<View>(R.id.message_container) as LinearLayout
        mMsgTv = view.findViewById<View>(R.id.aurora_tv_msgitem_message) as TextView
        mMsgTv2 = view.findViewById<View>(R.id.aurora_tv_msgitem_message2) as TextView
        mDateTv = view.findViewById<View>(R.id.aurora_tv_msgitem_date) as DateTextView
        mAvatarIv = view.findViewById<View>(R.id.aurora_iv_msgitem_avatar) as CircleImageView
        if (mIsSender) {
            mDisplayNameTv = view.findViewById<View>(R.id.aurora_tv_msgitem_sender_display_name) as TextView
        } else {
            mDisplayNameTv = view.findViewById<View>(R.id.aurora_tv_msgitem_receiver_display_name) as TextView
        }
        mResendIb = view.findViewById<View>(R.id.aurora_ib_msgitem_resend) as ImageButton
        mSendingPb = view.findViewById<View>(R.id.aurora_pb_msgitem_sending) as ProgressBar
    }

    override fun applyStyle(style: MessageListStyle) {
        // The max width is bubbleMaxWidth times the window width, truncated by toInt; for example
        // 0.8 and 1080 give 864 px.
        mMsgTv.setMaxWidth((style.bubbleMaxWidth * style.windowWidth).toInt())
        mMsgTv2.setMaxWidth((style.bubbleMaxWidth * style.windowWidth).toInt())
        mMsgTv.setLineSpacing(style.lineSpacingExtra, style.lineSpacingMultiplier)
        mMsgTv2.setLineSpacing(style.lineSpacingExtra, style.lineSpacingMultiplier)
        // Sender and receiver differ in bubble drawable, text size, padding and which show-name
        // flag applies; only the sender side sets progress drawables, since only the sender shows
        // send status.
        if (mIsSender) {
            mMessageContainer.setBackground(style.sendBubbleDrawable)
            mMsgTv.setTextSize(style.sendBubbleTextSize)
            mMsgTv.setPadding(style.sendBubblePaddingLeft, style.sendBubblePaddingTop, style.sendBubblePaddingRight,
                              style.sendBubblePaddingBottom)
            mMsgTv2.setTextSize(style.sendBubbleTextSize)
            mMsgTv2.setPadding(style.sendBubblePaddingLeft, style.sendBubblePaddingTop, style.sendBubblePaddingRight,
                               style.sendBubblePaddingBottom)
            // A null style drawable keeps the progress bar's current one.
            if (style.sendingProgressDrawable != null) {
                mSendingPb.setProgressDrawable(style.sendingProgressDrawable)
            }
            if (style.sendingIndeterminateDrawable != null) {
                mSendingPb.setIndeterminateDrawable(style.sendingIndeterminateDrawable)
            }
            if (style.showSenderDisplayName) {
                mDisplayNameTv.visibility = View.VISIBLE
            } else {
                mDisplayNameTv.visibility = View.GONE
            }
        } else {
            mMessageContainer.setBackground(style.receiveBubbleDrawable)
            mMsgTv.setTextSize(style.receiveBubbleTextSize)
            mMsgTv.setPadding(style.receiveBubblePaddingLeft, style.receiveBubblePaddingTop, style.receiveBubblePaddingRight,
                              style.receiveBubblePaddingBottom)
            mMsgTv2.setTextSize(style.receiveBubbleTextSize)
            mMsgTv2.setPadding(style.receiveBubblePaddingLeft, style.receiveBubblePaddingTop, style.receiveBubblePaddingRight,
                               style.receiveBubblePaddingBottom)
            if (style.showReceiverDisplayName) {
                mDisplayNameTv.visibility = View.VISIBLE
            } else {
                mDisplayNameTv.visibility = View.GONE
            }
        }
        mDisplayNameTv.setTextSize(style.displayNameTextSize)
        mDisplayNameTv.setTextColor(style.displayNameTextColor)
        mDisplayNameTv.setPadding(style.displayNamePaddingLeft, style.displayNamePaddingTop, style.displayNamePaddingRight,
                                  style.displayNamePaddingBottom)
        mDisplayNameTv.setEms(style.displayNameEmsNumber)
        mDateTv.setTextSize(style.dateTextSize)
        mDateTv.setTextColor(style.dateTextColor)
        mDateTv.setPadding(style.datePaddingLeft, style.datePaddingTop, style.datePaddingRight,
                           style.datePaddingBottom)
    }

    /**
     * Exposes the avatar and the first message view outside the holder; the first line's click
     * listener also reads its text through msgTextView.
     */
    val avatar: ImageView
        get() = mAvatarIv
    val msgTextView: TextView
        get() = mMsgTv

    override fun onBind(message: ChatMessage) {
        //Text Message
        val textMessage = message.msgContent as MessageContent.Text
        // Same splitting as java.lang.String.split: trailing empty parts are dropped
        val splits = textMessage.text.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // For example, "Yes", a newline, "No", a newline splits into "Yes" and "No". The text must
        // yield at least two parts for index 1 to exist, and any parts after the second are not
        // shown.
        mMsgTv.setText(splits[0])
        mMsgTv2.setText(splits[1])
        val time = formatRelativeDate(message.time, true)
        // Made visible before the check so a recycled row that hid its date shows it again when
        // mShowTime is true.
        mDateTv.setVisibility(View.VISIBLE)
        if (mShowTime) {
            mDateTv.setText(time)
        } else {
            mDateTv.setVisibility(View.GONE)
        }
        //显示用户头像
        val userInfo: ChatUser = message.fromUser
        val displayName = with(ChatUserExtensions) { userInfo.getAvatarDisplayName() }
        val imageLoader = mImageLoader
        // Either an avatar file or a display name is enough for the loader. With a loader present
        // but neither value, the avatar keeps what it showed before; only a missing loader hides
        // it.
        if ((!TextUtils.isEmpty(userInfo.avatarFilePath) || !TextUtils.isEmpty(displayName)) && imageLoader != null) {
            (imageLoader as AvatarImageLoader).loadAvatar(mAvatarIv, userInfo.avatarFilePath, displayName, userInfo.avatarColor)
        } else {
            if (mImageLoader == null) {
                mAvatarIv.setVisibility(View.GONE)
            }
        }
        // The name is written only when the flag read in applyStyle made this view visible.
        if (mDisplayNameTv.visibility == View.VISIBLE) {
            mDisplayNameTv.setText(message.fromUser.displayName)
        }
        // Status views are handled only for sent messages; any status other than the three below
        // leaves the progress bar and resend button as they were.
        if (mIsSender) {
            when (message.msgStatus) {
                MessageStatus.SEND_GOING -> {
                    mSendingPb.setVisibility(View.VISIBLE)
                    mResendIb.setVisibility(View.GONE)
                    Log.i("TxtViewHolder", "sending message")
                }

                MessageStatus.SEND_SUCCEED -> {
                    mSendingPb.setVisibility(View.GONE)
                    mResendIb.setVisibility(View.GONE)
                    Log.i("TxtViewHolder", "send message succeed")
                }

                MessageStatus.SEND_FAILED -> {
                    mSendingPb.setVisibility(View.GONE)
                    Log.i("TxtViewHolder", "send message failed")
                    mResendIb.setVisibility(View.VISIBLE)
                    // The resend listener is set only in the failed state and passes the current
                    // message to mMsgStatusViewClickListener.
                    mResendIb.setOnClickListener(View.OnClickListener {
                        mMsgStatusViewClickListener?.onStatusViewClick(message)
                    })
                }

                else -> {
                }
            }
        }

        // Each line reports its own text, read at tap time, rather than the message object.
        mMsgTv.setOnClickListener(View.OnClickListener {
            mChatBotSystemMsgClickListener?.onMessageClick(msgTextView.text.toString())
        })
        mMsgTv2.setOnClickListener(View.OnClickListener {
            mChatBotSystemMsgClickListener?.onMessageClick(mMsgTv2.text.toString())
        })


        // Only the first line has a long-press handler, and returning true consumes the event so
        // its tap listener does not also run.
        mMsgTv.setOnLongClickListener(View.OnLongClickListener { view ->
            mMsgLongClickListener?.onMessageLongClick(view, message)
            true
        })
    }
}
