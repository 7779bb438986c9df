/*
 * Starts a call's caller side as a suspend block under a given scope: caller URL and token go into
 * the host's shared LiveKit config, then FetchCallTokenCoroutine and CalleeRoomJoin run as
 * concurrent async jobs. The outcome is tracked as an enter-room event with res 1 or 0.
 */
package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import app.analytics.EventRouter
import app.logging2.Logger2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class CallerRoomConnect(
    private val host: LiveKitRoomManager,
    private val viewModel: NewZalvoNiaViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Set before either job starts, because CalleeRoomJoin connects using this same config
        // url.
        host.getLiveKitConfig2().url = viewModel.callApplyRes?.callerRoomUrl ?: ""
        host.getLiveKitConfig2().token = viewModel.callApplyRes?.callerRoomToken ?: ""
        try {
            // runCatching holds a failure in the Result, so it surfaces only at getOrThrow instead
            // of failing the scope.
            val fetchTokenJob = scope.async {
                runCatching { coroutineScope(block = FetchCallTokenCoroutine(host, viewModel)) }
            }
            val subRoomJoinJob = scope.async {
                runCatching { coroutineScope(block = CalleeRoomJoin(host, viewModel)) }
            }
            fetchTokenJob.await().getOrThrow()
            // The microphone is enabled as soon as the first job succeeds, without waiting for the
            // sub-room join.
            host.mainRoom?.localParticipant?.setMicrophoneEnabled(true)
            // getOrThrow rethrows a sub-room join failure, so it reaches the catch and result 0 is
            // tracked.
            subRoomJoinJob.await().getOrThrow()
            EventRouter.instance.trackSimpleEvent(
                "local_trans_enter_room_res",
                mapOf("res" to 1)
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it is not tracked as a connect failure.
            throw e
        } catch (e: Exception) {
            Logger2.logException(e)
            viewModel.connectionState.postValue(ConnectionState.END)
            val url = host.getLiveKitConfig2().url
            val message = e.message
            EventRouter.instance.trackSimpleEvent(
                "livekit_failed_connect",
                mapOf("url" to url, "error" to message)
            )
            host.connected = false
            EventRouter.instance.trackSimpleEvent(
                "local_trans_enter_room_res",
                mapOf("res" to 0)
            )
        }
    }
}
