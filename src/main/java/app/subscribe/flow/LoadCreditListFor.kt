/*
 * Suspends while the credits activity loads its credit list.
 */
package app.subscribe.flow

import subscribe.GetCreditsActivity

internal suspend fun loadCreditListFor(activity: GetCreditsActivity) {
    activity.loadCreditList()
}
