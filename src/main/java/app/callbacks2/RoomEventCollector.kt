/*
 * Dispatches each emitted value according to the integer kind, and reads the untyped first, second
 * and third slots differently for each kind. Kind 0 treats the value as a room event: it logs the
 * event and, depending on its type, updates the LivekitVideoViewModel in first and the
 * LiveKitRoomManager in second. On disconnect or failed connect it also sets CallState, and a
 * failed connect records an analytics event. Kind 2 routes an HttpResult to success, progress or
 * failure callbacks, and kind 3 forwards a value only when its key passes the comparison with the
 * last stored key. Every other kind hands the value to e7.g.P0 together with the stored context.
 */
package app.callbacks2

import ai.braw.aicall.ui.video.LivekitVideoViewModel
import ai.braw.common.utils.HttpResult
import app.logging2.Logger2
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

import app.analytics.EventRouter
import app.callflow.CallErrorCode
import app.callflow.CallState

import io.livekit.android.room.track.RemoteTrackPublication
import io.livekit.android.room.track.VideoTrack

import java.io.File

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import livekit.org.webrtc.AudioTrack
import livekit.org.webrtc.MediaStreamTrack

import kotlinx.coroutines.flow.FlowCollector

/**
 * 按 [kind] 区分用途的收集器：
 * 0 处理房间事件，1 读取字符串配置并转发，2 分发下载结果，3 去重后转发，其余在指定上下文中转发。
 */
