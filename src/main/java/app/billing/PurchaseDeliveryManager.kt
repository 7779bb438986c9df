/*
 * Hands Google Play purchases to the backend. It checks whether a subscription has plan info on
 * the server, creates a server order for it and asks the server to deliver subscription and
 * credits purchases, reporting results through callbacks. handleCallPlanInfo either acknowledges
 * the purchase first or goes straight to createGpSubsOrder. createGpSubsOrder builds the order,
 * with prices from buildProductPriceInfo, and then calls deliverRedeemSubsProduct with the payload
 * the server returns. deliverSubsProduct and deliverCreditsProduct start their own IO coroutines
 * and are callable from Java, while the suspend functions run in the caller's coroutine.
 * reportPreloadFailure only sends an analytics event.
 */
package app.billing

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CallPlanInfoReq
import ai.braw.common.model.CreateOrderReq
import ai.braw.common.model.CreateProductOrderBDReq
import ai.braw.common.model.DeliverBDReq
import ai.braw.common.model.DeliverReq

import android.content.Context

import app.analytics.AdjustTracker
import app.analytics.EventRouter
import app.billing.purchase.PlayBillingClient
import app.billing.purchase.SubsDeliveryCallback
import app.util.GsonUtils
import app.network2.NetworkMonitor
import app.network3.ApiService
import app.util.getAndroidId
import app.util.getAppKey
import app.util.getLocalIp
import app.logging2.Logger2
import app.util.SubscriptionViewHelper

import billing.BillingManager

import com.android.billingclient.api.Purchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Holds no state of its own; the request builders read the app key and user id from
 * BaseApplication.instance at call time.
 */
object PurchaseDeliveryManager {

    suspend fun handleCallPlanInfo(
        commonService: ApiService,
        purchase: Purchase,
        billingManager: BillingManager,
        isFirst: Boolean
    ): Boolean {
        Logger2.tagged("tagApSubApiRequest", "isDelivered developPayload：" + purchase.accountIdentifiers?.obfuscatedProfileId)
        // Only an empty-string profile id leads to a lookup; a null or non-empty one returns false
        // at once with no network call.
        return if (purchase.accountIdentifiers?.obfuscatedProfileId?.isEmpty() == true) {
            // A missing orderId is sent as an empty string rather than skipping the lookup.
            val res = commonService.getCallPlanInfo(CallPlanInfoReq(purchase.orderId ?: ""))
            // Result 1 with null data is the only case that returns true, and it is tracked as an
            // offer_code event with the first product id.
            if (res.Result == 1 && res.data == null) {
                EventRouter.instance.trackSimpleEvent(
                    "offer_code", mapOf("plan" to purchase.products[0])
                )
                // An unacknowledged purchase goes to acknowledgePurchase with a PurchaseCallback
                // and no order is created here; an acknowledged one goes straight to order
                // creation. Both return true.
                if (!purchase.isAcknowledged) {
                    billingManager.acknowledgePurchase(purchase, PurchaseCallback(purchase, commonService))
                    return true
                }
                createGpSubsOrder(purchase, commonService)
                return true
            }
            // result 为 0 时仅重试一次，重试结果不影响返回值
            if (res.Result == 0 && isFirst) {
                Logger2.info("callPlanInfo file retry")
                // The one-second pause runs in the caller's coroutine, so the caller also waits
                // for the retry before getting false.
                delay(1000L)
                // Passing false stops further retries, so there are at most two lookups per call.
                // The retry's own result is discarded, but any acknowledge or order creation it
                // triggers still happens.
                handleCallPlanInfo(commonService, purchase, billingManager, false)
            }
            false
        } else false
    }

    /**
     * 在后台服务器发货订阅商品
     */
    @JvmStatic
    fun deliverSubsProduct(
        commonService: ApiService,
        purchaseToken: String,
        developerPayload: String,
        callback: SubsDeliveryCallback
    ) {
        try {
            // The function returns right after launching, and the callback is invoked later from
            // the IO dispatcher.
            CoroutineScope(Dispatchers.IO).launch {
                // The body is the DeliverBDReq serialized to JSON by GsonUtils, and the current
                // time in milliseconds is sent as a string.
                val res = commonService.deliver(
                    DeliverReq(
                        10,
                        1018,
                        2,
                        GsonUtils.toJson(
                            DeliverBDReq(
                                BaseApplication.instance.getAppKey(),
                                BaseApplication.instance.user.userId,
                                1018,
                                developerPayload,
                                purchaseToken
                            )
                        ),
                        System.currentTimeMillis().toString()
                    )
                )
                if (res.data == null || res.Result != 1) {
                    // Failure reports Result as the code, or -1 when it is absent, and a blank
                    // Reason becomes an empty string. The other two delivery functions report
                    // ErrCode instead.
                    callback.onFailure(res.Result ?: -1, res.Reason?.takeIf { it.isNotBlank() }
                        ?: "")
                } else {
                    callback.onSuccess("")
                }
            }
        } catch (error: Exception) {
            callback.onFailure(-1, error.javaClass.simpleName + " " + error.message)
            Logger2.error("deliverSubsProduct $error")
        }
    }

