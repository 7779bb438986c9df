package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import kotlinx.coroutines.coroutineScope

/**
 * Connects the call's rooms (joinRoom launches it once): the main room with the caller's URL and
 * token, the sub room with the callee's token, as CallerRoomConnect does.
 */
suspend fun LiveKitRoomManager.connect(viewModel: NewZalvoNiaViewModel) {
    coroutineScope { CallerRoomConnect(this@connect, viewModel).invoke(this) }
}
