/*
 * Wraps a summarizeParagraphs call as a no-argument function that can be passed as a callback;
 * each invoke starts a new coroutine in the view model's scope.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@Suppress("RedundantSamConstructor")

internal class CallStepAction(
    private val viewModel: CallingViewModel,
    private val step: Int,
    private val dialogFlag: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.summarizeParagraphs(step, dialogFlag)
        }
    }
}
