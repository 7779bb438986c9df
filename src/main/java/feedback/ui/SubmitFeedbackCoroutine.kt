/*
 * Submits one feedback entry in two ways: through FeedbackReporter with the attachments, and as a
 * JSON body of device and feedback fields posted by UploadFeedbackCoroutine in the view model's
 * scope. An English translation is first appended to the description held in descRef, and the
 * extended text feeds both submissions. Because descRef is a shared reference, the caller also
 * sees the change. After the upload is launched, but not finished, the function logs an analytics
 * event and arms the page exit observer.
 */
package feedback.ui

import app.util.getNetworkType

import app.util.getCountryCode

import app.util.getAndroidId

import app.util.getVersionName

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.FeedbackInfo
import ai.braw.common.model.PageFrom
import ai.braw.setting.ui.feedback.AIFeedbackActivity
import aicall.calls.AiCallManager
import android.os.Build
import android.util.Log
import app.analytics.EventRouter
import app.info.IAiCall
import app.network3.JsonMediaTypes
import app.util.FeedbackReporter
import app.util.GsonUtils
import kotlin.jvm.internal.Ref
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import feedback.ui.FeedbackParams
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.ServiceLoader
import java.util.TimeZone

internal suspend fun SubmitFeedbackCoroutine(activity: AIFeedbackActivity, descRef: Ref.ObjectRef<String>, feedbackInfo: FeedbackInfo?, sourcePageId: Int) {
    // Append an English translation of the description
    val translatedTxt =
        (ServiceLoader.load(IAiCall::class.java).first() as AiCallManager).translateText(activity, descRef.element, "en")
    descRef.element += "\n Feedback Trans:" + translatedTxt
    val tranxId = feedbackInfo?.transactionId?.toString()
    FeedbackReporter.instance.submitFeedback(
        activity,
        descRef.element,
        activity.content,
        if (sourcePageId == PageFrom.SETTING.pageId) "2" else "1",
        tranxId ?: "",
        activity.isAgreed,
        activity.attachments,
    )
    val viewModel = activity.viewModel
    val feedbackDesc = descRef.element
    val questionType = activity.content
    // The value records only whether any attachment exists, not how many.
    val aiIsUploadPicture = if (activity.attachments.isEmpty()) {
        "0"
    } else {
        "1"
    }
    val instance = BaseApplication.getInstance()
    val builder = FeedbackParams()
    builder.put("aiSystemVersion", Build.VERSION.RELEASE)
    builder.put("aiDeviceType", "1")
    builder.put("aiAppVersion", instance.getVersionName())
    builder.put("aiDeviceId", instance.getAndroidId())
    builder.put("aiCountryCode", getCountryCode())
    builder.put("aiNetwork", instance.getNetworkType())
    builder.put("aiTimeZone", TimeZone.getDefault().id)
    builder.put("aiTime", System.currentTimeMillis().toString())
    builder.put("aiFeedbackDescription", feedbackDesc)
    builder.put("aiProblemType", questionType)
    // The source is an Int, so it goes into the map directly
    (builder.params as HashMap<String, Any?>)["aiSource"] = sourcePageId
    builder.put("aiTransactionId", tranxId)
    builder.put("aiIsUploadPicture", aiIsUploadPicture)
    val gson = GsonUtils.gson
    // The same map is serialized twice, once for the log and once for the request body, so both
    // carry identical JSON.
    Log.i("HTTP_RequestParam", gson.toJson(builder.params))
    val requestBody = gson.toJson(builder.params).toRequestBody(JsonMediaTypes.JSON)
    // launch returns at once, so the event and the exit flag below do not wait for saveFeedback.
    viewModel.viewModelScope.launch {
        UploadFeedbackCoroutine(viewModel, requestBody)
    }

    EventRouter.instance.trackSimpleEvent(
        "call_report_alert_feedback",
        null,
    )
    activity.pageExitObserver.armed = true
}
