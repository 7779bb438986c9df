/*
 * Turns each room event of a video call into updates on the view model, the room manager and the
 * call-state LiveData. LiveKitRoomManager's participantTracks holds video tracks and
 * participantStates holds audio tracks; both are filled on Connected and TrackSubscribed, and only
 * the audio map is cleared on Disconnected. The remote uid's video visibility goes to
 * owner.remoteVideo: true on mute or unsubscribe, false on unmute or subscribe. Disconnected and
 * FailedToConnect each record an end code and a description in CallState before callState is set.
 */
package app.callbacks2

import ai.braw.aicall.ui.video.LivekitVideoViewModel
import androidx.lifecycle.MutableLiveData
import app.analytics.EventRouter
import app.callflow.CallErrorCode
import app.callflow.CallState
import app.logging2.Logger2
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.track.RemoteTrackPublication
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoTrack
import kotlinx.coroutines.flow.FlowCollector
import livekit.org.webrtc.AudioTrack
import livekit.org.webrtc.MediaStreamTrack

/**
 * The room events of a video call (kind 0 of the merged RoomEventCollector, moved here; LiveKitRoomManager
 * collects them while the call's room is connected). The callee's tracks are kept by [state]; the call state
 * (the model's reconnectCount) goes to 3 once the callee is in the room, and [callState] to 4 when the room is
 * left or cannot be joined.
 */
class VideoRoomEventCollector(
    val owner: LivekitVideoViewModel,
    val state: LiveKitRoomManager,
    val callState: MutableLiveData<Int>,
) : FlowCollector<RoomEvent> {

    /**
     * Called once per collected event; every event is logged first, and kinds not matched below
     * end in the empty else branch.
     */
    override suspend fun emit(value: RoomEvent) {
        val event = value
        Logger2.log("room event:$event")
        when (event) {
            is RoomEvent.Reconnecting -> {
                Logger2.log("room Reconnecting")
            }

            is RoomEvent.Reconnected -> {
                Logger2.log("room Reconnected")
            }

            is RoomEvent.DataReceived -> {
                // The raw payload goes to the connection timer with the sender identity, which is
                // null when the event carries no participant or identity.
                owner.connectionTimer.onStreamMessage(event.participant?.identity?.value, 1, event.data)
            }

            is RoomEvent.Connected -> {
                Logger2.log("room Connected_${event.room.sid ?: "null"}")
                val calleeUserId = owner.callVideoInfo.calleeUserId
                // callee is null when the callee has not joined yet; then neither map is written
                // and reconnectCount is left unchanged.
                val callee = state.room.remoteParticipants[Participant.Identity(calleeUserId)]
                val cameraTrack = callee?.getTrackPublication(Track.Source.CAMERA)?.track
                // A missing publication or an unsubscribed track gives null, so the is-check fails
                // and nothing is stored.
                if (cameraTrack is VideoTrack) {
                    state.participantTracks[calleeUserId] = cameraTrack
                }
                // The microphone is read as its inner WebRTC track, the same kind of object
                // TrackSubscribed stores in participantStates.
                val microphoneTrack: MediaStreamTrack? = callee?.getTrackPublication(Track.Source.MICROPHONE)?.track?.rtcTrack
                if (microphoneTrack is AudioTrack) {
                    state.participantStates[calleeUserId] = microphoneTrack
                }
                // 3 only if the callee is already in the room.
                if (callee != null) {
                    // setValue must run on the main thread under LiveData's rules, while the
                    // postValue calls in this collector may run on any thread.
                    owner.reconnectCount.value = 3
                }
            }

            is RoomEvent.ConnectionQualityChanged -> {
                // Only the quality's enum name is posted, so observers receive a string.
                state.connectionState.postValue(event.quality.name)
                Logger2.log("ConnectionQualityChanged:${event.quality}")
            }

            is RoomEvent.Disconnected -> {
                // A room without a sid is logged and recorded as the text null.
                val sid = event.room.sid ?: "null"
                val name = event.room.name
                Logger2.log("room Disconnected reason:${event.reason};sid:$sid;name:$name")
                // Video entries in participantTracks are kept after a disconnect.
                state.participantStates.clear()
                // A disconnect and a failed connect record different end codes before the state goes to 4.
                CallState.callEndCode = CallErrorCode.connectionDidLost.value
                CallState.setCurrentCallId("livekit room Disconnected reason:${event.reason};sid:$sid;name:$name")
                // The end code and description are already set when observers of callState see 4.
                callState.value = 4
            }

            is RoomEvent.ParticipantDisconnected -> {
                Logger2.log("room ParticipantDisconnected:${event.participant.identity?.value}")
            }

            is RoomEvent.FailedToConnect -> {
                Logger2.log("room FailedToConnect:" + event.error)
                CallState.setCurrentCallId("livekit FailedToConnect error:${event.error}")
                CallState.callEndCode = CallErrorCode.joinChannelButJoinFailed.value
                callState.value = 4
                // The analytics event carries the configured room URL and the error's message,
                // which may be null.
                EventRouter.instance.trackSimpleEvent(
                    "livekit_failed_connect",
                    mapOf(
                        "url" to state.config.url,
                        "error" to event.error.message
                    )
                )
            }

            is RoomEvent.TrackMuted -> {
                Logger2.log("room TrackMuted:${event.participant.identity?.value}")
                // Audio mutes and other participants' tracks leave remoteVideo unchanged.
                if (owner.connectionTimer.remoteUid == event.participant.identity?.value && event.publication.track is VideoTrack) {
                    owner.remoteVideo.postValue(true)
                }
            }

            is RoomEvent.TrackUnmuted -> {
                Logger2.log("room TrackUnmuted:${event.participant.identity?.value}")
                if (owner.connectionTimer.remoteUid == event.participant.identity?.value && event.publication.track is VideoTrack) {
                    owner.remoteVideo.postValue(false)
                }
            }

            is RoomEvent.TrackUnsubscribed -> {
                Logger2.log("room TrackUnsubscribed:${event.participant.identity?.value}")
                // Here the event's own track is tested, not the publication's track.
                if (owner.connectionTimer.remoteUid == event.participant.identity?.value && event.track is VideoTrack) {
                    owner.remoteVideo.postValue(true)
                }
            }

            is RoomEvent.TrackSubscribed -> {
                // A publication of any other type throws a ClassCastException here.
                val publication = event.publication as RemoteTrackPublication
                val identity = event.participant.identity?.value
                Logger2.log("room TrackSubscribed:${publication.sid}—$identity")
                val speechRecognize = owner.connectionTimer
                // Without an identity the subscription is only logged: no join is reported and no
                // track is stored.
                if (identity != null) {
                    // Reported on each subscribed track, so a participant publishing audio and
                    // video triggers onUserJoin twice.
                    speechRecognize.onUserJoin(identity)
                    val mediaTrack = publication.track?.rtcTrack
                    // Audio is matched on the inner media track and video on the publication's track.
                    if (mediaTrack is AudioTrack) {
                        state.participantStates[identity] = mediaTrack
                    } else if (publication.track is VideoTrack) {
                        state.participantTracks[identity] = publication.track as VideoTrack
                        // Only a video subscription clears remoteVideo; an audio subscription
                        // leaves it as it was.
                        owner.remoteVideo.postValue(false)
                    }
                    // 3 only when the subscriber is the recognised remote uid.
                    if (speechRecognize.remoteUid == identity) {
                        owner.reconnectCount.value = 3
                    }
                }
            }

            else -> {}
        }
    }
}
