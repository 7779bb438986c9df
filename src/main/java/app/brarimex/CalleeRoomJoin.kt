/*
 * Connects the host's sub-room with the callee token, then sets the host's speaker gain as its
 * capture post-processor.
 */
package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import io.livekit.android.ConnectOptions
import kotlinx.coroutines.CoroutineScope

class CalleeRoomJoin(
    private val host: LiveKitRoomManager,
    private val viewModel: NewZalvoNiaViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null subRoom skips both steps, and a missing response token connects with an empty
        // string.
        host.subRoom?.connect(
            host.getLiveKitConfig2().url,
            viewModel.callApplyRes?.calleeRoomToken ?: "",
            ConnectOptions()
        )
        host.subRoom?.audioProcessingController?.capturePostProcessor = host.speakerGain
    }
}
