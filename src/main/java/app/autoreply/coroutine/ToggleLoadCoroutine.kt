package app.autoreply.coroutine

import ai.braw.number.autoreply.vm.AutoReplayViewModel

class ToggleLoadCoroutine(
    private val showLoading: Boolean,
    private val viewModel: AutoReplayViewModel,
    private val phoneNumber: String
) {
    suspend operator fun invoke() {
        try {
            if (showLoading) viewModel.showLoading.postValue(true)
            // Failures here are swallowed silently; nothing is logged or reported to the view
            // model.
            viewModel.fetchTemplateList(phoneNumber)
        } catch (e: Exception) {
            // 忽略异常
        } finally {
            if (showLoading) viewModel.showLoading.postValue(false)
        }
    }
}
