/*
 * Fetches the auto-reply switch state and posts it to sendResultData; an exception instead shows a
 * toast and posts false to errorData.
 */
package app.autoreply.coroutine

import ai.braw.number.autoreply.vm.AutoReplayViewModel

class CheckStatusCoroutine(private val viewModel: AutoReplayViewModel) {
    suspend operator fun invoke() {
        try {
            val baseRes = viewModel.commonService.getAutoReplySwitch()
            // A Result other than 1 posts false; with Result 1, only data equal to 1 posts true.
            if (baseRes.Result == 1) {
                val success = baseRes.data == 1 // 检查接口返回状态
                viewModel.sendResultData.postValue(success)
            } else {
                viewModel.sendResultData.postValue(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.showErrorToast(e)
            viewModel.errorData.postValue(false)
        }
    }
}
