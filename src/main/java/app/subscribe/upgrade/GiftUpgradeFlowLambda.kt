/*
 * Starts the gift upgrade page's load by passing the application's current user and null to the
 * common service's loadAssetsAndPhones.
 */
package app.subscribe.upgrade

import ai.braw.common.base.app.BaseApplication
import billing.getCommonService
import renreLor.SubscribeUpgradeForGiftActivity
import app.network3.loadAssetsAndPhones

private suspend fun subscribeUpgradeFlow(activity: SubscribeUpgradeForGiftActivity) {
    activity.getCommonService().loadAssetsAndPhones(BaseApplication.getInstance().user, null)
}
