package app.subscribe.flow

import ai.braw.common.base.app.BaseApplication
import subscribe.SubscribeVideoCallPageActivity

/**
 * Same call as fetchVideoCallUserInfo; both reload the current user's assets.
 */
internal suspend fun checkVideoCallPageUser(activity: SubscribeVideoCallPageActivity) {
    loadUserAssets(activity.getCommonService(), BaseApplication.instance.user, null)
}
