/*
 * Refreshes the video-call page's products by calling the activity's retryLoadProducts.
 */
package app.subscribe.flow

import subscribe.SubscribeVideoCallPageActivity

internal suspend fun SubscribeVideoCallRefreshTask(activity: SubscribeVideoCallPageActivity) {
    activity.retryLoadProducts(activity)
}
