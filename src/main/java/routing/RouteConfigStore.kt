package routing

import ai.braw.common.base.app.BaseApplication
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.util.getConfigStore
import ai.braw.aiphone.ui.MainActivity
import ai.braw.common.model.GuideConfig
import android.app.Activity
import app.analytics.AdjustTracker
import app.info.ISubModule
import app.util.getPreference
import java.util.ServiceLoader

/**
 * The app's config store (the preferences the guide routes read, such as "showclienttypt"), one
 * per process, as RegisterSuccessActivity holds it.
 */
class RouteConfigStore private constructor() {

    val store: DataStore<Preferences> get() = getConfigStore(BaseApplication.instance)

    /**
     * Where the guide goes after its last step (RegisterSuccessActivity's button): straight to the
     * main screen when the config says needToMainPage, otherwise to the page SubscriptionRouter
     * picks.
     */
    fun openGuide(activity: Activity, config: GuideConfig) {
        if (config.needToMainPage == 1) {
            MainActivity.start(activity)
        } else {
            route(activity, config)
        }
    }

    /**
     * SubscriptionRouter picks the page from the guide config, the ad campaign and the stored
     * "showclienttypt" (redeemType 0: no file of the tree keeps one) and opens it (page type null:
     * RegisterSuccessPage); the guide page finishes when the route says so. The number-dialog route
     * (client types 9 and 10) is the caller's to handle: the guide has no such dialog, so it opens
     * the subscribe flow as the guide did before.
     */
    fun route(activity: Activity, config: GuideConfig) {
        val app = BaseApplication.instance
        val context = RoutingContext(activity, config, AdjustTracker.getAdCampaignConfig(), app.user.userId,
            app.isOpenMainActivity, 0, getPreference(store, "showclienttypt", 0))
        val router = SubscriptionRouter()
        val result = router.resolveRouting(context, false)
        if (result.routingType == RoutingType.NUMBER_DIALOG) {
            ServiceLoader.load(ISubModule::class.java).first().openSubscribeFlow(activity, "Guide", false)
        } else {
            router.routeToPage(activity, result, null, false)
        }
        if (result.shouldFinishCurrentPage) activity.runOnUiThread(ActivityFinisher(activity))
    }

    companion object {
        @Volatile
        private var instance: RouteConfigStore? = null

        @JvmStatic
        fun getInstance(): RouteConfigStore =
            instance ?: synchronized(this) { instance ?: RouteConfigStore().also { instance = it } }
    }
}
