/*
 * Reloads the signed-in user's assets and phone numbers through the activity's common service,
 * passing null as the second argument.
 */
package app.subscribe.flow

import ai.braw.common.base.app.BaseApplication
import billing.getCommonService
import app.network3.loadAssetsAndPhones
import subscribe.AINumberSubcriptionActivity

internal suspend fun AINumberSubscriptionRetryTask(activity: AINumberSubcriptionActivity) {
    activity.getCommonService().loadAssetsAndPhones(BaseApplication.getInstance().user, null)
}
