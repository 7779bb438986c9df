/*
 * Runs the view model's reply-list fetch for one phone number, optionally toggling showLoading
 * around it; exceptions are only printed, so no error result reaches observers.
 */
package app.autoreply.coroutine

import ai.braw.number.autoreply.vm.AutoReplayViewModel

class LoadReplyCoroutine(
    private val showLoading: Boolean,
    private val viewModel: AutoReplayViewModel,
    private val phoneNumber: String,
) {
    suspend operator fun invoke() {
        try {
            if (showLoading) viewModel.showLoading.postValue(true)
            viewModel.fetchReplyList(phoneNumber)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (showLoading) viewModel.showLoading.postValue(false)
        }
    }
}
