/*
 * Waits thirty seconds, then dismisses the activity's loading dialog if one exists.
 */
package app.subscribe.flow

import kotlinx.coroutines.delay
import subscribe.AINumberSubcriptionActivity

internal suspend fun dismissLoadingAfterTimeout(activity: AINumberSubcriptionActivity) {
    delay(30_000L)
    activity.loading?.dismiss()
}
