/*
 * Binds a call-record chat message into a row that shows a relative date, the sender's avatar, an
 * optional display name, an icon with a label for the call's direction and result, and a
 * transcript area. The constructor looks up every view once and picks the sender or receiver
 * display-name view from isSender. applyStyle sets date and name styling and decides whether the
 * name view is shown, and onBind fills the content and checks that visibility before writing the
 * name. The transcribe icon and the transcript "more" link both call mCallRecordTransClickListener
 * with only the call id. Message, long-press and avatar taps go to the base holder's other
 * listeners.
 */
package ai.braw.libmessagelist.messages

import ai.braw.common.widget.CircleImageView
import ai.braw.libmessagelist.commons.models.ChatMessage
import ai.braw.libmessagelist.commons.models.ChatUser
import ai.braw.libmessagelist.commons.models.ChatUserExtensions
import ai.braw.libmessagelist.commons.models.MessageContent
import ai.braw.libmessagelist.commons.models.isSendMessage
import ai.braw.libmessagelist.view.DateTextView

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.aiphone.secondphonenumber.R

import ai.braw.libmessagelist.commons.AvatarImageLoader

import app.util.formatRelativeDate

import java.io.FileInputStream

class CallRecordViewHolder(view: View, isSender: Boolean) : BaseMessageViewHolder(view), MsgListAdapter.DefaultMessageViewHolder {
    private lateinit var mMsgTv: TextView
    private lateinit var mDateTv: DateTextView
    private lateinit var mAvatarIv: CircleImageView
    private lateinit var mCallRecordIconIv: ImageView
    private lateinit var mTransToTextIv: ImageView
    private lateinit var mDisplayNameTv: TextView
    /**
     * Fixed at construction; it picks the name view here and, in onBind, chooses outgoing or
     * canceled versus incoming or missed for the icon and label.
     */
    private val mIsSender: Boolean
    private var mSendDrawable: Int = 0
    private var mReceiveDrawable: Int = 0
    private var mFIS: FileInputStream? = null
    private var mSetData: Boolean = false

    private lateinit var transcriptLine: View
    private lateinit var transcriptTitle: View
    private lateinit var transcript: View
    private lateinit var transcriptMore: TextView
    private lateinit var transcriptText: TextView

    init {
        this.mIsSender = isSender
        mMsgTv = view.findViewById<View>(R.id.aurora_tv_msgitem_message) as TextView
        mDateTv = view.findViewById<View>(R.id.aurora_tv_msgitem_date) as DateTextView
        mAvatarIv = view.findViewById<View>(R.id.aurora_iv_msgitem_avatar) as CircleImageView
        mCallRecordIconIv = view.findViewById<View>(R.id.iv_call_record_icon) as ImageView
        mTransToTextIv = view.findViewById<View>(R.id.iv_trans_to_text) as ImageView
        // Sender and receiver layouts use different ids for the name view; looking up the wrong
        // one returns null, and casting that null to TextView throws.
        if (!mIsSender) {
            mDisplayNameTv = view.findViewById<View>(R.id.aurora_tv_msgitem_receiver_display_name) as TextView
        } else {
            mDisplayNameTv = view.findViewById<View>(R.id.aurora_tv_msgitem_sender_display_name) as TextView
        }
        transcriptLine = view.findViewById<View>(R.id.line) as View
        transcriptTitle = view.findViewById<View>(R.id.transcriptTitle) as View
        transcript = view.findViewById<View>(R.id.transcript) as View
        transcriptMore = view.findViewById<View>(R.id.more) as TextView
        transcriptText = view.findViewById<View>(R.id.transcriptText) as TextView
    }

    /**
     * Passes record.callId to the listener, the same callback the transcribe icon fires in onBind;
     * with no listener set the tap does nothing.
     */
    private fun handleTranscriptClick(record: MessageContent.CallRecord, view: View) {
        mCallRecordTransClickListener?.onCallRecordTransClick(record.callId)
    }

    private fun showTranscript(record: MessageContent.CallRecord) {
        // A null transcript hides the divider, the title and the transcript block; this method
        // leaves the "more" link's own visibility unchanged.
        if (record.transcriptText == null) {
            transcriptLine.visibility = View.GONE
            transcriptTitle.visibility = View.GONE
            transcript.visibility = View.GONE
        } else {
            transcriptMore.paint.flags = Paint.UNDERLINE_TEXT_FLAG

            // The listener is replaced on every bind, so a recycled row opens the transcript of
            // the record it shows now.
            transcriptMore.setOnClickListener { handleTranscriptClick(record, transcriptMore) }

            transcriptLine.visibility = View.VISIBLE
            transcriptTitle.visibility = View.VISIBLE
            transcript.visibility = View.VISIBLE
            transcriptText.text = record.transcriptText
        }
    }

    /**
     * Stores the voice drawables and sets the name view's visibility from showReceiverDisplayName;
     * onBind later checks that visibility before writing the name.
     */
    override fun applyStyle(style: MessageListStyle) {
        mDateTv.setTextSize(style.dateTextSize)
        mDateTv.setTextColor(style.dateTextColor)
        mDateTv.setPadding(style.datePaddingLeft, style.datePaddingTop, style.datePaddingRight, style.datePaddingBottom)
        mSendDrawable = style.sendVoiceDrawable
        mReceiveDrawable = style.receiveVoiceDrawable
        if (style.showReceiverDisplayName) {
            mDisplayNameTv.visibility = View.VISIBLE
        } else {
            mDisplayNameTv.visibility = View.GONE
        }
        mDisplayNameTv.setTextSize(style.displayNameTextSize)
        mDisplayNameTv.setTextColor(style.displayNameTextColor)
        mDisplayNameTv.setPadding(
            style.displayNamePaddingLeft,
            style.displayNamePaddingTop,
            style.displayNamePaddingRight,
            style.displayNamePaddingBottom
        )
        mDisplayNameTv.setEms(style.displayNameEmsNumber)
    }

