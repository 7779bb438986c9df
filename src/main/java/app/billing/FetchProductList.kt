/*
 * Loads the product list from the server and caches it in ProductInfoHolder.productList, or
 * reports a preload failure tagged with methodName. The ApiService is looked up through the Hilt
 * ChatEntryPoint instead of being passed in. The request is built from the current user's aiToken
 * and low-price-package check plus the application's campaignUseToProduct. Failures go to
 * PurchaseDeliveryManager.reportPreloadFailure with one of three sources: "server", "empty" or
 * "exception".
 */
package app.billing

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.BaseRes
import ai.braw.common.model.ProductConfigReq
import ai.braw.common.model.ProductInfo
import ai.braw.common.model.UserInfo
import app.network3.ApiService
import app.chat.ChatEntryPoint
import app.util.GsonUtils
import app.logging2.Logger2
import dagger.hilt.EntryPoints

suspend fun fetchProductList(methodName: String) {
    try {
        val commonPoint: ChatEntryPoint = EntryPoints.get(
            BaseApplication.instance,
            ChatEntryPoint::class.java
        )
        val user: UserInfo = BaseApplication.instance.user
        val apiService: ApiService = commonPoint.getCommonService()
        // The seventh argument is 3 when user.useLowPricePackage() returns true and 0 otherwise; a
        // null aiToken is sent as an empty string.
        val productConfigReq = ProductConfigReq(
            "", 0, null, user.aiToken ?: "", "", 0,
            if (user.useLowPricePackage()) 3 else 0,
            BaseApplication.instance.campaignUseToProduct
        )
        val response: BaseRes<List<ProductInfo>?> = apiService.getProductList(productConfigReq)
        // Only a successful reply with a non-empty list replaces the cache; on every other outcome
        // the earlier productList is left as it was.
        if (response.isSuccess && response.data != null && response.data!!.isNotEmpty()) {
            Logger2.log(
                "tagApSubApiRequest", "fetchProductList success productListIds: " +
                        response.data!!.map({ it.productId }));
            if (response.data != null) {
                ProductInfoHolder.productList = response.data!!.toMutableList()
            }
        } else {
            // A reply the server marks as failed is reported with its own errorCode, while a
            // successful reply with a null or empty list is reported as -1.
            if (!response.isSuccess) {
                Logger2.log("tagApSubApiRequest", "fetchProductList failed " + GsonUtils.toJson(response))
                PurchaseDeliveryManager.reportPreloadFailure(
                    methodName,
                    response.errorCode,
                    GsonUtils.toJson(response),
                    "server"
                )
            } else {
                Logger2.log(
                    "tagApSubApiRequest",
                    "fetchProductList success but productListInfo==>phonePlan empty"
                )
                PurchaseDeliveryManager.reportPreloadFailure(
                    methodName,
                    -1,
                    GsonUtils.toJson(response),
                    "empty"
                )
            }
        }
    } catch (e: Exception) {
        // Exceptions from the entry-point lookup, the request or the caching step are all reported
        // here with code -1, and e.message may be null.
        e.printStackTrace()
        Logger2.log("tagApSubApiRequest", "fetchProductList failed " + e.message)
        PurchaseDeliveryManager.reportPreloadFailure(
            methodName,
            -1,
            e.message,
            "exception"
        )
    }
}
