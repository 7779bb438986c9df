package ai.braw.common.base.vm

import ai.braw.common.model.BaseRes
import kotlinx.coroutines.CancellationException

/**
 * Runs one server request for a view model. [makeRequestBlock] gives the response; a successful
 * one with data goes to [respBlock], anything else (an unsuccessful result, no data, an exception)
 * to [failBlock] with the error code and the reason. An exception also shows the error toast.
 * With [showLoading] the loading flag is on while the request runs.
 */
suspend fun <T> BaseViewModel.handleRequest(
    makeRequestBlock: suspend () -> BaseRes<T>?,
    failBlock: (Int, String?) -> Unit,
    respBlock: (T) -> Unit,
    showLoading: Boolean = true
) {
    if (showLoading) this.showLoading.postValue(true)
    try {
        val res = makeRequestBlock()
        val data = res?.data
        if (res != null && res.isSuccess && data != null) {
            respBlock(data)
        } else {
            failBlock(res?.errorCode ?: -1, res?.Reason)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        showErrorToast(e)
        failBlock(-1, e.message)
    } finally {
        if (showLoading) this.showLoading.postValue(false)
    }
}
