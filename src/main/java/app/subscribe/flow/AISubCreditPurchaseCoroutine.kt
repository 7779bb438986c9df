package app.subscribe.flow

import ai.braw.common.base.app.BaseApplication
import subscribe.AISubAndCreditActivity

/**
 * Runs in order: phone numbers, then products, then phone details for the current user.
 */
internal suspend fun purchaseAISubCredit(activity: AISubAndCreditActivity) {
    activity.loadPhoneNumbers()
    activity.queryProducts()
    loadPhoneDetails(activity.getCommonService(), BaseApplication.instance.user)
}