class RoomEventCollector(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : FlowCollector<Any?> {

    /**
     * Builds a kind 4 collector: first holds the emit context, second is derived from it by
     * qp.b0_2.b, and third wraps the downstream collector through pp.g0_2. The else branch of emit
     * casts third to a suspend function, so that wrapper has to be one.
     */
    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) : this(
        4,
        emitContext,
        qp.b0_2.b(emitContext),
        pp.g0_2(downstream, null),
    )

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Each branch casts first, second and third to the types its kind expects, so a collector
        // built with mismatched slots only fails, with ClassCastException, on its first emit.
        when (kind) {
            0 -> {
                // Kind 0 requires every value to be an ll.f0_2; event types not matched below are
                // only logged.
                val event = value as ll.f0_2
                Logger2.log("room event:$event")
                when (event) {
                    is ll.a0_2 -> {
                        Logger2.log("room Reconnecting")
                    }

                    is ll.z -> {
                        Logger2.log("room Reconnected")
                    }

                    is ll.u_2 -> {
                        // Stream messages are forwarded only while the view model's
                        // connectionTimer is a VideoCallSpeechRecognize; otherwise they are
                        // dropped after logging.
                        val speechRecognize = (first as LivekitVideoViewModel).connectionTimer
                        if (speechRecognize is VideoCallSpeechRecognize) {
                            speechRecognize.onStreamMessage(event.g?.c(), 1, event.f)
                        }
                    }

                    is ll.s_2 -> {
                        // When e.i() returns null, the literal text null is logged as the id.
                        val id = event.e.i()?.let { ol.z1_2.a(it) } ?: "null"
                        Logger2.log("room Connected_$id")
                        val owner = first as LivekitVideoViewModel
                        val state = second as LiveKitRoomManager
                        val calleeUserId = owner.callVideoInfo.calleeUserId
                        // The callee is looked up by calleeUserId on each access. Its camera track
                        // is cached under that id only when it is a tl.e0_2, so a missing
                        // participant or track leaves participantTracks unchanged.
                        val cameraTrack = state.room.e()[rl.w_2(calleeUserId)]?.d(tl.p0_2.CAMERA)?.a()
                        if (cameraTrack is tl.e0_2) {
                            state.participantTracks[calleeUserId] = cameraTrack
                        }
                        // The microphone's media track goes into participantStates only if it is a
                        // webrtc AudioTrack.
                        val microphoneTrack: MediaStreamTrack? =
                            state.room.e()[rl.w_2(calleeUserId)]?.d(tl.p0_2.MICROPHONE)?.a()?.b()
                        if (microphoneTrack is AudioTrack) {
                            state.participantStates[calleeUserId] = microphoneTrack
                        }
                        // a_2.v is called with 3 and reconnectCount only when the callee is
                        // already present in the room at connect time.
                        if (state.room.e()[rl.w_2(calleeUserId)] != null) {
                            android.gov.nist.core.a_2.v(3, owner.reconnectCount)
                        }
                    }

                    is ll.t_2 -> {
                        (second as LiveKitRoomManager).apply {
                            // postValue allows this to run off the main thread; observers receive
                            // the enum name, and rapid changes may collapse to the latest one.
                            connectionState.postValue(event.f.name)
                        }
                        Logger2.log("ConnectionQualityChanged:${event.f}")
                    }

                    is ll.v_2 -> {
                        val reason = event.f
                        val sid = event.e.i()?.let { ol.z1_2.a(it) } ?: "null"
                        val name = event.e.f()
                        Logger2.log("room Disconnected reason:$reason;sid:$sid;name:$name")
                        (second as LiveKitRoomManager).participantStates.clear()
                        // The end code and the call id text are both set before a_2.v is called
                        // with 4 and the object in third.
                        CallState.callEndCode = CallErrorCode.connectionDidLost.value
                        CallState.setCurrentCallId("livekit room Disconnected reason:${event.f};sid:$sid;name:$name")
                        android.gov.nist.core.a_2.v(4, third as androidx.lifecycle.h0_2<*>)
                    }

                    is ll.y_2 -> {
                        Logger2.log("room ParticipantDisconnected:${event.f.c()}")
                    }

                    is ll.w_2 -> {
                        // Same steps as Disconnected but with joinChannelButJoinFailed as the end
                        // code, plus a livekit_failed_connect event carrying the connect URL and
                        // the error message.
                        Logger2.log("room FailedToConnect:" + event.f)
                        val error = event.f
                        CallState.setCurrentCallId("livekit FailedToConnect error:$error")
                        CallState.callEndCode = CallErrorCode.joinChannelButJoinFailed.value
                        android.gov.nist.core.a_2.v(4, third as androidx.lifecycle.h0_2<*>)
                        val state = second as LiveKitRoomManager
                        EventRouter.instance.trackSimpleEvent(
                            "livekit_failed_connect",
                            mapOf(
                                "url" to state.connectInfo.url,
                                "error" to error.message
                            )
                        )
                    }

                    is ll.b0_2 -> {
                        Logger2.log("room TrackMuted:${event.g.c()}")
                        val owner = first as LivekitVideoViewModel
                        val speechRecognize = owner.connectionTimer
                        // The cast throws if a mute event carries a publication that is not a
                        // RemoteTrackPublication.
                        val track = event.f as RemoteTrackPublication
                        val identity = event.g.c()
                        // Only the remote user tracked by the recognizer affects remoteVideo: a
                        // video mute posts true, while audio mutes and other participants are only
                        // logged.
                        if (speechRecognize is VideoCallSpeechRecognize && speechRecognize.remoteUid == identity) {
                            if (track.a() is VideoTrack) {
                                owner.remoteVideo.postValue(true)
                            }
                        }
                    }

                    is ll.d0_2 -> {
                        Logger2.log("room TrackUnmuted:${event.g.c()}")
                        val owner = first as LivekitVideoViewModel
                        val speechRecognize = owner.connectionTimer
                        val track = event.f as RemoteTrackPublication
                        val identity = event.g.c()
                        // Mirror of the mute branch: a video unmute of the tracked user posts
                        // false.
                        if (speechRecognize is VideoCallSpeechRecognize && speechRecognize.remoteUid == identity) {
                            if (track.a() is VideoTrack) {
                                owner.remoteVideo.postValue(false)
                            }
                        }
                    }

                    is ll.e0_2 -> {
                        Logger2.log("room TrackUnsubscribed:${event.g.c()}")
                        val owner = first as LivekitVideoViewModel
                        val speechRecognize = owner.connectionTimer
                        val track = event.f
                        val identity = event.g.c()
                        if (speechRecognize is VideoCallSpeechRecognize && speechRecognize.remoteUid == identity) {
                            // Here event.f is tested as a track directly, so an unsubscribed video
                            // track of the tracked user posts true, as a mute does.
                            if (track is VideoTrack) {
                                owner.remoteVideo.postValue(true)
                            }
                        }
                    }

                    is ll.c0_2 -> {
                        val track = event.f as RemoteTrackPublication
                        val identity = event.g.c()
                        Logger2.log("room TrackSubscribed:${track.c}—${identity}")
                        val owner = first as LivekitVideoViewModel
                        val speechRecognize = owner.connectionTimer
                        // Subscriptions are handled only when the recognizer exists and the
                        // identity is non-null, and onUserJoin runs for every such participant,
                        // not just remoteUid.
                        if (speechRecognize is VideoCallSpeechRecognize && identity != null) {
                            speechRecognize.onUserJoin(identity)
                            val state = second as LiveKitRoomManager
                            val mediaTrack = track.a()?.b()
                            // An audio media track is stored in participantStates. Otherwise a
                            // video track is stored in participantTracks and false is posted to
                            // remoteVideo, while any other track is not stored.
                            if (mediaTrack is AudioTrack) {
                                state.participantStates[identity] = mediaTrack
                            } else if (track.a() is VideoTrack) {
                                state.participantTracks[identity] = track.a() as VideoTrack
                                owner.remoteVideo.postValue(false)
                            }
                            // For the tracked remote user, a_2.v is called with 3 and
                            // reconnectCount, as on Connected.
                            if (speechRecognize.remoteUid == identity) {
                                android.gov.nist.core.a_2.v(3, owner.reconnectCount)
                            }
                        }
                    }
                }
            }


            2 -> {
                val result = value as HttpResult<*>
                val onSuccess = first as (File) -> Any?
                val onProgress = second as (Long, Long, Float) -> Any?
                val onFailure = third as (Any) -> Any?
                val payload = result.value
                // Failure calls onFailure only when its error is non-null. Any payload that is
                // neither Failure nor Progress must be a non-null File, or the cast at onSuccess
                // throws.
                if (payload is HttpResult.Failure) {
                    payload.error?.let { onFailure(it) }
                } else if (payload is HttpResult.Progress) {
                    onProgress(payload.current, payload.total, payload.progress)
                } else {
                    onSuccess(payload as File)
                }
            }

            3 -> {
                // The key is distinct.b applied to the value, and it is compared with the key held
                // in the ref in second through distinct.c.
                val distinct = first as op.e_2<Any?>
                val key = distinct.b.invoke(value)
                val previous = second as Ref.ObjectRef<Any?>
                val last = previous.element
                // The value is forwarded when the stored element is the pp.c_2.b object or
                // distinct.c returns false. The key is stored before the downstream emit, so it
                // stays stored even if that emit throws. For example, if c were equality, the
                // values 1, 1, 2 would forward 1 and 2.
                if (last === pp.c_2.b || !(distinct.c.invoke(last, key) as Boolean)) {
                    previous.element = key
                    (third as FlowCollector<Any?>).emit(value)
                }
            }

            else -> {
                // The value, the context in first and the object in second are passed with the
                // suspend function in third to e7.g.P0.
                e7.g.P0(first as CoroutineContext, value, second, third as suspend (Any?) -> Any?)
            }
        }
    }
}
