package ai.braw.libmessagelist.messages

import ai.braw.libmessagelist.commons.models.ChatMessage
import ai.braw.libmessagelist.view.VoicemailPlayLottieView

/**
 * Coordinates voicemail playback across the list's rows (one instance for the process): which
 * row played last, the message it played, and each row's play icon so that starting one stops the
 * animation of the others.
 */
class ViewHolderController private constructor() {

    /** A row that can start its voicemail again (VoicemailViewHolder). */
    interface ReplayVoiceListener {
        fun replayVoice()
    }

    private val views = LinkedHashMap<Int, VoicemailPlayLottieView>()
    private var replayVoiceListener: ReplayVoiceListener? = null
    private var sendDrawable = 0
    private var receiveDrawable = 0
    private var lastIsSender = false

    var message: ChatMessage? = null

    var lastPlayPosition: Int = -1
        private set

    fun setReplayVoiceListener(listener: ReplayVoiceListener?) {
        replayVoiceListener = listener
    }

    fun setDrawable(sendDrawable: Int, receiveDrawable: Int) {
        this.sendDrawable = sendDrawable
        this.receiveDrawable = receiveDrawable
    }

    fun addView(position: Int, view: VoicemailPlayLottieView) {
        views[position] = view
    }

    fun setLastPlayPosition(position: Int, isSender: Boolean) {
        lastPlayPosition = position
        lastIsSender = isSender
    }

    /** Stops every row's play animation and shows its idle icon. */
    fun notifyAnimStop() {
        views.values.forEach { view ->
            view.pauseAnimation()
            val res = if (lastIsSender) sendDrawable else receiveDrawable
            if (res != 0) view.setImageResource(res)
        }
    }

    fun replayVoice() {
        replayVoiceListener?.replayVoice()
    }

    fun release() {
        views.clear()
        replayVoiceListener = null
        lastPlayPosition = -1
        message = null
    }

    companion object {
        @get:JvmName("getInstanceLazy")
        private val instance by lazy { ViewHolderController() }

        @JvmStatic
        fun getInstance(): ViewHolderController = instance
    }
}
