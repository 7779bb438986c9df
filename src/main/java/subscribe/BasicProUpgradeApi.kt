package subscribe

import ai.braw.common.model.BaseRes
import app.network3.ApiService
import ai.braw.common.model.GetAssetsRespInfo

/**
 * The server API the basic/pro page calls after a purchase (its commonService, the injected
 * ApiService).
 */
internal val SubscribeBasicAndProActivity.userService: ApiService
    get() = commonService

/**
 * The "upgrade" step after a basic or pro purchase: asks the server for the user's plan assets
 * (/aiphone/callplan/assets, ApiService.getAssets), so the server side takes up the new plan. It
 * answers what the server says; it grants nothing by itself.
 */
internal suspend fun ApiService.upgradeSubscription(): BaseRes<GetAssetsRespInfo> = getAssets()
