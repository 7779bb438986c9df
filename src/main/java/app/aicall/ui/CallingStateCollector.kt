/*
 * Runs the calling state flow's producer on the IO dispatcher through flowOn, while CallingEmitter
 * collects the values in the calling coroutine's context.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CallingStateCollector(private val viewModel: CallingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow(CallingStateFlow(viewModel, null))
            .flowOn(Dispatchers.IO)
            .collect(CallingEmitter(viewModel, 0))
    }
}
