/*
 * Asks the common API to join the current call's speech room and records the result on the view
 * model. Success switches live transcription on; anything else sets displayMode to 4.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.model.JoinRoomReq
import kotlin.coroutines.cancellation.CancellationException

class JoinRoomCoroutine(val viewModel: CallingViewModel) {

    suspend fun run() {
        try {
            val joinReq = JoinRoomReq(
                viewModel.callInfo.channelName,
                viewModel.callInfo.uid.toString(),
                appUserProxy = viewModel.callInfo.agoraPacProxyUid
            )
            val response = viewModel.commonApi.joinSpeechRoom(joinReq)
            if (response.data != null && response.Result == 1) {
                viewModel.liveTranscribeLive.value = true
            } else {
                viewModel.displayMode.value = 4
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops. Every other failure is
            // printed and handled like a rejected join.
            if (e is CancellationException) throw e
            e.printStackTrace()
            viewModel.displayMode.value = 4
        }
    }
}
