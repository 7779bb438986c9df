/*
 * Runs first-launch setup for a GuideFirstActivity in a fixed order. It tracks
 * first_device_reg_start when the user has no id, and stores the getCloudflareTrace response body
 * text on the user. It then starts appLogin with a no-op callback, connects Play Billing for
 * subscriptions, and clears TEMP_USER_PHONE_NUMBER.
 */
package app.guide

import ai.braw.aiphone.guide.GuideFirstActivity
import ai.braw.common.base.app.BaseApplication
import app.analytics.EventRouter
import app.billing.purchase.PlayBillingClient
import app.billing.purchase.ProductType
import app.network3.appLogin
import app.util.getDataStore2
import app.util.putPreference

suspend fun userIpInfoCoroutine(activity: GuideFirstActivity) {
    if(BaseApplication.instance.user.userId.isNullOrEmpty()) {
        EventRouter.instance.trackSimpleEvent("first_device_reg_start", null)
    }

    // A failed fetch is only printed, so login and billing setup still run.
    try {
        val ipInfo = activity.commonService.getCloudflareTrace()
        val reader = ipInfo.charStream()
        val tempUser = BaseApplication.instance.user
        tempUser.userIpInfo = reader.use { it.readText() }
        BaseApplication.instance.user = tempUser
    }catch (e: Exception) {
        e.printStackTrace()
    }

    (activity.commonService).appLogin(BaseApplication.instance, "first_device_reg_start", true, NoOpBooleanCallbackTwo)

    PlayBillingClient.connectToPlayBilling(
        activity.commonService,
        BaseApplication.instance.applicationContext,
        ProductType.SUBS,
        null, "GuideFirstActivity",
        null, null, null
    )

    BaseApplication.instance.getDataStore2().putPreference("TEMP_USER_PHONE_NUMBER", "")
}
