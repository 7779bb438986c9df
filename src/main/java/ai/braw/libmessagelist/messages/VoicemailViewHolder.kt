/*
 * Binds a voicemail chat message into a list row and drives its playback through the instance
 * returned by ViewHolderController.getInstance() and the holder's mMediaPlayer. onBind fills the
 * date, avatar, display name and duration text, and wires the play/pause view, the transcript
 * toggle and the click listeners. A play tap goes through playVoicemail, which registers this
 * holder and view with the controller, then pauses, resumes, or calls playVoice to reset the
 * player and load the file. mSetData records whether the player still holds loaded data, so a
 * later tap can resume instead of reloading. replayVoice lets the controller restart its stored
 * message from this holder.
 */
package ai.braw.libmessagelist.messages

import ai.braw.common.widget.CircleImageView
import ai.braw.libmessagelist.commons.models.ChatMessage
import ai.braw.libmessagelist.commons.models.ChatUserExtensions
import ai.braw.libmessagelist.commons.models.MessageContent
import ai.braw.libmessagelist.commons.models.MessageContentExtensions
import ai.braw.libmessagelist.commons.models.isSendMessage
import ai.braw.libmessagelist.view.DateTextView
import ai.braw.libmessagelist.view.ExpandableTextView
import ai.braw.libmessagelist.view.VoicemailPlayLottieView
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.aiphone.secondphonenumber.R
import java.io.FileInputStream
import java.io.IOException
import app.util.formatRelativeDate

/**
 * isSender is kept only to be passed to the controller's setLastPlayPosition when playback starts.
 */
