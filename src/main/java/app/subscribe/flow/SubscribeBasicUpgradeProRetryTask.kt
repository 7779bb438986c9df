/*
 * Retries by reloading the upgrade list through the activity's getUpdateList.
 */
package app.subscribe.flow

import subscribe.SubscribeBasicUpgradeProActivity

internal suspend fun SubscribeBasicUpgradeProRetryTask(activity: SubscribeBasicUpgradeProActivity) {
    activity.getUpdateList()
}
