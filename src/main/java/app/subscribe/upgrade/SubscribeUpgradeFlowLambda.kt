/*
 * Starts the upgrade page's load in this order: phone numbers, then products, then phone details
 * for the application's current user through the common service.
 */
package app.subscribe.upgrade

import ai.braw.common.base.app.BaseApplication
import billing.getCommonService
import renreLor.SubscribeUpgradeActivity
import app.network3.loadPhoneDetails

private suspend fun subscribeUpgradeFlow(activity: SubscribeUpgradeActivity) {
    activity.loadPhoneNumbers()
    activity.queryProducts()
    activity.getCommonService().loadPhoneDetails(BaseApplication.getInstance().user)
}
