/*
 * Runs one of several unrelated actions chosen by caseId, reading the four untyped values with
 * casts that throw ClassCastException if the caller passes the wrong types. Case 0 finishes
 * channel joining. Case 2 builds an object from the values with KEEP and a one-element request
 * list, then runs what oc.e_2 makes of it. Every caseId above 2 attaches a video sink to a track.
 */
package app.callbacks2

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.model.CallInfo
import androidx.lifecycle.viewModelScope
import ai.braw.membership.CalsaToCompanion
import app.logging2.Logger2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import livekit.org.webrtc.VideoSink

class CallActionTask(
    val valueA: Any?,
    val valueB: Any?,
    val valueC: Any?,
    val valueD: Any?,
    val caseId: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                Logger2.debug("joiningChannelSuccess")
                val statusHolder = valueA as androidx.lifecycle.h0_2<Any?>
                val connectedStatus = statusHolder.d() as Int?
                if (connectedStatus != null && connectedStatus == 1) {
                    val callInfo = valueB as CallInfo
                    // voiceType 1 always passes true. Other types pass the inverse of
                    // canOriginVoice, so true when original voice is not allowed, and only they
                    // may start SendCallLineCoroutine.
                    if (callInfo.voiceType == 1) {
                        (valueC as AgoraAudioEngine).onVoiceActivity(valueD as CallingViewModel, true)
                    } else {
                        val engine = valueC as AgoraAudioEngine
                        val viewModel = valueD as CallingViewModel
                        engine.onVoiceActivity(viewModel, !callInfo.canOriginVoice())
                        val recognizer = viewModel.speechRecognize
                        if (recognizer is AICallSpeechRecognize) {
                            viewModel.viewModelScope.launch(block = SendCallLineCoroutine(recognizer))
                        }
                    }
                    val pt = CalsaToCompanion.getInstance()

                    pt.setVoiceType(callInfo.voiceType)

                    // 3 is posted only after the engine and voice type have been set up.
                    statusHolder.postValue(3)
                }
                return Unit
            }
            1 -> {
                // Temporarily swaps the target's state and restores it afterwards.
                val target = valueA as v7.x_2
                val items = valueB as List<Nothing>
                val entry = valueC as v7.d2_2
                val savedItems = target.e
                try {
                    target.e = items
                    val savedEntry = target.A
                    val savedIndexes = target.n
                    target.n = null
                    try {
                        target.A = entry
                        throw NullPointerException()
                    } finally {
                        target.A = savedEntry
                        target.n = savedIndexes
                    }
                } finally {
                    target.e = savedItems
                }
            }
            2 -> {
                val requests = listOf(valueA as fc.l0_2)
                val continuation = gc.w_2(
                    valueB as gc.e0_2,
                    valueC as String,
                    fc.j_2.KEEP,
                    requests
                )
                oc.e_2(continuation, valueD as gc.o_2).run()
                return Unit
            }
            else -> {
                val guard = valueA as tl.w0_2
                // When guard.c() is true, the sink is not attached and valueB is returned instead
                // of Unit.
                if (guard.c()) {
                    return valueB
                }
                guard.b()
                val track = valueC as tl.n1_2
                val videoSink = valueD as VideoSink
                (track.i as MutableCollection<VideoSink>).add(videoSink)
                track.g_3().addSink(videoSink)
                return Unit
            }
        }
    }
}
