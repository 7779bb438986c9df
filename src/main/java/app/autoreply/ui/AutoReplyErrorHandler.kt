package app.autoreply.ui

import ai.braw.number.autoreply.vm.AutoReplayViewModel
import app.logging2.Logger2

/**
 * The error path of the auto-reply stream request: logs and clears the loading flag. Un-merged
 * from app.callbacks.SwitchCallback (caseIndex 10).
 */
class AutoReplyErrorHandler(val receiver: AutoReplayViewModel) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val s = o as String
        val viewModel = receiver as AutoReplayViewModel
        Logger2.d(viewModel.logTag,"loadAiContent [error] err=$s")
        viewModel.loadingData.postValue(false)
        return Unit
    }
}
