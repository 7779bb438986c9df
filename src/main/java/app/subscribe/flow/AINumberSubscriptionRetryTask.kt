package app.subscribe.flow

import ai.braw.common.base.app.BaseApplication
import app.network3.loadUserAssets
import subscribe.AINumberSubcriptionActivity

/**
 * Identical to AINumberSubscriptionUserTask; retry repeats the same user asset load.
 */
internal suspend fun AINumberSubscriptionRetryTask(activity: AINumberSubcriptionActivity) {
    loadUserAssets(activity.getCommonService(), BaseApplication.getInstance().user, null)
}
