package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import app.core.RoomEventHandler

internal suspend fun collectCallStateCoroutine(owner: LiveKitRoomManager, viewModel: NewZalvoNiaViewModel) {
    val mainRoom = owner.mainRoom
    // Returns at once without a main room or events; otherwise suspends while collecting.
    if (mainRoom != null) {
        val events = mainRoom.n
        if (events != null) {
            events.b.a.collect(RoomEventHandler(viewModel, 1, owner))
        }
    }
}
