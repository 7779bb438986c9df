/*
 * Suspends for as long as the room's event flow runs, feeding each event to one
 * CallRoomEventCollector bound to this view model.
 */
package app.callbacks2

import ai.braw.aicall.ui.CallingViewModel

suspend fun collectRoomEvents(
    viewModel: CallingViewModel,
    callSession: LiveKitAudioController,
): Unit {
    callSession.room.events.events.collect(
        CallRoomEventCollector(
            viewModel,
            viewModel.callState,
            viewModel.callInfo,
            callSession
        )
    )
}