    /**
     * Creates a server order for the purchase's first product and then delivers it. A Result other
     * than 1 or null data ends silently with no callback, and exceptions are only logged.
     */
    suspend fun createGpSubsOrder(purchase: Purchase, commonService: ApiService) {
        try {
            // Client info and the ext JSON carry fixed values: rooted and simulator are 0, and the
            // phone, country and area codes are empty.
            val clientInfoReq = CreateProductOrderBDReq.ClientInfoReq()
            clientInfoReq.rooted = 0
            clientInfoReq.simulator = 0
            val ext = JSONObject().apply {
                put("phoneNumber", "")
                put("countryCode", "")
                put("areaCode", "")
            }
            // Attribution fields come from AdjustTracker.adCampaign and the device and application
            // values on BaseApplication.
            val adjustInfo = CreateProductOrderBDReq.AdjustInfo()
            adjustInfo.gpsAdid = AdjustTracker.adCampaign
            adjustInfo.androidId = BaseApplication.instance.getAndroidId()
            adjustInfo.ip = BaseApplication.instance.getLocalIp()
            adjustInfo.adid = BaseApplication.instance.adjustId
            val reportIdentifier = CreateProductOrderBDReq.ReportIdentifier()
            reportIdentifier.adjust = adjustInfo
            // An empty products list throws here, and the catch below only logs it, so no order is
            // sent.
            val productId = purchase.products[0]
            val priceInfo = buildProductPriceInfo(productId)
            val response = commonService.createOrder(
                CreateOrderReq(
                    "10",
                    "1018",
                    "2",
                    GsonUtils.toJson(
                        CreateProductOrderBDReq(
                            BaseApplication.instance.getAppKey(),
                            BaseApplication.instance.user.userId,
                            1018,
                            productId,
                            clientInfoReq,
                            reportIdentifier,
                            ext.toString(),
                            priceInfo
                        )
                    ),
                    System.currentTimeMillis().toString()
                )
            )
            if (response.Result != 1 || response.data == null) {
                return
            }
            // The order's apDevPld becomes the developer payload for delivery, sent as an empty
            // string when null. This PurchaseCallback is built from the service and product id,
            // unlike the one in handleCallPlanInfo.
            deliverRedeemSubsProduct(
                commonService,
                PurchaseCallback(commonService, productId),
                purchase.purchaseToken,
                response.data?.apDevPld ?: ""
            )
        } catch (error: Exception) {
            Logger2.error("createGPSubsOrder $error")
        }
    }


    /**
     * Sends the same delivery request as deliverSubsProduct, but inside the caller's coroutine,
     * and reports through a PurchaseCallback.
     */
    suspend fun deliverRedeemSubsProduct(
        commonService: ApiService,
        callback: PurchaseCallback,
        purchaseToken: String,
        developerPayload: String
    ) {
        try {
            val res = commonService.deliver(
                DeliverReq(
                    10,
                    1018,
                    2,
                    GsonUtils.toJson(
                        DeliverBDReq(
                            BaseApplication.instance.getAppKey(),
                            BaseApplication.instance.user.userId,
                            1018,
                            developerPayload,
                            purchaseToken
                        )
                    ),
                    System.currentTimeMillis().toString()
                )
            )
            if (res.data == null || res.Result != 1) {
                // Failure passes ErrCode, or 0 when it is absent, and passes Reason unchanged
                // except that null becomes empty.
                callback.onFailure(res.ErrCode ?: 0, res.Reason ?: "")
            } else {
                callback.onSuccess("")
            }
        } catch (error: Exception) {
            // A thrown exception is only logged and the callback is not called.
            Logger2.error("deliverRedeemSubsProductErr $error")
        }
    }

