/*
 * Reloads the current user's assets and phones for the video call page, passing null as the second
 * argument.
 */
package app.subscribe.flow

import app.network3.loadAssetsAndPhones
import billing.getCommonService
import ai.braw.common.base.app.BaseApplication
import subscribe.SubscribeVideoCallPageActivity

internal suspend fun checkVideoCallPageUser(activity: SubscribeVideoCallPageActivity) {
    activity.getCommonService().loadAssetsAndPhones(BaseApplication.instance.user, null)
}
