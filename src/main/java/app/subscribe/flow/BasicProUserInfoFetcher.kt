package app.subscribe.flow

import ai.braw.common.base.app.BaseApplication
import subscribe.SubscribeBasicAndProActivity

/**
 * Same asset reload as the video call fetchers, for the current user.
 */
internal suspend fun fetchBasicProUserInfo(activity: SubscribeBasicAndProActivity) {
    loadUserAssets(activity.getCommonService(), BaseApplication.instance.user, null)
}
