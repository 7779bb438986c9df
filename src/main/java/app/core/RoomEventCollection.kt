/*
 * Collects the controller's room event flow into a RoomEventHandler bound to the view model,
 * returning without collecting when callerRoom or its n is null.
 */
package app.core

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel

class RoomEventCollection(
    private val owner: LiveKitRoomController,
    private val model: ZalvoNiaActivityViewModel
) {
    suspend operator fun invoke() {
        val controller = owner
        val chat = controller.callerRoom ?: return
        val engine = chat.n ?: return
        engine.b.a.collect(RoomEventHandler(model, 0, controller))
    }
}
