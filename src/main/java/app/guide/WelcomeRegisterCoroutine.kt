/*
 * Starts appLogin with the first_device_reg_start source and discards its result, then tracks
 * welcome_device_reg_start.
 */
package app.guide

import ai.braw.aiphone.guide.GuideFirstActivity
import ai.braw.common.base.app.BaseApplication
import app.analytics.EventRouter
import app.network3.appLogin

private suspend fun welcomeRegisterCoroutine(activity: GuideFirstActivity) {
    (activity.commonService).appLogin(BaseApplication.instance, "first_device_reg_start", true, IgnoreLoginResult)

    EventRouter.instance.trackSimpleEvent("welcome_device_reg_start", null)
}
