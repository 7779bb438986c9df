/*
 * Runs the subscription-and-credit activity's loadHcRate step and does nothing else.
 */
package app.subscribe.flow

import subscribe.AISubAndCreditActivity

internal suspend fun AISubAndCreditTask(activity: AISubAndCreditActivity) {
    activity.loadHcRate()
}
