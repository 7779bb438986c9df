/*
 * Asks the AI number activity to fetch its discount rate, suspending until done.
 */
package app.subscribe.flow

import subscribe.AINumberSubcriptionActivity

internal suspend fun fetchDiscountRateForUpdate(activity: AINumberSubcriptionActivity) {
    activity.fetchDiscountRate()
}
