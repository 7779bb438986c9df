// Stand-in for the tracks of LiveKit's Android SDK (io.livekit.android.room.track; see
// io/livekit/android/LiveKit.kt): no camera or microphone is captured here. A track keeps its name, whether
// it is stopped and the renderers (video sinks) the app attaches to it.
package io.livekit.android.room.track

import livekit.org.webrtc.MediaStreamTrack
import livekit.org.webrtc.VideoSink

abstract class Track(val name: String) {
    enum class Source { CAMERA, MICROPHONE, SCREEN_SHARE, SCREEN_SHARE_AUDIO, UNKNOWN }

    /** The WebRTC track under it: none, as nothing is captured or received here. */
    open val rtcTrack: MediaStreamTrack? get() = null
    var stopped = false
        private set

    open fun stop() {
        stopped = true
    }
}

open class VideoTrack(name: String) : Track(name) {
    val sinks = java.util.concurrent.CopyOnWriteArrayList<VideoSink>()

    fun addRenderer(renderer: VideoSink) {
        if (!sinks.contains(renderer)) sinks.add(renderer)
    }

    fun removeRenderer(renderer: VideoSink) {
        sinks.remove(renderer)
    }
}

class LocalVideoTrack(name: String, var position: CameraPosition? = CameraPosition.FRONT) : VideoTrack(name) {
    fun switchCamera(deviceId: String? = null, position: CameraPosition? = null) {
        if (position != null) this.position = position
    }
}

class LocalAudioTrack(name: String, val options: LocalAudioTrackOptions? = null) : Track(name)

/** A remote participant's camera and microphone (Room.remoteJoin): nothing is received here. */
class RemoteVideoTrack(name: String) : VideoTrack(name)

class RemoteAudioTrack(name: String) : Track(name)

open class TrackPublication(open val track: Track?, val sid: String, val source: Track.Source = Track.Source.UNKNOWN) {
    @Volatile var muted = false
}

class LocalTrackPublication(track: Track?, sid: String) : TrackPublication(track, sid)

class RemoteTrackPublication(track: Track?, sid: String, source: Track.Source = Track.Source.UNKNOWN) : TrackPublication(track, sid, source)

data class LocalAudioTrackOptions(
    val noiseSuppression: Boolean = true,
    val echoCancellation: Boolean = true,
    val autoGainControl: Boolean = true,
    val highPassFilter: Boolean = true,
    val typingNoiseDetection: Boolean = true,
)

enum class DataPublishReliability { RELIABLE, LOSSY }

enum class CameraPosition { FRONT, BACK }
