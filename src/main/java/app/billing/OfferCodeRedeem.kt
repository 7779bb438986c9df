/*
 * Refreshes the user's phone number list, records a redeem type taken from the product id, logs
 * the offer_code_order event, then reloads assets and phone details. There is no try/catch, so any
 * failure from these calls goes to the caller.
 */
package app.billing

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.GetPhoneListRespInfo
import app.analytics.EventRouter
import app.network3.ApiService
import app.network3.loadAssets
import app.network3.loadPhoneDetails
import app.util.configStore
import app.util.putConfig

class OfferCodeRedeem(
    val api: ApiService,
    val productId: String
) {
    suspend fun run() {
        val resPhoneList = api.getPhoneList().data as GetPhoneListRespInfo?
        BaseApplication.getInstance().user.numberList.clear()
        if (resPhoneList?.phNums != null) {
            BaseApplication.getInstance().user.numberList
                .addAll(resPhoneList.phNums!!)
        }
        // The match is case-sensitive and "number" is checked first. An id that contains both
        // words gets 1, and one that contains neither leaves REDEEM_TYPE unchanged.
        if (productId.contains("number", false)) {
            putConfig(configStore(BaseApplication.getInstance()), "REDEEM_TYPE", 1)
        } else if (productId.contains("call", false)) {
            putConfig(configStore(BaseApplication.getInstance()), "REDEEM_TYPE", 2)
        }
        EventRouter.instance.trackSimpleEvent("offer_code_order", null)
        api.loadAssets(null)
        api.loadPhoneDetails(BaseApplication.getInstance().user)
    }
}
