/*
 * Receives each LiveKit room event and turns the relevant ones into call-state changes, audio
 * routing and recognizer callbacks. The connection outcome drives the shared callState LiveData.
 * On Connected while the state is 1, it configures recording and moves the state to 3.
 * Disconnected and FailedToConnect record a global end code and description through CallState and
 * move it to 4. Data messages and subscribed audio tracks reach the view model's recognizer only
 * when it is an AICallSpeechRecognize, and subscribed audio tracks are also kept in
 * callSession.remoteTracks, keyed by participant identity.
 */
package app.callbacks2

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.model.CallInfo
import app.callflow.NativeClientBridge
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.EventRouter
import app.callflow.CallErrorCode
import app.callflow.CallState
import app.logging2.Logger2
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.track.RemoteTrackPublication
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import livekit.org.webrtc.AudioTrack
import java.nio.charset.StandardCharsets

/**
 * callState is the view model's own LiveData (collectRoomEvents passes viewModel.callState), so
 * every write here is seen by its observers and by connectRoom's check for 4; because
 * MutableLiveData's value setter enforces the main thread, the collecting coroutine must run
 * there.
 */
internal class CallRoomEventCollector(
    val viewModel: CallingViewModel,
    val callState: MutableLiveData<Int>,
    val callInfo: CallInfo,
    val callSession: LiveKitAudioController,
) : FlowCollector<RoomEvent> {


    /**
     * Called once per event by the flow collection, one at a time, so anything slow here delays
     * later events; that is why the Connected branch launches its recognizer action instead of
     * awaiting it.
     */
    override suspend fun emit(event: RoomEvent) {
        Logger2.info("room event:$event")
        when (event) {

            is RoomEvent.Reconnecting -> {
                Logger2.info("room Reconnecting")
            }

            is RoomEvent.Reconnected -> {
                Logger2.info("room Reconnected")
            }

            is RoomEvent.DataReceived -> {
                val str = String(event.data, StandardCharsets.UTF_8)

                viewModel.recognizer?.let {
                    if (it is AICallSpeechRecognize) {
                        // The raw bytes are forwarded rather than a decoded string, and the
                        // identity is null when the event carries no participant.
                        it.onStreamMessage(event.participant?.identity?.value, 1, event.data)
                    }
                }

            }

            is RoomEvent.Connected -> {
                val sid = event.room.sid

                Logger2.info("room Connected_$sid")
                // Acts only while callState is 1; a Connected event in any other state changes
                // neither recording nor state.
                if (callState.value == 1) {
                    // For any voiceType other than 1, recording is enabled exactly when
                    // canOriginVoice() is false; voiceType 1 always enables it.
                    if (callInfo.voiceType != 1) {
                        callSession.setRecordingEnabled(
                            viewModel,
                            !callInfo.canOriginVoice()
                        )
                        viewModel.recognizer?.let {
                            if (it is AICallSpeechRecognize) {
                                // Launched in viewModelScope so emit returns at once; the action
                                // is cancelled together with the view model.
                                viewModel.viewModelScope.launch { SendCallLineAction(it)() }
                            }
                        }
                    } else {
                        callSession.setRecordingEnabled(viewModel, true)
                    }
                    // Both branches push the voice type to the native bridge before the state
                    // moves to 3.
                    NativeClientBridge.getInstance().setVoiceType(callInfo.voiceType)
                    callState.value = 3
                }

            }


            is RoomEvent.ConnectionQualityChanged -> {
                // Observers receive the quality's enum name as a string.
                callSession.stateLive.value = event.quality.name
                Logger2.info("ConnectionQualityChanged:${event.quality}")
            }

            is RoomEvent.Disconnected -> {
                Logger2.info(
                    "room Disconnected reason:${event.reason};sid:${event.room.sid};name:${event.room.name}"
                )

                // The identity-to-track map is emptied, and the end code and description are set
                // before callState becomes 4, so observers reacting to 4 read the new values.
                callSession.remoteTracks.clear()
                CallState.callEndCode = CallErrorCode.connectionDidLost.value
                CallState.setCurrentCallId(
                    "livekit room Disconnected reason:${event.reason};sid:${event.room.sid};name:${event.room.name}"
                )
                callState.value = 4
            }

            is RoomEvent.FailedToConnect -> {
                Logger2.info("room FailedToConnect:${event.error}")
                CallState.setCurrentCallId("livekit FailedToConnect error:${event.error}")
                CallState.callEndCode = CallErrorCode.joinChannelButJoinFailed.value

                callState.value = 4

                // The token is reported only as "true" or "false" for whether it is non-empty,
                // never its value.
                EventRouter.instance.trackSimpleEvent(
                    "livekit_failed_connect",
                    mapOf(
                        "url" to callSession.liveKitConfig.url,
                        "token" to (!callSession.liveKitConfig.token.isNullOrEmpty()).toString(),
                        "error" to event.error.message,
                    )
                )
            }

            is RoomEvent.TrackUnsubscribed -> {
                Logger2.info("room TrackUnsubscribed:${event.participant.identity?.value}")
            }

            is RoomEvent.TrackSubscribed -> {
                val remoteTrackPublication = event.publication as RemoteTrackPublication
                val identity = event.participant.identity?.value
                Logger2.info("room TrackSubscribed:${remoteTrackPublication.sid}—$identity")


                viewModel.recognizer?.let {
                    if (it is AICallSpeechRecognize) {
                        // Nothing is done when the participant has no identity; otherwise
                        // onUserJoin runs first, even if the track turns out not to be audio.
                        identity?.let { identity ->
                            it.onUserJoin(identity)
                            val stream = remoteTrackPublication.track
                            val mediaTrack = stream?.rtcTrack
                            // Only WebRTC audio tracks are stored and given a volume; a missing or
                            // non-audio track is skipped.
                            if (mediaTrack is AudioTrack) {
                                callSession.remoteTracks[identity] = mediaTrack
                                // Only the recognizer's remoteUid can be muted; a track stored
                                // under an identity that was already present replaces the earlier
                                // entry.
                                if (it.remoteUid == identity) {
                                    // 有远端原声语音，静音处理
                                    if (!callSession.mCallingViewModel.callInfo.speechTranslation.isOpenRemoteOriginalVoice()) {
                                        mediaTrack.setVolume(0.0)
                                    }
                                } else {
                                    // Every other participant's audio plays at the configured
                                    // ttsVolume.
                                    mediaTrack.setVolume(callSession.mCallingViewModel.aiCallConfig.ttsVolume)
                                }
                            }

                        }
                    }
                }
            }

            else -> {}
        }
    }

}
