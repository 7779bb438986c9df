package ai.braw.libmessagelist.messages

import ai.braw.libmessagelist.commons.AvatarImageLoader
import ai.braw.libmessagelist.commons.models.ChatMessage
import android.content.Context
import android.media.MediaPlayer
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the message list's row holders. MsgListAdapter fills these fields before each onBind:
 * the listeners it holds, the image loader, the shared media player, whether the row shows its
 * time and whether it is selected.
 */
abstract class BaseMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    var mContext: Context = itemView.context
    @JvmField
    var mPosition: Int = 0
    @JvmField
    var mIsSelected: Boolean = false
    @JvmField
    var mShowTime: Boolean = true
    @JvmField
    var mImageLoader: AvatarImageLoader? = null
    lateinit var mMediaPlayer: MediaPlayer
    @JvmField
    var mMsgClickListener: MsgListAdapter.OnMsgClickListener<in ChatMessage>? = null
    @JvmField
    var mMsgLongClickListener: MsgListAdapter.OnMsgLongClickListener<in ChatMessage>? = null
    @JvmField
    var mAvatarClickListener: MsgListAdapter.OnAvatarClickListener<in ChatMessage>? = null
    @JvmField
    var mMsgStatusViewClickListener: MsgListAdapter.OnMsgStatusViewClickListener<in ChatMessage>? = null
    @JvmField
    var mVoicemailTransClickListener: MsgListAdapter.OnVoicemailTransClickListener? = null
    @JvmField
    var mCallRecordTransClickListener: MsgListAdapter.OnCallRecordTransClickListener? = null
    @JvmField
    var mLockNumberClickListener: MsgListAdapter.OnLockNumberClickListener? = null
    @JvmField
    var mChatBotSystemMsgClickListener: MsgListAdapter.OnChatBotSystemMsgClickListener? = null

    abstract fun onBind(message: ChatMessage)
}
