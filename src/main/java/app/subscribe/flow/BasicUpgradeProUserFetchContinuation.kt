/*
 * Reloads assets and phones for the application's current user through the upgrade activity's
 * common service.
 */
package app.subscribe.flow

import ai.braw.common.base.app.BaseApplication
import app.network3.loadAssetsAndPhones
import subscribe.SubscribeBasicUpgradeProActivity

internal suspend fun fetchUserAssetsForBasicUpgrade(activity: SubscribeBasicUpgradeProActivity) {
    activity.commonService.loadAssetsAndPhones(BaseApplication.getInstance().user, null)
}
