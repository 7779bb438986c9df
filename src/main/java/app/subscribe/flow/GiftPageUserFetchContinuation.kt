/*
 * Reloads assets and phones for the application's current user through the gift page's common
 * service.
 */
package app.subscribe.flow

import ai.braw.common.base.app.BaseApplication
import app.network3.loadAssetsAndPhones
import subscribe.SubscribeWithGiftPageActivity

internal suspend fun fetchUserAssetsForGiftPage(activity: SubscribeWithGiftPageActivity) {
    activity.commonService.loadAssetsAndPhones(BaseApplication.getInstance().user, null)
}
