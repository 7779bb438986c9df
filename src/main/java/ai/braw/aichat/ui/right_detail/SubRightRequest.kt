package ai.braw.aichat.ui.right_detail

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.SubscribeRightListReq
import app.network3.ApiService
import app.util.getAppKey
import java.util.Locale

/**
 * The rights list of the signed-in user, asked the way MainViewModel.refreshSubscriptionRights asks
 * it (country of the default locale, "US" when it has none).
 */
suspend fun ApiService.viewSubRight() = run {
    val user = BaseApplication.instance.user
    val country = Locale.getDefault().country.uppercase()
    val countryCode = country.ifEmpty { Locale.US.country.uppercase() }
    getSubscribeRightList(
        SubscribeRightListReq(countryCode, user.aiToken ?: "", "", user.userId, BaseApplication.instance.getAppKey(), "")
    )
}
