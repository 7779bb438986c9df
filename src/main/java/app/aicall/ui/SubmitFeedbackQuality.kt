/*
 * Sends one good or bad quality rating for a call to the call service. The service comes from the
 * application's Hilt entry point.
 */
package app.aicall.ui

import ai.braw.aicall.model.FeedbackQualityInfo
import ai.braw.aicall.model.FeedbackQualityReq
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CallInfo
import app.di.AppComponent
import api.CallService
import call.PreCallService
import dagger.hilt.EntryPoints
import app.util.getLocalizedString
/**
 * Submit feedback quality (good/bad)
 */
suspend fun submitFeedbackQuality(
    feedbackInfo: FeedbackQualityInfo,
    isGoodFeedback: Boolean,
    callInfo: CallInfo
) {
    // The question goes as its English string and the verdict as "good" or "bad", with score "3"
    // for good and "1" for bad. The question id and session id go as strings.
    val component =
        EntryPoints.get(BaseApplication.instance, PreCallService::class.java) as AppComponent
    (component.callService.get() as CallService).feedbackQuality(
        FeedbackQualityReq(
            getLocalizedString(feedbackInfo.questionRes, "en"),
            if (isGoodFeedback) "good" else "bad",
            feedbackInfo.questionId.toString(),
            callInfo.sessionId.toString(),
            if (isGoodFeedback) "3" else "1"
        )
    )
}
