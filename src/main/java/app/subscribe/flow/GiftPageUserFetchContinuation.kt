package app.subscribe.flow

import ai.braw.common.base.app.BaseApplication
import app.network3.loadUserAssets
import subscribe.SubscribeWithGiftPageActivity

/**
 * Same asset load as the basic-upgrade path, using this activity's commonService.
 */
internal suspend fun fetchUserAssetsForGiftPage(activity: SubscribeWithGiftPageActivity) {
    loadUserAssets(activity.commonService, BaseApplication.getInstance().getUser(), null)
}
