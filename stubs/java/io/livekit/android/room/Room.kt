// Stand-in for io.livekit.android.room.Room of LiveKit's Android SDK (see io/livekit/android/LiveKit.kt):
// no LiveKit server and no native WebRTC here. The room keeps what the app does with it: connect
// (url, token; reported as RoomEvent.Connected, or FailedToConnect without a url or token), the local
// participant's published tracks and data, disconnect (RoomEvent.Disconnected) and release.
package io.livekit.android.room

import android.content.Context
import io.livekit.android.ConnectOptions
import io.livekit.android.RoomOptions
import io.livekit.android.audio.AudioHandler
import io.livekit.android.audio.AudioProcessorInterface
import io.livekit.android.events.EventListenable
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.participant.RemoteParticipant
import livekit.org.webrtc.EglBase

class Room(val context: Context, val options: RoomOptions, val audioHandler: AudioHandler) {
    enum class State { CONNECTING, CONNECTED, DISCONNECTED, RECONNECTING }

    data class Sid(val value: String) {
        override fun toString() = value
    }

    private val eventBus = EventListenable<RoomEvent>()
    val events: EventListenable<RoomEvent> get() = eventBus

    @Volatile var state: State = State.DISCONNECTED
        private set
    var sid: Sid? = null
        private set
    var name: String? = null
        private set
    /** The url and token of the last connect, and its options. */
    var url: String? = null
        private set
    var token: String? = null
        private set
    var connectOptions: ConnectOptions? = null
        private set
    var released = false
        private set

    val localParticipant = LocalParticipant(this)
    /** The other participants in the room: those a test lets join (remoteJoin), by identity. */
    val remoteParticipants: Map<io.livekit.android.room.participant.Participant.Identity, RemoteParticipant>
        get() = remotes
    private val remotes = java.util.concurrent.ConcurrentHashMap<io.livekit.android.room.participant.Participant.Identity, RemoteParticipant>()
    val audioProcessingController = AudioProcessingController()
    val lkObjects = LKObjects()

    suspend fun connect(url: String, token: String, options: ConnectOptions = ConnectOptions()) {
        this.url = url
        this.token = token
        connectOptions = options
        state = State.CONNECTING
        if (url.isBlank() || token.isBlank()) {
            state = State.DISCONNECTED
            val error = IllegalArgumentException("no url or token to connect with")
            eventBus.post(RoomEvent.FailedToConnect(this, error))
            throw error
        }
        sid = Sid("RM_" + Integer.toHexString((url + token).hashCode()))
        state = State.CONNECTED
        eventBus.post(RoomEvent.Connected(this))
    }

    fun disconnect() {
        if (state == State.DISCONNECTED) return
        state = State.DISCONNECTED
        localParticipant.unpublishAll()
        eventBus.post(RoomEvent.Disconnected(this, null, DisconnectReason.CLIENT_INITIATED))
    }

    fun release() {
        disconnect()
        released = true
    }

    internal fun post(event: RoomEvent) = eventBus.post(event)

    /**
     * The other side of a call joins the connected room (what the LiveKit server tells the SDK): reported as
     * RoomEvent.ParticipantConnected, then RoomEvent.TrackSubscribed for each track it publishes, its camera
     * and microphone as asked (the room subscribes to them, as autoSubscribe does).
     */
    fun remoteJoin(identity: String, camera: Boolean = true, microphone: Boolean = true): RemoteParticipant {
        check(state == State.CONNECTED) { "the room is not connected" }
        val participant = RemoteParticipant(io.livekit.android.room.participant.Participant.Identity(identity))
        remotes[participant.identity!!] = participant
        eventBus.post(RoomEvent.ParticipantConnected(this, participant))
        if (camera) participant.subscribe(this, io.livekit.android.room.track.RemoteVideoTrack("camera"), io.livekit.android.room.track.Track.Source.CAMERA)
        if (microphone) participant.subscribe(this, io.livekit.android.room.track.RemoteAudioTrack("microphone"), io.livekit.android.room.track.Track.Source.MICROPHONE)
        return participant
    }

    /**
     * Data a remote participant (the server's agent in the room, e.g. its speech recognition and
     * translation) sends to this room: reported as RoomEvent.DataReceived from [from] (added by hTrans).
     */
    fun receiveData(data: ByteArray, from: String? = null, topic: String? = null) =
        eventBus.post(RoomEvent.DataReceived(this, data, from?.let { RemoteParticipant(io.livekit.android.room.participant.Participant.Identity(it)) }, topic))
}

enum class DisconnectReason { UNKNOWN_REASON, CLIENT_INITIATED, SERVER_SHUTDOWN, JOIN_FAILURE }

/** Where the room's captured audio passes through the app's processor. */
class AudioProcessingController {
    @Volatile var capturePostProcessor: AudioProcessorInterface? = null

    fun setCapturePostProcessing(processing: AudioProcessorInterface?) {
        capturePostProcessor = processing
    }
}

/** The room's shared objects: the EGL context its renderers are initialised with (none here). */
class LKObjects {
    val eglBase = Egl()

    class Egl {
        val eglBaseContext: EglBase.Context = EglBase.Context { 0L }
    }
}
