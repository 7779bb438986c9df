/*
 * Routes one untyped value into the view model, with the constructor's type choosing the target
 * and the cast.
 */
package app.aicall.ui

import ai.braw.aicall.model.TopHintData
import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.model.OptInfo
import app.util.getDisplayName

/**
 * Handles different events related to the view model.
 */
internal class ViewModelUpdater(private val viewModel: CallAiViewModel, private val type: Int) :
    (Any?) -> Unit {

    override fun invoke(t: Any?) {
        when (type) {
            1 -> {
                // t must be an OptInfo, or the cast throws.
                viewModel.optInfo.apply { value = t as OptInfo }
            }

            0 -> {
                // Only a CallingViewModel gets the hint; for other view models the value is
                // dropped.
                if (viewModel is CallingViewModel) {
                    viewModel.errorLive.apply { value = t as TopHintData }
                }
            }

            else -> {
                // Any other type treats t as a String and stores its display name.
                viewModel.lastText = getDisplayName((t as String), true)
            }
        }

    }
}
