package app.subscribe.flow

import hf.a_2
import subscribe.SubscribeBasicUpgradeProActivity

/**
 * Same as the AI number variant. The dialog is dismissed only if it still exists once j0 returns.
 */
internal suspend fun dismissBasicUpgradeLoadingAfterTimeout(activity: SubscribeBasicUpgradeProActivity) {
    a_2.j0(30_000L)
    activity.loading?.dismiss()
}
