/*
 * Opens a subscription page for the given context and can then finish the calling activity. The
 * gift page wins when the module reports it should show; otherwise a page config is picked from
 * app config, its showClientType is stored, and its displayType selects the module page. Steps run
 * in order: dismiss loading, start page, then finish.
 */
package unnamed

import ai.braw.common.base.activity.BaseActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.PageConfig
import ai.braw.common.model.SubscriptionConfig
import android.app.Activity
import android.content.Context
import android.content.Intent
import app.info.ISubModule
import subscribe.DefaultSubscribePageFrontActivity
import subscribe.SubscribeWithGiftPageActivity
import app.util.dataStore
import app.util.AppUtils
import app.util.putPreference
internal class OpenSubscribePageAction(
    private val context: Context,
    private val subNum: String?,
    private val subCc: String?,
    private val subAc: String?,
    private val productId: String?,
    private val finish: Boolean
) : Function0<Unit> {

    override fun invoke() {
        (context as? BaseActivity)?.loading?.dismiss()

        val subModule = (loadService(ISubModule::class.java, "load(ISubModule::class.java)"))
        if (subModule.shouldShowEarphoneSubscribePage()) {
            val intent = Intent(context, SubscribeWithGiftPageActivity::class.java)
            // All four extras are put as given, even when null.
            intent.putExtra("SUB_NUM", subNum)
            intent.putExtra("SUB_CC", subCc)
            intent.putExtra("SUB_AC", subAc)
            intent.putExtra("SUB_PID", productId)
            context.startActivity(intent)
        } else {
            val subscriptionConfig: SubscriptionConfig? = BaseApplication.getInstance().getAppConfig().subscriptionConfig
            // A missing subscription config or list becomes an empty list before picking.
            val subConfig: PageConfig? =
                AppUtils.pickPageConfig(subscriptionConfig?.withoutCampaignSubscribeScaleConfig ?: emptyList()) as PageConfig?
            if (subConfig != null) {
                // Stored before routing; the fallback branches overwrite it with 5.
                putPreference(
                    BaseApplication.getInstance().dataStore,
                    "showclienttypt",
                    subConfig.showClientType
                )

                // Only 23, 24, 25 and 27 reach module pages; for example 26 falls to the default
                // page and resets the stored value to 5.
                when (subConfig.displayType) {
                    23 -> (loadService(ISubModule::class.java, "load(ISubModule::class.java)")).toSelectPlanPage(context)
                    24 -> (loadService(ISubModule::class.java, "load(ISubModule::class.java)")).toVideoCallIntroPage(context)
                    25 -> (loadService(ISubModule::class.java, "load(ISubModule::class.java)")).toSubscribeDesignPage(context)
                    27 -> (loadService(ISubModule::class.java, "load(ISubModule::class.java)")).toSubscribePageFront2(context)
                    else -> {
                        putPreference(BaseApplication.getInstance().dataStore, "showclienttypt", 5)
                        DefaultSubscribePageFrontActivity.start(context)
                    }
                }
            } else {
                // No picked config is handled like an unknown display type.
                putPreference(BaseApplication.getInstance().dataStore, "showclienttypt", 5)
                DefaultSubscribePageFrontActivity.start(context)
            }
        }

        // Finishing runs only after a page was started, and only for an Activity not already
        // finishing or destroyed.
        if (finish) {
            (context as? Activity)?.let { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.finish()
                }
            }
        }
    }
}
