/*
 * After thirty seconds, closes the gift page's loading dialog if one is set.
 */
package app.subscribe.flow

import kotlinx.coroutines.delay
import subscribe.SubscribeWithGiftPageActivity

private suspend fun LoadingDismissAfterDelay(activity: SubscribeWithGiftPageActivity) {
    delay(30 * 1000L)
    activity.loading?.dismiss()
}
