/*
 * Suspends while the AI number activity fetches its discount rate.
 */
package app.subscribe.flow

import subscribe.AINumberSubcriptionActivity

internal suspend fun fetchDiscountRateFor(activity: AINumberSubcriptionActivity) {
    activity.fetchDiscountRate()
}
