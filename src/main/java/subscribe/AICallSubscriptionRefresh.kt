package subscribe

import ai.braw.common.base.app.BaseApplication
import app.network3.loadAssetsAndPhones
import billing.getCommonService

/**
 * After an AI call plan was delivered: the user's assets and numbers are loaded again, as the
 * other subscription pages do after their purchase (AINumberSubscriptionUserTask...).
 */
internal suspend fun refreshAICallUserInfo(activity: AICallSubcriptionActivity) {
    activity.getCommonService().loadAssetsAndPhones(BaseApplication.getInstance().user, null)
}
