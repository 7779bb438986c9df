/*
 * Dispatches on mode. Mode 0 expects a String and launches an Agora token refresh in the view
 * model scope; any other mode expects a Number and posts 0 to callTimerState, with the argument's
 * value otherwise unused.
 */
package app.callbacks2

import ai.braw.aicall.ui.CallingViewModel
import androidx.lifecycle.viewModelScope
import app.aicall.ui.RefreshAgoraTokenTask
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class CallingViewModelCallback(
    val viewModel: CallingViewModel,
    val mode: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(args: Any?) {
        when (mode) {
            0 -> {
                args as String
                viewModel.viewModelScope.launch { RefreshAgoraTokenTask(viewModel).run() }
            }
            else -> {
                (args as Number).toLong()
                viewModel.callTimerState.postValue(0)
            }
        }
    }
}
