/*
 * Emits elapsed call seconds to the collector while the view model's display mode stays 3. It also
 * fires periodic disconnect checks and paragraph summaries off the same counter.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

//通话计时
suspend fun callTimerLoop(
    viewModel: CallingViewModel,
    collector: FlowCollector<Int>,
) {
    (0..Int.MAX_VALUE).forEach { timer ->
        if (viewModel.displayMode.value != 3) return
        // The wait comes before each emit, so 0 arrives about one second after the loop starts.
        delay(1000)
        collector.emit(timer)

        // Fires at 10, 20, 30 and so on, while callTypeFinish is not -1.
        if (timer > 1 && timer % 10 == 0 && viewModel.callInfo.callTypeFinish != -1) {
            viewModel.viewModelScope.launch(lp.m0_2.c) {
                viewModel.SendDisconnectedAction()
            }
        }
        // Fires at 210, 390, 570 and so on; 30 itself is skipped by the timer > 180 test.
        if (timer > 180 && timer % 180 == 30) {
            viewModel.summarizeParagraphs(timer, false)
        }
    }
}
