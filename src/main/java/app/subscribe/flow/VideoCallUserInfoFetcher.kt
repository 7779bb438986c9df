package app.subscribe.flow

import ai.braw.common.base.app.BaseApplication
import subscribe.SubscribeVideoCallPageActivity

/**
 * Identical to checkVideoCallPageUser, also passing null as the third argument.
 */
internal suspend fun fetchVideoCallUserInfo(activity: SubscribeVideoCallPageActivity) {
    loadUserAssets(activity.getCommonService(), BaseApplication.instance.user, null)
}
