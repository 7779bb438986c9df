package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Connection state values of the face translation screen: sent on to its view model's state
 * (kind 5 of the shrinker-merged app.aicall.ui.SearchDispatcher, moved here).
 */
class ZalvoNiaStateCollector(
    val target: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        setState((value as Number).toInt())
    }

    suspend fun setState(value: Int) {
        (target as ZalvoNiaActivityViewModel).state.emit(value)
    }
}
