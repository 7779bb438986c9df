/*
 * Supplies ticks for a status poll, completing the flow as soon as reconnectCount holds anything
 * other than 3.
 */
package app.livekit.ui

import ai.braw.aicall.ui.video.LivekitVideoViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits 0, 1, 2, ... once a second for as long as reconnectCount holds 3.
class StatusPollFlow(
    private val model: LivekitVideoViewModel,
) {
    suspend fun invoke(collector: FlowCollector<Int>) {
        (0..Int.MAX_VALUE).forEach {
            if (model.reconnectCount.value == 3) {
                // The check comes before the one-second wait, so a tick is still emitted if the
                // value changes during that wait.
                delay(1000)
                collector.emit(it)
            } else {
                return
            }
        }
    }
}
