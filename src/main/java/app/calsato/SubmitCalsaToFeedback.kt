/*
 * Sends user feedback with the app version name and the transaction id, which is 0 when there is
 * no upload request. When the response has data and its Result is exactly 1, it increments a
 * "report_photo_trans_result" counter in the data store. Any other response leaves the counter
 * unchanged.
 */
package app.calsato

import ai.braw.aichat.ui.photo_trans.CalsaToViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CalsaToFeedbackReq
import app.util.AppVersionCache
import app.util.getDataStore2
import app.util.getPreference
import app.util.putPreference

internal class SubmitCalsaToFeedback(
    private val feedbackContent: String,
    private val viewModel: CalsaToViewModel
) {
    suspend fun submit() {
        val versionName = AppVersionCache.getVersionName()
        val uploadReq = viewModel.uploadReq
        val transactionId = uploadReq?.transactionId ?: 0L
        val req = CalsaToFeedbackReq(feedbackContent, versionName, transactionId)
        val feeResponse = viewModel.commonService.submitCalsaToFeedback(req)
        if (feeResponse.data == null) {
            return
        }
        val result = feeResponse.Result
        // A null Result and any code other than 1 both count as not accepted.
        if (result == null || result != 1) {
            return
        }
        val key = "report_photo_trans_result"
        val dataStore = getDataStore2(BaseApplication.instance)
        // The read defaults to 0, so the first accepted feedback stores 1.
        val value = getPreference(getDataStore2(BaseApplication.instance), key, 0) + 1
        putPreference(dataStore, key, value)
    }
}
