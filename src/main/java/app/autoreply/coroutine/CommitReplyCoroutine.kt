/*
 * Saves an auto-reply message for a list of numbers through the common service, wrapping each
 * number in its own request item, and reports the outcome on loadingData while showLoading
 * brackets the call.
 */
package app.autoreply.coroutine

import ai.braw.common.model.AutoReplyCommitReq
import ai.braw.common.model.AiReplyListReq
import ai.braw.number.autoreply.vm.AutoReplayViewModel

/** 提交保存内容 **/
class CommitReplyCoroutine(
    private val viewModel: AutoReplayViewModel,
    private val message: String,
    private val numbers: List<String>,
) {

    suspend operator fun invoke() {
        try {
            viewModel.showLoading.postValue(true)
            val baseRes = viewModel.commonService.saveAutoReply(
                AutoReplyCommitReq(
                    message, numbers.map { AiReplyListReq(it) }
                )
            )
            // A Result of 1 with null data is treated like a failure and posts false.
            if (baseRes.Result == 1 && baseRes.data != null) {
                viewModel.loadingData.postValue(baseRes.data) // 是否提交成功
            } else {
                viewModel.loadingData.postValue(false)
            }
        } catch (e: Exception) {
            viewModel.showErrorToast(e)
            viewModel.loadingData.postValue(false)
        } finally {
            viewModel.showLoading.postValue(false)
        }
    }
}
