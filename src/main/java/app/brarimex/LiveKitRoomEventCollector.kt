/*
 * Turns LiveKit room events into state for the face-to-face view model. Connection changes are
 * posted to its connectionState, data packets go to its speech recognizer, and subscribed remote
 * audio tracks are stored in the manager's participants map under their identity. The collector
 * shares that map with LiveKitRoomManager: TrackSubscribed fills it and Disconnected empties it.
 * Events not matched below are ignored.
 */
package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import app.analytics.EventRouter
import app.brarimex.ConnectionState as ZalvoNia3ConnectionState
import app.logging2.Logger2
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.track.RemoteTrackPublication
import kotlinx.coroutines.flow.FlowCollector
import livekit.org.webrtc.AudioTrack

/**
 * Follows the main LiveKit room of the v2 face-to-face screen: connection state, data messages,
 * subscribed audio tracks and connection quality (kind 1 of the shrinker-merged
 * app.core.RoomEventHandler, moved here). Disconnect moves the state to RESTART and shows a toast.
 */
class LiveKitRoomEventCollector(
    val owner: NewZalvoNiaViewModel,
    val extra: LiveKitRoomManager,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a RoomEvent throws ClassCastException here, so the flow must carry
        // only room events.
        val event = value as RoomEvent
        Logger2.log("room event:$event")
        when (event) {
            is RoomEvent.FailedToConnect -> {
                (owner as NewZalvoNiaViewModel).connectionState.postValue(ZalvoNia3ConnectionState.END)
                Logger2.log("room FailedToConnect:${event.error}")
                // The analytics event records the configured room URL and the error's message,
                // which may be null.
                EventRouter.instance.trackSimpleEvent(
                    "livekit_failed_connect",
                    mapOf(
                        "url" to (extra as LiveKitRoomManager).liveKitConfig2.url,
                        "error" to event.error.message,
                    )
                )
            }

            is RoomEvent.Connected -> {
                Logger2.log("room to connect Connected_${event.room.sid}")
                (owner as NewZalvoNiaViewModel).connectionState.postValue(ZalvoNia3ConnectionState.CONNECTED)
            }

            is RoomEvent.Disconnected -> {
                Logger2.log("room Disconnected reason:${event.reason};sid:${event.room.sid};name:${event.room.name}")
                val manager = extra as LiveKitRoomManager
                manager.viewModel.toastTextDn.postValue("room Disconnected")
                // Clearing the map drops every audio track stored by TrackSubscribed, so a
                // restarted session starts with no participants.
                manager.participants.clear()
                (owner as NewZalvoNiaViewModel).connectionState.postValue(ZalvoNia3ConnectionState.RESTART)
            }

            is RoomEvent.DataReceived -> {
                ((owner as NewZalvoNiaViewModel).speechRecognize)
                    .onStreamMessage(event.participant?.identity?.value, 1, event.data)
            }

            is RoomEvent.Reconnecting -> {
                // A brief drop shows as DIS_CONNECTED followed by CONNECTED on Reconnected, while
                // a full Disconnected ends at RESTART instead.
                Logger2.log("room to connect Reconnecting")
                (owner as NewZalvoNiaViewModel).connectionState.postValue(ZalvoNia3ConnectionState.DIS_CONNECTED)
            }

            is RoomEvent.Reconnected -> {
                Logger2.log("room to connect Reconnected")
                (owner as NewZalvoNiaViewModel).connectionState.postValue(ZalvoNia3ConnectionState.CONNECTED)
            }

            is RoomEvent.TrackUnsubscribed -> {
                Logger2.log("room TrackUnsubscribed:${event.participant.identity?.value}")
            }

            is RoomEvent.TrackSubscribed -> {
                // The cast throws if a subscribed publication is not remote.
                val publication = event.publication as RemoteTrackPublication
                val participantId = event.participant.identity?.value
                Logger2.log("room TrackSubscribed:${publication.sid}—$participantId")
                if (participantId != null) {
                    val mediaTrack = publication.track?.rtcTrack
                    // Only audio tracks are kept. A missing track or a video track is skipped, and
                    // a later audio track from the same identity replaces the earlier one in the
                    // map.
                    if (mediaTrack is AudioTrack) {
                        (extra as LiveKitRoomManager).participants[participantId] = mediaTrack
                    }
                }
            }

            is RoomEvent.ConnectionQualityChanged -> {
                (extra as LiveKitRoomManager).statusText.postValue(event.quality.name)
                // The quality's enum name is posted as the status text, for example "EXCELLENT".
                Logger2.log("ConnectionQualityChanged:${event.quality}")
            }
            else -> {}
        }
    }
}
