/*
 * Prepares a new guide user in a fixed order. It stores the IP trace text on the user, calls
 * appLogin, connects billing for subscriptions and overwrites the temporary phone number with an
 * empty string. If the user still has no id afterwards and no registration is in progress, a
 * second login is started in the background.
 */
package app.guide

import ai.braw.aiphone.guide.GuideActivity
import ai.braw.common.base.app.BaseApplication
import app.analytics.EventRouter
import app.billing.purchase.PlayBillingClient
import app.billing.purchase.ProductType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network3.appLogin
import app.util.getDataStore2
import app.util.putPreference
class GuideUserInfoTask(private val activity: GuideActivity) {
    suspend fun run() {
        val userId = BaseApplication.getInstance().user.userId
        if (userId.isNullOrEmpty()) {
            EventRouter.instance.trackSimpleEvent("first_device_reg_start", null)
        }
        try {
            // Trace failures are only printed, so login and billing setup still run; use closes
            // both the response body and the reader.
            val resp = activity.commonService.getCloudflareTrace()
            resp.use {
                val reader = resp.charStream()
                val user = BaseApplication.getInstance().user
                user.userIpInfo = reader.use { r -> r.readText() }
                // The user is assigned back so the application's user setter receives the updated
                // ip info.
                BaseApplication.getInstance().user = user
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        activity.commonService.appLogin(
            BaseApplication.getInstance(),
            "first_device_reg_start",
            true,
        ) { _: Boolean -> }
        PlayBillingClient.connectToPlayBilling(
            activity.commonService,
            BaseApplication.getInstance().getApplicationContext(),
            ProductType.SUBS,
            null,
            "GuideFirstActivity",
            null,
            null,
            null,
        )
        putPreference(
            getDataStore2(BaseApplication.getInstance()),
            "TEMP_USER_PHONE_NUMBER",
            ""
        )
        val userId2 = BaseApplication.getInstance().user.userId
        if (userId2.isNullOrEmpty() && !BaseApplication.getInstance().mIsUserReging) {
            // Launched in a new IO scope that nothing cancels, so it may outlive the activity, and
            // run returns without waiting for it.
            CoroutineScope(Dispatchers.IO).launch { GuideStartTask(activity).run() }
        }
    }
}
