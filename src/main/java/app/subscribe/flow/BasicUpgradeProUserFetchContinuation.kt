package app.subscribe.flow

import ai.braw.common.base.app.BaseApplication
import app.network3.loadUserAssets
import subscribe.SubscribeBasicUpgradeProActivity

internal suspend fun fetchUserAssetsForBasicUpgrade(activity: SubscribeBasicUpgradeProActivity) {
    // Loads assets for the application's current user. The third argument is always null here.
    loadUserAssets(activity.commonService, BaseApplication.getInstance().getUser(), null)
}
