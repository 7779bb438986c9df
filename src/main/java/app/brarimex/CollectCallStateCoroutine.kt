/*
 * Subscribes a LiveKitRoomEventCollector to the main room's event flow for as long as the
 * launching coroutine lives, and CollectCallStateCoroutine wraps this as a launchable block.
 * Nothing is collected if the main room or its events are null.
 */
package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun collectCallStateCoroutine(owner: LiveKitRoomManager, viewModel: NewZalvoNiaViewModel) {
    val mainRoom = owner.mainRoom
    if (mainRoom != null) {
        val events = mainRoom.events
        if (events != null) {
            // collect suspends until the flow ends or the scope is cancelled, so nothing after it
            // runs while events keep coming.
            events.events.collect(LiveKitRoomEventCollector(viewModel, owner))
        }
    }
}

/**
 * The block LiveKitRoomManager.initLiveKitRoom launches in the view model's scope: runs
 * collectCallStateCoroutine.
 */
class CollectCallStateCoroutine(
    private val owner: LiveKitRoomManager,
    private val viewModel: NewZalvoNiaViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collectCallStateCoroutine(owner, viewModel)
    }
}
