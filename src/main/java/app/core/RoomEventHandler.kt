/*
 * One FlowCollector serves several unrelated flows: caseIndex picks the branch and fixes what
 * owner, extra and each emitted value are cast to, so a mismatched pairing fails at the cast only
 * when a value arrives. Case 0 turns LiveKit room events into connection-state updates on the view
 * model. It starts status polling once per view model and keeps a per-participant map of
 * subscribed audio tracks on the controller. Case 2 and the default pass integers to
 * onInputTimeout, which branches on caseIndex again. Cases 3 to 8 forward or reshape values for
 * another collector or object.
 */
package app.core

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import ai.braw.common.model.GuideConfig
import ai.braw.setting.ui.register.RegisterActivity
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.window.layout.DisplayFeature
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import androidx.work.impl.model.WorkSpec
import app.analytics.EventRouter
import app.brarimex.ConnectionState as ZalvoNia3ConnectionState
import app.brarimex.LiveKitRoomManager
import app.logging2.Logger2
import databinding.ActivityRegisterBinding
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.track.RemoteTrackPublication
import io.livekit.android.room.track.TrackPublication
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import livekit.LivekitModels.AudioTrackFeature
import livekit.LivekitRtc
import livekit.org.webrtc.AudioTrack

class RoomEventHandler(
    val owner: Any?,
    val caseIndex: Int,
    val extra: Any?,
) : FlowCollector<Any?> {

    /**
     * With caseIndex 2 the value is compared against two GuideConfig thresholds; any other index
     * reaching here uses the else branch as a one-shot trigger.
     */
    suspend fun onInputTimeout(value: Int) {
        when (caseIndex) {
            2 -> {
                val config = owner as GuideConfig
                // Both checks use equality, so each fires only on the tick that matches exactly;
                // if both configured times are equal, both blocks run for that one value.
                if (value == config.bingNumberBlankInputTime) {
                    val activity = extra as RegisterActivity
                    // At the blank-input time the skip link appears only while the phone number is
                    // null or empty.
                    val phoneNumber = activity.viewModel.phoneNumber.value as CharSequence?
                    if (phoneNumber.isNullOrEmpty()) {
                        (activity.mBinding as ActivityRegisterBinding).skipLink.visibility = View.VISIBLE
                        EventRouter.instance.trackSimpleEvent("guide_n_set_link_skip_show", mapOf("item" to "x"))
                        activity.skipShown = true
                    }
                }
                if (value == config.bingNumberNextInputTime) {
                    val activity = extra as RegisterActivity
                    val currentStep = activity.viewModel.currentStep.value as Int?
                    if ((currentStep ?: 0) + activity.viewModel.stepOffset == 1) {
                        // The y event is tracked only if the link is not already visible, so a
                        // link shown by the blank-input check is not logged again; visibility and
                        // skipShown are set either way.
                        if ((activity.mBinding as ActivityRegisterBinding).skipLink.visibility != View.VISIBLE) {
                            EventRouter.instance.trackSimpleEvent("guide_n_set_link_skip_show", mapOf("item" to "y"))
                        }
                        (activity.mBinding as ActivityRegisterBinding).skipLink.visibility = View.VISIBLE
                        activity.skipShown = true
                    }
                }
            }

            else -> {
                // Sends START once, the first time the count becomes positive
                if (value > 0) {
                    // The flag is set before the emit, so a later positive value finds it true and
                    // skips the emit even while this one is suspended.
                    val started = owner as Ref.BooleanRef
                    if (!started.element) {
                        started.element = true
                        (extra as FlowCollector<SharingCommand>).emit(SharingCommand.START)
                    }
                }
            }
        }
    }

    /**
     * caseIndex 1, any index above 8 and negative indices fall to the default branch, which treats
     * the value as a number like case 2.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Here owner must be the view model and extra the LiveKitRoomController, as
                // RoomEventCollection passes them; RoomEvent types not matched below are only
                // logged.
                val event = value as RoomEvent
                Logger2.log("room event:$event")
                when (event) {
                    is RoomEvent.FailedToConnect -> {
                        (owner as ZalvoNiaActivityViewModel).connectionState.i(ConnectionState.END)
                        Logger2.log("room FailedToConnect:${event.error}")
                        // The analytics event carries the controller's configured URL and the
                        // throwable's message, which may be null.
                        EventRouter.instance.trackSimpleEvent(
                            "livekit_failed_connect",
                            mapOf(
                                "url" to (extra as LiveKitRoomController).liveKitConfig3.url,
                                "error" to event.error.message,
                            )
                        )
                    }

                    is RoomEvent.Connected -> {
                        Logger2.log("room to connect Connected_${event.room.sid}")
                        val viewModel = owner as ZalvoNiaActivityViewModel
                        viewModel.connectionState.i(ConnectionState.CONNECTED)
                        // isReady keeps repeated Connected events from starting a second polling
                        // loop; callStatusCode is reset to 0 only on that first connect.
                        if (!viewModel.isReady) {
                            viewModel.isReady = true
                            viewModel.callStatusCode.i(0)
                            // The loop waits a full 30 s before each callTranslateStatusEx call
                            // and runs in viewModelScope. Cancellation arrives as a
                            // CancellationException that the catch logs, and any exception from
                            // the call also ends the loop while isReady stays true.
                            viewModel.viewModelScope.launch {
                                try {
                                    while (true) {
                                        delay(30 * 1000)
                                        viewModel.callTranslateStatusEx()
                                    }
                                } catch (e: Exception) {
                                    Logger2.log("callStatus", "exception:$e")
                                }
                            }
                        }
                    }

                    is RoomEvent.Disconnected -> {
                        Logger2.log("room Disconnected reason:${event.reason};sid:${event.room.sid};name:${event.room.name}")
                        val controller = extra as LiveKitRoomController
                        // Clearing pendingMessages drops every audio track stored by
                        // TrackSubscribed, so the next session starts with an empty map.
                        controller.pendingMessages.clear()
                        (owner as ZalvoNiaActivityViewModel).connectionState.i(ConnectionState.END)
                    }

                    is RoomEvent.DataReceived -> {
                        ((owner as ZalvoNiaActivityViewModel).voiceClient)
                            .onStreamMessage(event.participant?.identity?.value, 1, event.data)
                    }

                    is RoomEvent.Reconnecting -> {
                        // Reconnecting maps to DIS_CONNECTED and Reconnected back to CONNECTED
                        // without touching isReady, so polling carries on across a reconnect.
                        Logger2.log("room to connect Reconnecting")
                        (owner as ZalvoNiaActivityViewModel).connectionState.i(ConnectionState.DIS_CONNECTED)
                    }

                    is RoomEvent.Reconnected -> {
                        Logger2.log("room to connect Reconnected")
                        (owner as ZalvoNiaActivityViewModel).connectionState.i(ConnectionState.CONNECTED)
                    }

                    is RoomEvent.TrackUnsubscribed -> {
                        // Unsubscribing only logs; the participant's entry in pendingMessages
                        // stays until Disconnected clears the map.
                        Logger2.log("room TrackUnsubscribed:${event.participant.identity?.value}")
                    }

                    is RoomEvent.TrackSubscribed -> {
                        // Only audio tracks with a known participant identity are stored, keyed by
                        // identity; a later subscription for the same identity replaces the
                        // earlier track.
                        val publication = event.publication as RemoteTrackPublication
                        val participantId = event.participant.identity?.value
                        Logger2.log("room TrackSubscribed:${publication.sid}—$participantId")
                        if (participantId != null) {
                            val mediaTrack = publication.track?.rtcTrack
                            if (mediaTrack is AudioTrack) {
                                (extra as LiveKitRoomController).pendingMessages[participantId] = mediaTrack
                            }
                        }
                    }

                    is RoomEvent.ConnectionQualityChanged -> {
                        (extra as LiveKitRoomController).statusData.i(event.quality.name)
                        Logger2.log("ConnectionQualityChanged:${event.quality}")
                    }
                }
            }
            2 -> {
                // Any Number is accepted and truncated by toInt, e.g. 2.9 becomes 2.
                onInputTimeout((value as Number).toInt())
            }

            3 -> {
                val featureHolder = value as WindowLayoutInfo
                // Only the first FoldingFeature in the layout is forwarded; a layout without one
                // emits nothing.
                val hingeFeature = featureHolder.displayFeatures.find { it is FoldingFeature } as? FoldingFeature ?: return
                (owner as FlowCollector<DisplayFeature>).emit(hingeFeature)
            }

            4 -> {
                (owner as kc.e_2).c(extra as WorkSpec, value as kc.c_2)
            }

            5 -> {
                val preferences = value as xa.g
                (owner as FlowCollector<cj.p_2>).emit(cj.p_2(preferences.a(cj.y_2.a) as String?))
            }

            6 -> {
                val features = value as Set<AudioTrackFeature>
                val engine = (owner as rl.s_2).v
                val trackSid = (extra as tl.r_2).c
                // An empty set still builds an update for the track sid taken from extra, just
                // with no features listed.
                val updateAudioTrack = LivekitRtc.UpdateLocalAudioTrack.newBuilder()
                    .setTrackSid(trackSid)
                    .addAllFeatures(features)
                    .build()
                engine.a.j(
                    LivekitRtc.SignalRequest.newBuilder()
                        .setUpdateAudioTrack(updateAudioTrack)
                        .build()
                )
            }

            7 -> {
                // The emitted value is ignored; each emission pairs the publication with its track
                // as read at that moment, which may be null.
                val publication = extra as TrackPublication
                (owner as FlowCollector<Any?>).emit(Pair(publication, publication.track))
            }

            8 -> {
                // pair.first is a nullable processor and pair.second a Boolean that, when true,
                // suppresses the enhanced feature.
                val pair = value as Pair<*, *>
                val audioTrack = extra as tl.h_2
                // LinkedHashSet keeps insertion order, e.g. with b and c true and a false the set
                // is echo cancellation then auto gain control.
                val features = LinkedHashSet<AudioTrackFeature>()
                val options = audioTrack.i
                if (options.b) {
                    features.add(AudioTrackFeature.TF_ECHO_CANCELLATION)
                }
                if (options.a) {
                    features.add(AudioTrackFeature.TF_NOISE_SUPPRESSION)
                }
                if (options.c) {
                    features.add(AudioTrackFeature.TF_AUTO_GAIN_CONTROL)
                }
                // Enhanced noise cancellation is reported only for the krisp processor while the flag is off
                val processor = pair.first as il.c_2?
                if (!(pair.second as Boolean) && processor?.getName() == "krisp_noise_cancellation") {
                    features.add(AudioTrackFeature.TF_ENHANCED_NOISE_CANCELLATION)
                }
                (owner as FlowCollector<Set<AudioTrackFeature>>).emit(features)
            }

            else -> {
                // Indices without a case of their own reach onInputTimeout's else branch, which
                // sends START at most once per shared flag.
                onInputTimeout((value as Number).toInt())
            }
        }
    }
}
