/*
 * Loads the upgrade list through the activity's getUpdateList.
 */
package app.subscribe.flow

import subscribe.SubscribeBasicUpgradeProActivity

internal suspend fun SubscribeBasicUpgradeProTask(activity: SubscribeBasicUpgradeProActivity) {
    activity.getUpdateList()
}