    override fun onBind(message: ChatMessage) {
        //CallRecord message
        val callRecordMsg = message.msgContent as MessageContent.CallRecord
        val time = formatRelativeDate(message.time, true)
        // Reset to visible first because the row may be recycled from one whose date was hidden;
        // without this the date would stay hidden when mShowTime is true.
        mDateTv.setVisibility(View.VISIBLE)
        if (mShowTime) {
            mDateTv.setText(time)
        } else {
            mDateTv.setVisibility(View.GONE)
        }
        // 消息发送方的用户信息
        val userInfo: ChatUser = message.fromUser
        // The avatar branch follows message.msgType, while the icon and label further down follow
        // mIsSender from construction.
        if (message.msgType.isSendMessage) {
            // On the sending side a local avatar file is loaded without a display name, and
            // without a file or an image loader the bot icon is used.
            if (!TextUtils.isEmpty(message.fromUser.avatarFilePath) && mImageLoader != null) {
                //加载本地头像
                (mImageLoader as AvatarImageLoader).loadAvatar(mAvatarIv, userInfo.avatarFilePath, null, userInfo.avatarColor)
            } else {
                //发送方提供默认头像
                mAvatarIv.setImageResource(R.drawable.icon_ai_bot_small)
            }

        } else {
            // On the receiving side a display name alone is enough for the loader, so a user with
            // no avatar file but a name still gets a drawn avatar.
            val displayName = with(ChatUserExtensions) { userInfo.getAvatarDisplayName() }
            val imageLoader = mImageLoader

            if ((!TextUtils.isEmpty(userInfo.avatarFilePath) || !TextUtils.isEmpty(displayName)) && imageLoader != null) {
                (imageLoader as AvatarImageLoader).loadAvatar(mAvatarIv, userInfo.avatarFilePath, displayName, userInfo.avatarColor)
            } else {
                // With a loader present but neither a file nor a name, the avatar is left as it
                // was; only a missing loader hides it.
                if (mImageLoader == null) {
                    mAvatarIv.setVisibility(View.GONE)
                }
            }
        }

        // Depends on the visibility set in applyStyle, so the name is written only when the style
        // shows it.
        if (mDisplayNameTv.visibility == View.VISIBLE) {
            mDisplayNameTv.setText(message.fromUser.displayName)
        }


        // Status 1 shows an outgoing or incoming label filled with the call's own time, formatted
        // relatively; any other status value shows canceled for the sender or missed for the
        // receiver, with no time.
        if (callRecordMsg.status == 1) {
            if (mIsSender) {
                mCallRecordIconIv.setImageResource(R.drawable.icon_message_outgoing)
                mMsgTv.text = mContext.getString(R.string.outgoing_call2, formatRelativeDate(callRecordMsg.time, true))
            } else {
                mCallRecordIconIv.setImageResource(R.drawable.icon_message_incoming)
                mMsgTv.text = mContext.getString(R.string.incoming_call2, formatRelativeDate(callRecordMsg.time, true))
            }
        } else {
            if (mIsSender) {
                mCallRecordIconIv.setImageResource(R.drawable.icon_callcanceled)
                mMsgTv.setText(R.string.call_canceled)
            } else {
                mCallRecordIconIv.setImageResource(R.drawable.icon_missedcall)
                mMsgTv.setText(R.string.missed_call)
            }
        }
        // The transcribe icon appears only when hasTranscript equals true; any other value hides
        // it.
        if (callRecordMsg.hasTranscript == true) {
            mTransToTextIv.visibility = View.VISIBLE
        } else {
            mTransToTextIv.visibility = View.GONE
        }
        showTranscript(callRecordMsg)

        // All listeners are rebuilt on each bind, so they capture the current message and call id
        // rather than those of an item this holder showed before.
        mTransToTextIv.setOnClickListener(View.OnClickListener {
            mCallRecordTransClickListener?.onCallRecordTransClick(callRecordMsg.callId)
        })
        mMsgTv.setOnClickListener(View.OnClickListener {
            mMsgClickListener?.onMessageClick(message, mMsgTv)
        })
        // Returning true consumes the long press, so the plain click listener does not also fire.
        mMsgTv.setOnLongClickListener(View.OnLongClickListener { view ->
            mMsgLongClickListener?.onMessageLongClick(view, message)
            true
        })
        mAvatarIv.setOnClickListener(View.OnClickListener {
            mAvatarClickListener?.onAvatarClick(message)
        })
    }

    companion object {
        /** ActionClickListener kind 5: the transcript "more" click of a call record row. */
        @JvmStatic
        fun onTranscriptClick(holder: CallRecordViewHolder, record: MessageContent.CallRecord, view: View) {
            // Lets code outside the class trigger the private handler for a given holder and
            // record.
            holder.handleTranscriptClick(record, view)
        }
    }
}
