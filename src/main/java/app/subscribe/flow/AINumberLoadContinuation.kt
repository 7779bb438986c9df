/*
 * Suspends while the AI number activity loads its upgrade list.
 */
package app.subscribe.flow

import subscribe.AINumberSubcriptionActivity

internal suspend fun loadUpgradeListFor(activity: AINumberSubcriptionActivity) {
    activity.loadUpgradeList()
}
