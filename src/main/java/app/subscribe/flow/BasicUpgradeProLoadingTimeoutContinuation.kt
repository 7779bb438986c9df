/*
 * After thirty seconds, dismisses the basic-to-pro upgrade page's loading dialog when one is
 * present.
 */
package app.subscribe.flow

import kotlinx.coroutines.delay
import subscribe.SubscribeBasicUpgradeProActivity

internal suspend fun dismissBasicUpgradeLoadingAfterTimeout(activity: SubscribeBasicUpgradeProActivity) {
    delay(30_000L)
    activity.loading?.dismiss()
}
