/*
 * Posts a prepared feedback body through the view model's service and logs the returned result.
 */
package feedback.ui

import ai.braw.setting.ui.feedback.AIFeedbackVm
import android.util.Log
import okhttp3.RequestBody

internal suspend fun UploadFeedbackCoroutine(viewModel: AIFeedbackVm, body: RequestBody) {
    val result = viewModel.commonService.saveFeedback(body)

    Log.d("feedback", "result is:$result")
}
