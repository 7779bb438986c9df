/*
 * Deletes the auto-reply entry with the given id for the user's first number and reports the
 * outcome on deleteResultData, with showLoading set before the call and cleared in finally
 * whatever the result.
 */
package app.autoreply.coroutine

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.AutoReplyDelReq
import ai.braw.number.autoreply.vm.AutoReplayViewModel

class DeleteReplyCoroutine(
    private val viewModel: AutoReplayViewModel,
    private val id: Int
) {

    suspend operator fun invoke() {
        try {
            viewModel.showLoading.postValue(true)
            // Takes element 0 of numberList; an empty list throws here, which the catch turns into
            // a toast and false.
            val phNum = BaseApplication.instance.user.numberList[0].phNum
            val baseRes = viewModel.commonService.deleteAutoReply(
                AutoReplyDelReq(
                    phNum, id
                )
            )
            if (baseRes.Result == 1 && baseRes.data != null) {
                viewModel.deleteResultData.postValue(baseRes.data) // 是否删除成功
            } else {
                viewModel.deleteResultData.postValue(false)
            }
        } catch (e: Exception) {
            viewModel.showErrorToast(e)
            viewModel.deleteResultData.postValue(false)
        } finally {
            viewModel.showLoading.postValue(false)
        }
    }
}
