/*
 * Runs the view model's template-list fetch for one phone number, wrapping it in showLoading
 * updates only when the showLoading flag is true.
 */
package app.autoreply.coroutine

import ai.braw.number.autoreply.vm.AutoReplayViewModel
import android.util.Log

class ToggleLoadCoroutine(
    private val showLoading: Boolean,
    private val viewModel: AutoReplayViewModel,
    private val phoneNumber: String
) {
    suspend operator fun invoke() {
        try {
            if (showLoading) viewModel.showLoading.postValue(true)
            // Failures here are logged but not reported to the view
            // model.
            viewModel.fetchTemplateList(phoneNumber)
        } catch (e: Exception) {
            // 忽略异常
            Log.e("ToggleLoadCoroutine", "fetchTemplateList failed", e)
        } finally {
            // Cleared in finally so an exception from the fetch cannot leave loading shown.
            if (showLoading) viewModel.showLoading.postValue(false)
        }
    }
}
