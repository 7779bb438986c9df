package app.callbacks2

import ai.braw.aicall.ui.video.ALSurfaceViewRenderer
import ai.braw.aicall.ui.video.ALTextureViewRenderer
import ai.braw.aicall.ui.video.LivekitVideoViewModel
import ai.braw.common.base.speech.GainProcessor
import ai.braw.common.model.LiveKitConfig
import android.gov.nist.core.a_2
import androidx.lifecycle.MutableLiveData
import app.analytics.EventRouter
import app.callflow.CallErrorCode
import app.callflow.CallState
import app.logging2.Logger2
import bm.e_2
import hl.c_2
import kotlinx.coroutines.delay
import app.livekit.l2_2
import rtc.s_2
import tl.b
import tl.n1_2
import tl.v_2

/**
 * Holds one room connection at a time. The connected flag keeps a second connect from starting
 * while one is in progress.
 */
class LiveKitRoomManager {

    lateinit var room: l2_2

    var videoTrack: v_2? = null

    lateinit var mLiveKitConfig: LiveKitConfig

    private var connected = false

    val connectionState = MutableLiveData("")

    private val gainProcessor = GainProcessor()

    val participantStates = mutableMapOf<String, Any>()

    val participantTracks = mutableMapOf<String, n1_2>()

    var cameraFacing = b.FRONT

    private var swapped = true

    var viewModel: LivekitVideoViewModel? = null

    fun swapVideoRenderers(
        identity: String,
        localVideoView: ALTextureViewRenderer,
        remoteVideoView: ALSurfaceViewRenderer,
        swap: Boolean? = null,
    ) {
        // A null swap toggles the current layout, and an explicit value forces it. Since swapped
        // starts true, the first call without swap switches it to false.
        swapped = swap ?: !swapped
        if (swapped) {
            videoTrack?.h(remoteVideoView)
            participantTracks[identity]?.h(localVideoView)
            videoTrack?.f(localVideoView)
            participantTracks[identity]?.f(remoteVideoView)
        } else {
            videoTrack?.h(localVideoView)
            participantTracks[identity]?.h(remoteVideoView)
            videoTrack?.f(remoteVideoView)
            participantTracks[identity]?.f(localVideoView)
        }
    }

    suspend fun connect(model: LivekitVideoViewModel) {
        // Set before the first suspension point, so an overlapping call returns at once instead of
        // connecting twice.
        if (connected) return
        connected = true
        // The config takes the model's URL and token before connecting, so the failure event
        // reports the values that were used.
        mLiveKitConfig.url = model.callVideoInfo.roomUrl
        mLiveKitConfig.token = model.callVideoInfo.roomToken
        try {
            room.c(mLiveKitConfig.url, mLiveKitConfig.token, c_2(62))
            Logger2.log("room to connect")
            (room.i as e_2).a(gainProcessor)
            val localParticipant = room.v
            val options = s_2.p(localParticipant)
            s_2.u(localParticipant, options)
            // Skipped when the camera is disabled or no video track has been set.
            if (model.callVideoInfo.enableCamera) {
                videoTrack?.let {
                    s_2.z(localParticipant, it, null, 6)
                }
            }
        } catch (e: Exception) {
            Logger2.logError(e)
            EventRouter.instance.trackSimpleEvent(
                "livekit_failed_connect",
                mapOf(
                    "url" to mLiveKitConfig.url,
                    "token" to mLiveKitConfig.token,
                    "error" to e.message
                )
            )
            CallState.setCallEndCode(CallErrorCode.joinChannelButJoinFailed.value)
            CallState.setCurrentCallId("livekit FailedToConnect error:" + e.message + ";url:" + mLiveKitConfig.url)
            a_2.v(4, model.reconnectCount)
        }

        // The flag is cleared only after this 1 s pause, whether or not the connect succeeded.
        // Calls made during the pause also return early.
        delay(1000)
        connected = false
    }

    // Names the video call screen (LivekitVideoActivity) uses.
    /** Remote audio tracks by participant identity (VideoCallSpeechRecognize.callEnd and VideoCallbacks set their volume). */
    val remoteAudioTracks = mutableMapOf<String, livekit.org.webrtc.AudioTrack?>()

    /** Whether the local and remote renderers are swapped (see swapVideoRenderers). */
    var isSwapped: Boolean
        get() = swapped
        set(value) { swapped = value }

    var config: LiveKitConfig
        get() = mLiveKitConfig
        set(value) { mLiveKitConfig = value }

    /** Connects for [model]; the state is the model's own callState. */
    suspend fun connect(model: LivekitVideoViewModel, callState: MutableLiveData<Int>) = connect(model)
}
