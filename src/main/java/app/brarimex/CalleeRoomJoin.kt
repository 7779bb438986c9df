package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import bm.e_2
import hl.c_2
import kotlinx.coroutines.CoroutineScope

/**
 * Joins the sub room using the URL already stored in the LiveKit config together with the callee
 * token.
 */
class CalleeRoomJoin(
    private val host: LiveKitRoomManager,
    private val viewModel: NewZalvoNiaViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reuses the config URL with the callee token; a missing token becomes an empty string.
        host.subRoom?.c(
            host.getLiveKitConfig2().url,
            viewModel.callApplyRes?.calleeRoomToken ?: "",
            c_2(62)
        )
        (host.subRoom?.i as e_2?)?.a(host.speakerGain)
    }
}
