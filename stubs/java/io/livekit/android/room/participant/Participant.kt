// Stand-in for the participants of LiveKit's Android SDK (io.livekit.android.room.participant; see
// io/livekit/android/LiveKit.kt). The local participant keeps the tracks it publishes and the data it sends
// (each reported to the room's event flow); a remote participant joins only when a test lets one (Room.remoteJoin).
package io.livekit.android.room.participant

import io.livekit.android.events.RoomEvent
import io.livekit.android.room.Room
import io.livekit.android.room.track.DataPublishReliability
import io.livekit.android.room.track.LocalAudioTrack
import io.livekit.android.room.track.LocalAudioTrackOptions
import io.livekit.android.room.track.LocalTrackPublication
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.RemoteTrackPublication
import io.livekit.android.room.track.Track

open class Participant(identity: Identity?) {
    data class Identity(val value: String)

    var identity: Identity? = identity
        internal set
}

class RemoteParticipant(identity: Identity?) : Participant(identity) {
    /** The tracks this participant publishes that the room is subscribed to (Room.remoteJoin). */
    val trackPublications = java.util.concurrent.CopyOnWriteArrayList<RemoteTrackPublication>()

    fun getTrackPublication(source: Track.Source): RemoteTrackPublication? = trackPublications.firstOrNull { it.source == source }

    internal fun subscribe(room: Room, track: Track, source: Track.Source) {
        val publication = RemoteTrackPublication(track, "TR_" + identity?.value + "_" + source.name, source)
        trackPublications.add(publication)
        room.post(RoomEvent.TrackSubscribed(room, track, publication, this))
    }
}

class LocalParticipant(private val room: Room) : Participant(null) {
    /** Data the app sent: its bytes, reliability, topic and destinations (null: the whole room). */
    class SentData(val data: ByteArray, val reliability: DataPublishReliability, val topic: String?, val identities: List<Identity>?)

    val trackPublications = java.util.concurrent.CopyOnWriteArrayList<LocalTrackPublication>()
    val sentData = java.util.concurrent.CopyOnWriteArrayList<SentData>()
    var isMicrophoneEnabled = false
        private set

    fun createAudioTrack(name: String = "", options: LocalAudioTrackOptions? = room.options.audioTrackCaptureDefaults): LocalAudioTrack =
        LocalAudioTrack(name, options)

    suspend fun publishAudioTrack(track: LocalAudioTrack) = publish(track)

    suspend fun publishVideoTrack(track: LocalVideoTrack) = publish(track)

    /** Publishes a microphone track the first time it is enabled; disabling mutes it. */
    suspend fun setMicrophoneEnabled(enabled: Boolean): Boolean {
        val mic = trackPublications.firstOrNull { it.track is LocalAudioTrack }
        if (enabled && mic == null) publish(createAudioTrack("microphone"))
        mic?.muted = !enabled
        isMicrophoneEnabled = enabled
        return true
    }

    suspend fun publishData(
        data: ByteArray,
        reliability: DataPublishReliability = DataPublishReliability.RELIABLE,
        topic: String? = null,
        identities: List<Identity>? = null,
    ) {
        check(room.state == Room.State.CONNECTED) { "the room is not connected" }
        sentData.add(SentData(data, reliability, topic, identities))
    }

    private fun publish(track: Track): LocalTrackPublication {
        check(room.state == Room.State.CONNECTED) { "the room is not connected" }
        val publication = LocalTrackPublication(track, "TR_" + (trackPublications.size + 1))
        trackPublications.add(publication)
        room.post(RoomEvent.TrackPublished(room, publication, this))
        return publication
    }

    internal fun unpublishAll() {
        for (publication in trackPublications) {
            publication.track?.stop()
            room.post(RoomEvent.TrackUnpublished(room, publication, this))
        }
        trackPublications.clear()
        isMicrophoneEnabled = false
    }
}

data class AudioTrackPublishDefaults(
    val audioBitrate: Int? = null,
    val dtx: Boolean = true,
    val red: Boolean = true,
)

enum class ConnectionQuality { EXCELLENT, GOOD, POOR, LOST, UNKNOWN }
