/*
 * Manages one LiveKit room for a video call, with the local camera track and remote tracks keyed
 * by participant identity. connect copies the room url and token from the model into the config
 * and starts collecting room events into VideoRoomEventCollector. It then joins, routes captured
 * audio through the gain processor, and publishes the microphone and, if enabled, the camera. A
 * connected flag keeps connect calls from overlapping. swapVideoRenderers moves the two tracks
 * between the two views. room and the config must be assigned before connect runs.
 */
package app.callbacks2

import ai.braw.aicall.ui.video.ALSurfaceViewRenderer
import ai.braw.aicall.ui.video.ALTextureViewRenderer
import ai.braw.aicall.ui.video.LivekitVideoViewModel
import ai.braw.common.base.speech.GainProcessor
import ai.braw.common.model.LiveKitConfig
import androidx.lifecycle.MutableLiveData
import app.analytics.EventRouter
import app.callflow.CallErrorCode
import app.callflow.CallState
import app.logging2.Logger2
import io.livekit.android.ConnectOptions
import io.livekit.android.room.Room
import kotlinx.coroutines.delay
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import io.livekit.android.room.track.CameraPosition
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.VideoTrack

class LiveKitRoomManager {

    lateinit var room: Room

    var videoTrack: LocalVideoTrack? = null

    lateinit var mLiveKitConfig: LiveKitConfig

    private var connected = false

    val connectionState = MutableLiveData("")

    @JvmField val gainProcessor = GainProcessor()

    val participantStates = mutableMapOf<String, Any>()

    val participantTracks = mutableMapOf<String, VideoTrack>()

    var cameraFacing = CameraPosition.FRONT

    /**
     * Starts true, so the first swap with no flag sets it to false and puts the local track on the
     * remote view.
     */
    private var swapped = true

    var viewModel: LivekitVideoViewModel? = null

    fun swapVideoRenderers(
        identity: String,
        localVideoView: ALTextureViewRenderer,
        remoteVideoView: ALSurfaceViewRenderer,
        swap: Boolean? = null,
    ) {
        // A null swap flips the state, and true or false forces it. For example, swapped true with
        // swap null gives false.
        swapped = swap ?: !swapped
        if (swapped) {
            // Each view's old track is removed before the new one is added, so neither view keeps
            // both tracks.
            videoTrack?.removeRenderer(remoteVideoView)
            participantTracks[identity]?.removeRenderer(localVideoView)
            videoTrack?.addRenderer(localVideoView)
            participantTracks[identity]?.addRenderer(remoteVideoView)
        } else {
            videoTrack?.removeRenderer(localVideoView)
            participantTracks[identity]?.removeRenderer(remoteVideoView)
            videoTrack?.addRenderer(remoteVideoView)
            participantTracks[identity]?.addRenderer(localVideoView)
        }
    }

    suspend fun connect(model: LivekitVideoViewModel) {
        // A call made while another is running, or within the second after one, returns at once.
        if (connected) return
        connected = true
        mLiveKitConfig.url = model.callVideoInfo.roomUrl
        mLiveKitConfig.token = model.callVideoInfo.roomToken
        // The room's events are collected from before the connect for as long as the call's model lives.
        if (roomEvents?.isActive != true) {
            // UNDISPATCHED starts collecting on this thread right away, so events sent during
            // room.connect below are not missed. A collector still active from an earlier call is
            // reused.
            roomEvents = model.viewModelScope.launch(start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED) {
                room.events.events.collect(VideoRoomEventCollector(model, this@LiveKitRoomManager, model.reconnectCount))
            }
        }
        try {
            room.connect(mLiveKitConfig.url, mLiveKitConfig.token, ConnectOptions())
            Logger2.log("room to connect")
            // The gain processor is set before the audio track is created and published, so
            // captured audio passes through it.
            room.audioProcessingController.setCapturePostProcessing(gainProcessor)
            val localParticipant = room.localParticipant
            val options = localParticipant.createAudioTrack()
            localParticipant.publishAudioTrack(options)
            // The camera track is published only if it has been assigned. Otherwise only audio is
            // sent.
            if (model.callVideoInfo.enableCamera) {
                videoTrack?.let {
                    localParticipant.publishVideoTrack(it)
                }
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            connected = false
            throw e
        } catch (e: Exception) {
            // Any other failure is logged and tracked with the url and message. The call is marked
            // with the join-failed end code, and 4 is posted to the model's reconnectCount.
            Logger2.logError(e)
            EventRouter.instance.trackSimpleEvent(
                "livekit_failed_connect",
                mapOf(
                    "url" to mLiveKitConfig.url,
                    "error" to e.message
                )
            )
            CallState.setCallEndCode(CallErrorCode.joinChannelButJoinFailed.value)
            CallState.setCurrentCallId("livekit FailedToConnect error:" + e.message + ";url:" + mLiveKitConfig.url)
            model.reconnectCount.postValue(4)
        }

        // The flag stays set for one more second after the attempt. finally clears it even if the
        // delay is cancelled.
        try {
            delay(1000)
        } finally {
            connected = false
        }
    }

    /** The collection of the room's events (VideoRoomEventCollector). */
    private var roomEvents: kotlinx.coroutines.Job? = null

    // Names the video call screen (LivekitVideoActivity) uses.
    /** Remote audio tracks by participant identity (VideoCallSpeechRecognize.callEnd and VideoCallbacks set their volume). */
    val remoteAudioTracks = mutableMapOf<String, livekit.org.webrtc.AudioTrack?>()

    /** Whether the local and remote renderers are swapped (see swapVideoRenderers). */
    var isSwapped: Boolean
        get() = swapped
        set(value) { swapped = value }

    /**
     * Reads and writes mLiveKitConfig. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    var config: LiveKitConfig
        get() = mLiveKitConfig
        set(value) { mLiveKitConfig = value }

    /**
     * Joins the video call of [model] at the server (JoinRoomCoroutine: the room's url and token),
     * which then connects the room (JoinCallLambda); the state is the model's own callState.
     */
    suspend fun connect(model: LivekitVideoViewModel, callState: MutableLiveData<Int>) = app.livekit.ui.JoinRoomCoroutine(model)

    /** The local camera track (videoTrack). */
    var localVideoTrack: LocalVideoTrack?
        get() = videoTrack
        set(value) { videoTrack = value }

    /** Remote camera tracks by participant identity (participantTracks). */
    val remoteVideoTracks: MutableMap<String, VideoTrack>
        get() = participantTracks
}
