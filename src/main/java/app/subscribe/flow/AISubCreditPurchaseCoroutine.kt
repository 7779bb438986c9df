/*
 * Refreshes the screen in order: phone numbers, then products, then the current user's phone
 * details through the common service.
 */
package app.subscribe.flow

import ai.braw.common.base.app.BaseApplication
import billing.getCommonService
import app.network3.loadPhoneDetails
import subscribe.AISubAndCreditActivity

internal suspend fun purchaseAISubCredit(activity: AISubAndCreditActivity) {
    activity.loadPhoneNumbers()
    activity.queryProducts()
    activity.getCommonService().loadPhoneDetails(BaseApplication.instance.user)
}
