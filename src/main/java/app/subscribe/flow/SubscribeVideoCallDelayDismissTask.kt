/*
 * Hides the video-call page's loading view after 30 seconds, if one is set.
 */
package app.subscribe.flow

import kotlinx.coroutines.delay
import subscribe.SubscribeVideoCallPageActivity

internal suspend fun SubscribeVideoCallDelayDismissTask(activity: SubscribeVideoCallPageActivity) {
    delay(30000)
    activity.loading?.dismiss()
}
