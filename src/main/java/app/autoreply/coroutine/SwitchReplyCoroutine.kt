/*
 * Sends the desired switch state to the common service as 1 or 0 and posts the outcome to
 * errorData, toggling showLoading around the request.
 */
package app.autoreply.coroutine

import ai.braw.common.model.AutoReplySwitchReq
import ai.braw.number.autoreply.vm.AutoReplayViewModel

/** 设置自动回复状态的协程 **/
class SwitchReplyCoroutine(
    private val viewModel: AutoReplayViewModel,
    private val enabled: Boolean
) {

    suspend operator fun invoke() {
        try {
            viewModel.showLoading.postValue(true)
            val baseRes = viewModel.commonService.saveAutoReplySwitch(
                AutoReplySwitchReq(
                    if (enabled) 1 else 0
                )
            )
            if (baseRes.Result == 1) {
                // With Result 1, the server's data is posted as is, and a null data becomes false.
                viewModel.errorData.postValue(baseRes.data ?: false)
            } else {
                viewModel.errorData.postValue(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.showErrorToast(e)
            viewModel.errorData.postValue(false)
        } finally {
            viewModel.showLoading.postValue(false)
        }
    }
}
