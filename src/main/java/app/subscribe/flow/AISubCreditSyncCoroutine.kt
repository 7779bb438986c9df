/*
 * Refreshes the subscription-and-credit screen by loading its upgrade list from the activity.
 */
package app.subscribe.flow

import subscribe.AISubAndCreditActivity

internal suspend fun syncAISubCredit(activity: AISubAndCreditActivity) {
    activity.loadUpgradeList()
}
