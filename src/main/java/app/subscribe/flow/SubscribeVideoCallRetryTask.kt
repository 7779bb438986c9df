/*
 * Retries loading the video-call page's products through the activity's retryLoadProducts.
 */
package app.subscribe.flow

import subscribe.SubscribeVideoCallPageActivity

internal suspend fun SubscribeVideoCallRetryTask(activity: SubscribeVideoCallPageActivity) {
    activity.retryLoadProducts(activity)
}