    /**
     * Sends the same delivery request as deliverSubsProduct, but takes the app key from the given
     * context and the token from the Purchase. On failure it reports ErrCode, defaulting to 0.
     */
    @JvmStatic
    fun deliverCreditsProduct(
        context: Context,
        commonService: ApiService,
        purchase: Purchase,
        developerPayload: String,
        callback: SubsDeliveryCallback
    ) {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                val res = commonService.deliver(
                    DeliverReq(
                        10,
                        1018,
                        2,
                        GsonUtils.toJson(
                            DeliverBDReq(
                                context.getAppKey(),
                                BaseApplication.instance.user.userId,
                                1018,
                                developerPayload,
                                purchase.purchaseToken
                            )
                        ),
                        System.currentTimeMillis().toString()
                    )
                )
                if (res.data == null || res.Result != 1) {
                    callback.onFailure(res.ErrCode ?: 0, res.Reason ?: "")
                } else {
                    callback.onSuccess("")
                }
            }
        } catch (error: Exception) {
            Logger2.error("deliverCreditsProduct $error")
            callback.onFailure(-1, error.message ?: "")
        }
    }

    @JvmStatic
    fun buildProductPriceInfo(productId: String?): CreateProductOrderBDReq.ProductPriceInfo {
        // Returns an empty ProductPriceInfo when PlayBillingClient.getProductDetails gives null
        // for the id.
        return PlayBillingClient.getProductDetails(productId)?.let { detail ->
            val offers = detail.subscriptionOfferDetails
            // firstPhase is the first pricing phase of the first offer. It supplies the currency
            // and serves as the fallback price below.
            val firstPhase = offers?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
            val priceInfo = CreateProductOrderBDReq.ProductPriceInfo().apply {
                currency = firstPhase?.priceCurrencyCode ?: ""
                // Micros are divided by 1,000,000 as a Double, so 9,990,000 gives "9.99" and
                // 10,000,000 gives "10.0". With no base phase, the Long 0L gives "0".
                originalPrice = (SubscriptionViewHelper.basePhase(detail)?.let { it.priceAmountMicros / 1_000_000.0 } ?: 0L).toString()
            }

            when {
                // The cases are checked in order: free trial first, then a paid phase, and
                // otherwise the first phase.
                SubscriptionViewHelper.isFreeTrial(detail) -> {
                    priceInfo.preferentialPrice = "0"
                    // In a free trial the price is "0" and the periods are the first phase's
                    // billingCycleCount as text, for example 1 gives "1".
                    priceInfo.preferentialPeriods =
                        offers?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.billingCycleCount?.toString() ?: ""
                }
                SubscriptionViewHelper.hasPaidPhase(detail) -> {
                    val paidPhase = SubscriptionViewHelper.firstPaidPhase(detail)
                    // In the paid case, price and periods come from firstPaidPhase, for example
                    // 4,990,000 micros over 3 cycles gives "4.99" and "3".
                    priceInfo.preferentialPrice = (paidPhase?.let { it.priceAmountMicros / 1_000_000.0 } ?: 0L).toString()
                    priceInfo.preferentialPeriods = paidPhase?.billingCycleCount?.toString() ?: ""
                }
                else -> {
                    // Otherwise the first phase's price and cycle count are used, with "0" and an
                    // empty string when there is no phase.
                    priceInfo.preferentialPrice = (firstPhase?.let { it.priceAmountMicros / 1_000_000.0 } ?: 0L).toString()
                    priceInfo.preferentialPeriods =
                        firstPhase?.billingCycleCount?.toString() ?: ""
                }
            }
            priceInfo
        } ?: CreateProductOrderBDReq.ProductPriceInfo()
    }

    /**
     * 上报商品列表预加载失败
     */
    @JvmStatic
    fun reportPreloadFailure(
        from: String?,
        errorCode: Int?,
        errorMsg: String?,
        errorType: String?
    ) {
        // Nullable arguments go into the map as they are. pageName, subType and apiTYpe are fixed,
        // and hasNet is 1 or 0 from NetworkMonitor.isNetworkReachable at call time.
        EventRouter.instance.trackSimpleEvent(
            "apProductFailedFromServer",
            mapOf(
                "pageName" to "preload",
                "from" to from,
                "displayCode" to ProductInfoHolder.getDisplayCode2(),
                "test" to ProductInfoHolder.getGrayScaleType2(),
                "subType" to "subs",
                "errorMsg" to errorMsg,
                "errorCode" to errorCode,
                "errorType" to errorType,
                "campaignName" to BaseApplication.instance.adCompaign,
                "curSubId" to "",
                "apiTYpe" to "productList",
                "hasNet" to if (NetworkMonitor.isNetworkReachable()) 1 else 0
            )
        )
    }

}
