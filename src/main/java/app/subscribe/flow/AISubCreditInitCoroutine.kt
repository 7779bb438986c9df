/*
 * Initializes the subscription-and-credit screen by asking the activity to query its products.
 */
package app.subscribe.flow

import subscribe.AISubAndCreditActivity

internal suspend fun initAISubCredit(activity: AISubAndCreditActivity) {
    activity.queryProducts()
}
