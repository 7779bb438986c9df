/*
 * Dismisses the loading dialog, if one exists, after 30 seconds, unless the coroutine is cancelled
 * first.
 */
package app.subscribe.flow

import kotlinx.coroutines.delay
import subscribe.SubscribeBasicAndProActivity

internal suspend fun dismissBasicProLoading(activity: SubscribeBasicAndProActivity) {
    delay(30000L)
    activity.loading?.dismiss()
}
