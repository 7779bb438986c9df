package app.callbacks2

import ai.braw.aicall.ui.video.LivekitVideoViewModel
import androidx.lifecycle.h0_2

class CollectVideoStateAction(
    private val session: LiveKitRoomManager,
    private val viewModel: LivekitVideoViewModel,
    private val lifecycleOwner: h0_2
) {
    suspend fun execute() {
        // Collects room events for as long as the coroutine lives; never returns normally.
        session.room.n.b.a.collect { event ->
            when (event) {
                else -> if (!event.toString().contains("PublicationEvent")) {
                    // Events whose string form names PublicationEvent are skipped, so only other
                    // room events get logged.
                    session.dlog("room event: $event")
                }
            }
        }
    }
}
