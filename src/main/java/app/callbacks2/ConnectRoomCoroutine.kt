/*
 * Connects the LiveKit room with the URL and token from the call info, routes captured audio
 * through the gain processor, enables the microphone and tells an AICallSpeechRecognize recognizer
 * that it joined. Unless callState is already 4, an exception in any of these steps is logged,
 * reported as livekit_failed_connect and ends the call with the join-failed code.
 */
package app.callbacks2

import ai.braw.aicall.ui.CallingViewModel
import app.analytics.EventRouter
import app.callflow.CallErrorCode
import app.callflow.CallState
import app.logging2.Logger2
import io.livekit.android.ConnectOptions
import kotlinx.coroutines.delay

suspend fun connectRoom(
    callSession: LiveKitAudioController,
    viewModel: CallingViewModel,
): Unit {
    // The values are stored in liveKitConfig first so that connect and both failure reports read
    // the same URL and token.
    callSession.liveKitConfig.url = viewModel.callInfo.livekitUrl
    callSession.liveKitConfig.token = viewModel.callInfo.token


    try {
        callSession.room.connect(
            callSession.liveKitConfig.url,
            callSession.liveKitConfig.token,
            ConnectOptions(
                autoSubscribe = true
            )
        )
        Logger2.info("room to connect_")

        // route the room audio through the gain processor
        callSession.room.audioProcessingController.setCapturePostProcessing(callSession.gainProcessor)

        callSession.room.localParticipant.setMicrophoneEnabled(true)

        viewModel.recognizer?.let {
            if (it is AICallSpeechRecognize) {
                it.joined()
            }

        }
    } catch (e: Exception) {
        // A state of 4 means the call already ended, so this returns at once, skipping both the
        // one-second delay and the reset of initiated.
        if (viewModel.callState.value == 4) {
            return
        }
        Logger2.error(e)
        EventRouter.instance.trackSimpleEvent(
            "livekit_failed_connect",
            mapOf(
                "url" to callSession.liveKitConfig.url,
                "token" to if (callSession.liveKitConfig.token.isNullOrEmpty()) "empty" else "present",
                "error" to e.message,
            )
        )
        CallState.callEndCode = CallErrorCode.joinChannelButJoinFailed.value
        CallState.setCurrentCallId("livekit FailedToConnect error:${e.message};url:${callSession.liveKitConfig.url}")
        viewModel.callState.value = 4
    }

    // After success or a reported failure, initiated is cleared only once a one-second pause has
    // passed.
    delay(1000)
    callSession.initiated = false

}
