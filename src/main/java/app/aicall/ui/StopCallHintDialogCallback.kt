package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.widget.DialogInfo
import androidx.lifecycle.viewModelScope
import app.dialog.DialogCallback
import conversation.CallAiFragment
import kotlinx.coroutines.launch

/**
 * Result of the AI call panel's hint dialog: adds the hint as a transcript line and stops the call
 * (kind 1 of the shrinker-merged app.aicall.ui.ActionDispatcher, moved here).
 */
class StopCallHintDialogCallback(
    val target: Any?,
    val argument: Any?
) : DialogCallback() {

    override fun onResult(videoId: Int) {
                ((target as CallAiFragment).viewModel as? CallingViewModel)?.let {
                    val coroutine = it.addSimpleTranscript(
                        System.currentTimeMillis().toString(),
                        (argument as DialogInfo).hint.toString(),
                        false
                    )
                    coroutine?.let { clt ->
                        it.viewModelScope.launch {
                            it.stopCall(clt)
                        }
                    }
                }
    }
}
