// Stand-in for LiveKit's Android SDK (io.livekit:livekit-android): its room runs on native WebRTC and a
// LiveKit server, neither of which can run here. Only the members the app calls, with the names and
// parameter order of the SDK: LiveKit.create builds a Room (io.livekit.android.room.Room) that keeps what
// the app sends it (connect, published tracks and data, disconnect) and reports it as room events.
package io.livekit.android

import android.content.Context
import io.livekit.android.audio.AudioHandler
import io.livekit.android.audio.AudioSwitchHandler
import io.livekit.android.room.Room
import io.livekit.android.room.participant.AudioTrackPublishDefaults
import io.livekit.android.room.track.LocalAudioTrackOptions

object LiveKit {
    /** A new room with [options]; its audio goes through the handler of [overrides] (an AudioSwitchHandler by default). */
    fun create(appContext: Context, options: RoomOptions = RoomOptions(), overrides: LiveKitOverrides = LiveKitOverrides()): Room =
        Room(appContext.applicationContext ?: appContext, options, overrides.audioOptions?.audioHandler ?: AudioSwitchHandler(appContext))
}

data class RoomOptions(
    val adaptiveStream: Boolean = false,
    val dynacast: Boolean = false,
    val e2eeOptions: Any? = null,
    val audioTrackCaptureDefaults: LocalAudioTrackOptions? = null,
    val videoTrackCaptureDefaults: Any? = null,
    val audioTrackPublishDefaults: AudioTrackPublishDefaults? = null,
    val videoTrackPublishDefaults: Any? = null,
)

data class LiveKitOverrides(
    val okHttpClient: Any? = null,
    val videoEncoderFactory: Any? = null,
    val videoDecoderFactory: Any? = null,
    val audioOptions: AudioOptions? = null,
    val eglBase: Any? = null,
    val peerConnectionFactoryOptions: Any? = null,
)

data class AudioOptions(
    val audioOutputType: AudioType? = null,
    val audioHandler: AudioHandler? = null,
    val audioOutputAttributes: Any? = null,
    val javaAudioDeviceModuleCustomizer: Any? = null,
    val disableCommunicationWorkaround: Boolean = false,
    val audioProcessorOptions: Any? = null,
)

/** The audio stream the room plays into (media or call audio). */
sealed class AudioType {
    class MediaAudioType : AudioType()
    class CallAudioType : AudioType()
}

data class ConnectOptions(
    val autoSubscribe: Boolean = true,
)