class VoicemailViewHolder(itemView: View, isSender: Boolean) : BaseMessageViewHolder(itemView), MsgListAdapter.DefaultMessageViewHolder, ViewHolderController.ReplayVoiceListener {
    private var mMsgTv: TextView = itemView.findViewById(R.id.aurora_tv_msgitem_message)
    private var mDateTv: DateTextView = itemView.findViewById(R.id.aurora_tv_msgitem_date)
    private var mAvatarIv: CircleImageView = itemView.findViewById(R.id.aurora_iv_msgitem_avatar)
    private var mVoicePlayIv: VoicemailPlayLottieView = itemView.findViewById(R.id.iv_voice_play)
    private var mTransToTextIv: ImageView = itemView.findViewById(R.id.iv_trans_to_text)
    private var mExpandableTv: ExpandableTextView = itemView.findViewById(R.id.expandable_text_view)
    private var mDisplayNameTv: TextView = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name)
    /**
     * Both drawable ids stay 0 until applyStyle copies them from the style and forwards them to
     * the controller.
     */
    private var mSendDrawable: Int = 0
    private var mReceiveDrawable: Int = 0
    private var mController: ViewHolderController = ViewHolderController.getInstance()
    /**
     * Holds the stream only while playVoice sets the data source; the finally block there closes
     * it.
     */
    private var mFIS: FileInputStream? = null
    private var mIsSender = isSender
    /**
     * Set true by pauseVoice and false by the completion callback; playVoicemail resumes with
     * start() only while it is true.
     */
    private var mSetData = false

    /**
     * Besides styling, this sets mDisplayNameTv's visibility, which onBind later reads to decide
     * whether to fill the name, so it must run before onBind for names to show.
     */
    override fun applyStyle(style: MessageListStyle) {
        mDateTv.setTextSize(style.dateTextSize)
        mDateTv.setTextColor(style.dateTextColor)
        val leftPadding = style.datePaddingLeft
        val topPadding = style.datePaddingTop
        val rightPadding = style.datePaddingRight
        val bottomPadding = style.datePaddingBottom
        mDateTv.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
        mSendDrawable = style.sendVoiceDrawable
        mReceiveDrawable = style.receiveVoiceDrawable
        mController.setDrawable(mSendDrawable, mReceiveDrawable)
        if (style.showReceiverDisplayName) {
            mDisplayNameTv.visibility = View.VISIBLE
        } else {
            mDisplayNameTv.visibility = View.GONE
        }
        val displayNameTextSize = style.displayNameTextSize
        mDisplayNameTv.textSize = displayNameTextSize
        mDisplayNameTv.setTextColor(style.displayNameTextColor)
        val paddingLeft = style.displayNamePaddingLeft
        val paddingTop = style.displayNamePaddingTop
        val paddingRight = style.displayNamePaddingRight
        val paddingBottom = style.displayNamePaddingBottom
        mDisplayNameTv.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        val displayNameEms = style.displayNameEmsNumber
        mDisplayNameTv.setEms(displayNameEms)
    }

    override fun onBind(message: ChatMessage) {
        val voicemailContent = message.msgContent as MessageContent.Voicemail
        // Binding sets the ring stream; playVoice switches to the voice-call stream before each
        // prepare.
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING)
        // Returning false marks the error as unhandled, so the player goes on to call its
        // completion listener, which resets the play icon.
        mMediaPlayer.setOnErrorListener { _, _, _ -> false }
        val time = formatRelativeDate(message.time, true)
        // Made visible first because rows are recycled; a row hidden for an earlier message must
        // show again when mShowTime is true.
        mDateTv.visibility = View.VISIBLE
        if (mShowTime) {
            mDateTv.text = time
        } else {
            mDateTv.visibility = View.GONE
        }
        if (message.msgType.isSendMessage) {
            val fromUser = message.fromUser
            // Sent messages load the sender's avatar path, or fall back to the bot icon when the
            // path is empty.
            if (!TextUtils.isEmpty(message.fromUser.avatarFilePath)) {
                val avatarFilePath = fromUser.avatarFilePath
                val avatarColor = fromUser.avatarColor
                mImageLoader?.loadAvatar(mAvatarIv, avatarFilePath, null, avatarColor)
            } else {
                mAvatarIv.setImageResource(R.drawable.icon_ai_bot_small)
            }
        } else {
            val fromUser = message.fromUser
            val displayName = with(ChatUserExtensions) { fromUser.getAvatarDisplayName() }
            val loader = mImageLoader
            // Received messages load when there is a path or display name and a loader; with a
            // loader but neither value, the avatar is left as the recycled row had it.
            if ((!TextUtils.isEmpty(fromUser.avatarFilePath) || !TextUtils.isEmpty(displayName)) && loader != null) {
                val avatarFilePath = fromUser.avatarFilePath
                val avatarColor = fromUser.avatarColor
                loader.loadAvatar(mAvatarIv, avatarFilePath, displayName, avatarColor)
            } else {
                if (mImageLoader == null) {
                    mAvatarIv.visibility = View.GONE
                }
            }
        }
        // Visibility here comes from applyStyle's showReceiverDisplayName.
        if (mDisplayNameTv.visibility == View.VISIBLE) {
            mDisplayNameTv.text = message.fromUser.displayName
        }
        // Each bind replaces these callbacks, so they always act on the message last bound to this
        // row.
        mVoicePlayIv.onPlay = {
            playVoicemail(message)
        }
        mVoicePlayIv.onPause = {
            pauseVoice()
        }
        mTransToTextIv.setOnClickListener {
            transVoicemailToText(voicemailContent)
        }
        mExpandableTv.setOnMoreClickListener {
            mVoicemailTransClickListener?.onTransMoreClick()
        }
        val duration = with(MessageContentExtensions) { voicemailContent.formatDuration() }
        mMsgTv.text = duration
        mMsgTv.setOnClickListener {
            mMsgClickListener?.onMessageClick(message, mMsgTv)
        }
        mMsgTv.setOnLongClickListener {
            mMsgLongClickListener?.onMessageLongClick(mMsgTv, message)
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            true
        }
        mAvatarIv.setOnClickListener {
            mAvatarClickListener?.onAvatarClick(message)
        }
    }

    /**
     * Example: row 3 is playing and lastPlayPosition is 3; a tap pauses and shows the play icon. A
     * second tap finds mSetData true and resumes. A tap on row 5 instead calls playVoice, which
     * reloads from the start.
     */
    private fun playVoicemail(message: ChatMessage) {
        mController.notifyAnimStop()
        mController.message = message
        mController.setReplayVoiceListener(this)
        mController.addView(adapterPosition, mVoicePlayIv)
        Log.d("VoicemailViewHolder", "MediaPlayer playing ${mMediaPlayer.isPlaying}now position $adapterPosition")
        // Only the row the controller last played may pause or resume; any other row starts a
        // fresh load.
        if (mController.lastPlayPosition == adapterPosition) {
            if (mMediaPlayer.isPlaying) {
                pauseVoice()
                mVoicePlayIv.cancelAnimation()
                mVoicePlayIv.setImageResource(R.drawable.icon_voicemail_play)
            } else {
                if (mSetData) {
                    // Resume the paused player without reloading the file
                    mMediaPlayer.start()
                    mVoicePlayIv.setAnimation("voicemail_play.json")
                    mVoicePlayIv.playAnimation()
                } else {
                    playVoice(adapterPosition, message)
                }
            }
        } else {
            playVoice(adapterPosition, message)
        }
    }

    /**
     * Marks the loaded data as still usable, so the next play tap on this row resumes rather than
     * reloading.
     */
    private fun pauseVoice() {
        mMediaPlayer.pause()
        mSetData = true
    }

    /**
     * On Android 12 and later this picks the available communication device whose type matches
     * speaker or earpiece; if none matches, routing is unchanged. Earlier versions just toggle the
     * speakerphone flag.
     */
    private fun setSpeakerOn(on: Boolean) {
        val audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.mode = AudioManager.MODE_NORMAL
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val device = if (on) {
                AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
            } else {
                AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
            }
            for (audioDeviceInfo in audioManager.availableCommunicationDevices) {
                if (audioDeviceInfo.type == device) {
                    audioManager.setCommunicationDevice(audioDeviceInfo)
                }
            }
        } else {
            audioManager.isSpeakerphoneOn = on
        }
    }

    fun playVoice(position: Int, message: ChatMessage) {
        val msgContent = message.msgContent as MessageContent.Voicemail
        // Recorded before loading, so the controller's position is updated even if the file fails
        // to open.
        mController.setLastPlayPosition(position, mIsSender)
        try {
            // Reset returns the player to its idle state, which setDataSource requires even after
            // a previous playback.
            mMediaPlayer.reset()
            mFIS = FileInputStream(msgContent.filePath)
            // The descriptor may be closed once setDataSource returns, which is why the finally
            // block can close the stream right after prepare.
            mMediaPlayer.setDataSource(mFIS!!.fd)
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL)
            // Starting playback and the play animation is placed in the prepared callback rather
            // than after this call.
            mMediaPlayer.prepare()
            mMediaPlayer.setOnPreparedListener {
                with(mVoicePlayIv) {
                    setAnimation("voicemail_play.json")
                    playAnimation()
                }
                it.start()
            }
            // On completion the icon returns to play, the player is reset and mSetData cleared, so
            // the next tap reloads through playVoice.
            mMediaPlayer.setOnCompletionListener {
                with(mVoicePlayIv) {
                    cancelAnimation()
                    setImageResource(R.drawable.icon_voicemail_play)
                }
                it.reset()
                mSetData = false
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                mFIS?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Toggles on the selected state; only turning it on asks the listener to transcribe the file
     * into mExpandableTv, while turning it off just hides the text.
     */
    private fun transVoicemailToText(voicemail: MessageContent.Voicemail) {
        if (mTransToTextIv.isSelected) {
            mTransToTextIv.isSelected = false
            mExpandableTv.visibility = View.GONE
        } else {
            mTransToTextIv.isSelected = true
            mExpandableTv.visibility = View.VISIBLE
            mVoicemailTransClickListener?.onVoicemailTransClick(voicemail.filePath, mExpandableTv)
        }
    }

    /**
     * Pauses first, then reloads the controller's stored message at its last position; playVoice's
     * reset discards the paused data.
     */
    override fun replayVoice() {
        pauseVoice()
        mController.notifyAnimStop()
        mController.message?.let { playVoice(mController.lastPlayPosition, it) }
    }

}
