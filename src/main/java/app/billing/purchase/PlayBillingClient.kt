/*
 * Coordinates Google Play Billing for the app: it connects a BillingManager, queries product
 * details, creates a server order before a purchase, acknowledges or consumes the purchases that
 * come back, delivers them to the backend and restores earlier purchases. Everything lives in one
 * singleton, so the callbacks, order service, product ids, BillingManager and cached lists are
 * shared by every caller, and each new call overwrites what an earlier one stored.
 * connectToPlayBilling has to run first, because it creates billingExecutor, which
 * querySkuDetails, handlePurchases and endConnection rely on. purchaseProduct goes ahead only when
 * skuDetailsList already holds the requested product's details. Delivery, retry and restore hand
 * their outcome to callback objects, so the result arrives later and not as a return value.
 */
package app.billing.purchase

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CreateProductOrderBDReq
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.analytics.AdjustTracker
import app.analytics.EventRouter
import app.billing.CreateCreditSubsOrder
import app.billing.CreateGpSubsOrder
import app.billing.ProductInfoHolder
import app.billing.PurchaseDeliveryManager
import app.billing.restorePurchases
import app.dialog.LoadingDialog
import app.brarimex.PurchaseRestoreHandler
import app.network3.ApiService
import app.order.CreateOrderParams
import app.util.getAndroidId
import app.util.getLocalIp
import app.util.GsonUtils
import app.util.LogTags
import app.logging2.Logger2
import app.util.SubscriptionViewHelper
import app.util.getDataStore
import app.util.getPreference
import billing.BillingClientHolder
import billing.BillingManager
import billing.ConsumeTask
import com.android.billingclient.api.Purchase
import app.billing.purchase.ProductDetailsListener
import executor.CallbackExecutor
import kotlin.jvm.internal.Ref
import app.billing.purchase.OrderStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.android.billingclient.api.ProductDetails
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executors
import org.json.JSONException
import org.json.JSONObject

object PlayBillingClient {
    /**
     * connectToPlayBilling appends its billingFrom to this shared tag on every call, so each later
     * log line carries every source appended so far.
     */
    @JvmField var logTag = "tagApSubBillClient"
    /**
     * Dismissed, when set, each time a new connection starts.
     */
    @JvmField var loadingDialog: LoadingDialog? = null
    /**
     * Replaced by each connectToPlayBilling. querySkuDetails does nothing while this is null, but
     * endConnection and handlePurchases dereference it with !!, so calling them before any connect
     * throws NullPointerException.
     */
    @JvmField var billingExecutor: BillingManager? = null
    @JvmField var appContext: Context? = null

    /**
     * The three listeners below and this one are stored by connectToPlayBilling; orderCallback is
     * also stored by purchaseProduct, so the latest call decides who gets notified.
     */
    @JvmField var connectCallback: OrderResultListener? = null
    @JvmField var orderCallback: BillingListener? = null
    @JvmField var connectListener: PurchasesListener? = null
    /**
     * Set by purchaseProduct and by restorePurchases when purchases are already cached.
     */
    @JvmField var restoreListener: CompletionListener? = null

    /** The order service and product ids of the last connect; a page's onDestroy clears them. */
    @JvmField var service: ApiService? = null
    @JvmField var productIds: List<String>? = null

    /**
     * restorePurchases reads this list: when it is empty the caller gets onNoPurchase, otherwise
     * each entry is sent for restore.
     */
    @JvmField val restorablePurchases = ArrayList<Purchase>()
    @JvmField val pendingPurchases = ArrayList<Purchase>()
    /**
     * Gates restorePurchases: while false, a restore starts a fresh connection instead of using
     * restorablePurchases.
     */
    @JvmField var serviceConnected = false
    @JvmField var lastSource: String = ""
    /**
     * Held weakly so that this long-lived object does not keep a finished Activity alive; set on
     * each successful purchaseProduct lookup.
     */
    @JvmField var activityRef: WeakReference<Activity>? = null

    /**
     * The only lookup source for getProductDetails and purchaseProduct; while it is empty, every
     * lookup fails and no purchase can start.
     */
    @JvmField val skuDetailsList = ArrayList<ProductDetails>()

    @JvmStatic
    fun querySkuDetails(productType: ProductType, skuList: List<String>) {
        // Does nothing, and gives no callback, while no BillingManager has been created.
        billingExecutor?.let {
            Logger2.d(logTag, "begin querySkuDetailsAsync")
            val type = productType.type
            // The listener receives the same id list and product type, so it can tell which
            // request its result belongs to.
            val resultCallback = ProductDetailsListener(skuList, 1, productType)
            // The query is queued through executeServiceRequest, not run directly, so it goes
            // through the manager's request handling.
            it.executeServiceRequest(ProductDetailsQueryTask(skuList, type, it, resultCallback))
        }
    }

    @JvmStatic
    fun reportPriceEvent(productInfo: ProductDetails?, type: ProductType) {
        // A null productInfo sends no event at all.
        productInfo?.let { pinfo ->
            if (type == ProductType.INAPP) {
                // If there is no one-time offer, the event is still sent with price 0 and an empty currency.
                var price = 0L
                var currency = ""
                val sku = pinfo.productId
                pinfo.oneTimePurchaseOfferDetails?.let {
                    currency = it.priceCurrencyCode
                    price = it.priceAmountMicros
                }
                val properties = HashMap<String, Any?>()
                properties["productId"] = sku
                properties["type"] = ProductType.INAPP.name
                properties["currency"] = currency
                // Converts micros to currency units, for example 4990000 micros becomes 4.99.
                properties["price"] = price / 1000000.toDouble()
                AdjustTracker.instance.trackSimpleEvent("sleg41", properties)
            } else {
                // Both phases start null and are filled in from the first offer below; whichever
                // is still null afterwards decides which event is sent.
                var freeTrialPricing: PricingPhase? = null
                var subPricing: PricingPhase? = null

                // Only the first subscription offer is examined. A null or empty list sends no event.
                pinfo.subscriptionOfferDetails?.let { list ->
                    if (list.isNotEmpty()) {
                        var item = list[0]
                        // Phases with price 0 count as the free trial and any other phase as the
                        // paid price. When several phases match, the last one seen wins.
                        item.pricingPhases.pricingPhaseList.forEach { price ->
                            if (price.priceAmountMicros == 0L) {
                                freeTrialPricing = price
                            } else {
                                subPricing = price
                            }
                        }

                        // A free trial takes precedence: the return leaves the whole function, so
                        // the paid-price event is not sent. With phases [0 micros over P1W,
                        // 9990000 micros over P1M] the trial event goes out with price 0.0,
                        // peroidType from P1M and freeTrialType from P1W.
                        freeTrialPricing?.let {
                            val properties = HashMap<String, Any?>()
                            properties["productId"] = pinfo.productId
                            properties["currency"] = it.priceCurrencyCode
                            properties["price"] = 0.0
                            // peroidType is added only when the offer also has a paid phase; a
                            // trial-only offer leaves it out.
                            subPricing?.let { sub ->
                                properties["peroidType"] = SubscriptionViewHelper.parsePeriodDays(sub.billingPeriod)
                            }
                            properties["freeTrialType"] = SubscriptionViewHelper.parsePeriodDays(it.billingPeriod)
                            AdjustTracker.instance.trackSimpleEvent("ivoyz0", properties)
                            return
                        }

                        // Reached only when no phase had price 0, so this event carries the paid
                        // price and period.
                        subPricing?.let {
                            val properties = HashMap<String, Any?>()
                            properties["productId"] = pinfo.productId
                            properties["currency"] = it.priceCurrencyCode
                            properties["price"] = it.priceAmountMicros / 1000000.toDouble()
                            properties["peroidType"] = SubscriptionViewHelper.parsePeriodDays(it.billingPeriod)
                            AdjustTracker.instance.trackSimpleEvent("3b9vhb", properties)
                            return
                        }
                    }
                }
            }
        }
    }

    //开始连接bd
    @JvmStatic
    fun connectToPlayBilling(
        orderService: ApiService,
        context: Context,
        productType: ProductType?,
        productIdList: List<String>?,
        billingFrom: String,
        callback: BillingListener?,
        resultCallback: OrderResultListener?,
        purchaseListener: PurchasesListener?
    ) {

        // Appending to the shared tag means every later log line from this object carries the
        // sources of all connects so far.
        logTag += "$billingFrom"
        LogTags.d(logTag, "begin connectToPlayBillingService productType:$productType from:$billingFrom thread:${Thread.currentThread().name}")
        // Only the type string "inapp" fills inAppList. A null productType, as on the restore
        // path, or a blank type leaves it null.
        var inAppList: List<String>? = null
        if (productType != null && !TextUtils.isEmpty(productType.type)) {
            if (productType.type == "inapp") {
                inAppList = productIdList
            }
        }

        // Likewise, only "subs" fills subsList, so at most one of the two lists is non-null.
        var subsList: List<String>? = null
        if (productType != null && !TextUtils.isEmpty(productType.type)) {
            if (productType.type == "subs") {
                subsList = productIdList
            }
        }

        // Only the application context is kept, so this singleton does not hold the calling
        // Activity.
        appContext = context.applicationContext
        connectCallback = resultCallback
        connectListener = purchaseListener
        orderCallback = callback
        service = orderService
        productIds = productIdList
        // The setup callback receives the split id lists, the type, the order service and the
        // context, which it needs once the connection is ready.
        val connection = PlayBillingSetupCallback().apply {
            left = inAppList
            right = subsList
            extra = productType
            delegate = orderService
            lazyValue = context
        }
        // Closes any loading dialog left from an earlier flow before reconnecting.
        loadingDialog?.dismiss()
        // A new manager replaces the previous one without endConnection being called on it here.
        billingExecutor = BillingManager(context.applicationContext)
        // The setup callback is attached after the manager is built; the manager reports
        // connection results to it.
        billingExecutor?.connectionCallback = connection
    }

    @JvmStatic
    fun deliverInAppProduct(ctx: Context, orderService: ApiService, purchase: Purchase, developPayload: String, isAutoRetryOrder: Boolean) {
        LogTags.d(logTag, "begin deliverInAppProduct, purchase=${purchase.toString()}, developPayload=${developPayload}")
        // The listener hears about the purchase before delivery starts, with isAutoRetryOrder
        // telling a retried delivery apart from a fresh one.
        orderCallback?.onConsumed(ProductType.INAPP, getFirstProductId(purchase), purchase.orderId, isAutoRetryOrder)
        var properties = HashMap<String, Any?>()
        // pageName and from come from stored preferences and fall back to empty strings when they
        // were never saved.
        val dataStore = BaseApplication.instance.getDataStore()
        properties["pageName"] = dataStore.getPreference("SUBSCRIBE_PAGE_NAME", "")
        properties["from"] = dataStore.getPreference("SUBSCRIBE_FROM", "")
        properties["displayCode"] = 0
        properties["test"] = ProductInfoHolder.getGrayScaleType2()
        properties["subType"] = ProductType.INAPP.name
        properties["productId"] = getFirstProductId(purchase)
        properties["gpa"] = purchase.orderId

        EventRouter.instance.trackSimpleEvent("apPayBeginDeliver", properties)

        // Success and failure handlers are wrapped together in SubsDeliveryCallback, which gets 1
        // here and 0 on the subscription path.
        val beginDeliver = DeliverInAppSuccess(purchase, developPayload, isAutoRetryOrder)
        val failDeliver = InAppDeliveryFailureHandler(purchase, developPayload, isAutoRetryOrder)
        try {
            // Posts LoadingTask(0) to the billing thread before the backend delivery call.
            ensureServiceConnected(false)
            PurchaseDeliveryManager.deliverCreditsProduct(ctx, orderService, purchase, developPayload, SubsDeliveryCallback(failDeliver
                , beginDeliver, 1))
        } catch (e: Exception) {
            // Any synchronous exception goes to the failure handler with code -1000 and the
            // exception message, then LoadingTask(1) is posted to the billing thread.
            failDeliver.onFailure(-1000, e.message, -1)
            runOnBillingThread()
            LogTags.e(logTag, Log.getStackTraceString(e))
        }
    }

    @JvmStatic
    fun deliverSubsProduct(orderService: ApiService, sku: String, purchaseData: String, originalJson: String, developPayload: String, isAutoRetryOrder: Boolean) {
        LogTags.d(logTag, "deliverSubsProduct -> sku=${sku}, originalJson=${originalJson}, developPayload=${developPayload}, isAutoRetryOrder=${isAutoRetryOrder}")
        val purchaseInfo = if (TextUtils.isEmpty(purchaseData)) purchaseData else originalJson
        // The listener is notified before delivery, as on the in-app path.
        orderCallback?.onConsumed(ProductType.SUBS, sku, purchaseInfo, isAutoRetryOrder)
        var properties = HashMap<String, Any?>()
        val dataStore = BaseApplication.instance.getDataStore()
        properties["pageName"] = dataStore.getPreference("SUBSCRIBE_PAGE_NAME", "")
        properties["from"] = dataStore.getPreference("SUBSCRIBE_FROM", "")
        properties["displayCode"] = 0
        properties["test"] = ProductInfoHolder.getGrayScaleType2()
        properties["subType"] = ProductType.SUBS.name
        properties["productId"] = sku
        properties["gpa"] = purchaseInfo

        EventRouter.instance.trackSimpleEvent("apPayBeginDeliver", properties)

        val beginDeliver = DeliverSubsSuccess(developPayload, sku, purchaseInfo, isAutoRetryOrder)
        val failDeliver = DeliverSubsFailure(sku, developPayload, originalJson, purchaseInfo, isAutoRetryOrder)

        try {
            // A malformed originalJson throws JSONException here, which the catch below routes to
            // failDeliver with code -1000.
            val jsonObject = JSONObject(originalJson)
            ensureServiceConnected(false)
            // Reads the "token" key and falls back to "purchaseToken"; when neither exists the
            // token is an empty string.
            val token = jsonObject.optString("token", jsonObject.optString("purchaseToken"))
            // Delivery result reaches DeliverSubsSuccess or DeliverSubsFailure through
            // SubsDeliveryCallback.
            PurchaseDeliveryManager.deliverSubsProduct(orderService, token, developPayload, SubsDeliveryCallback(failDeliver, beginDeliver, 0))
        } catch (e: Exception) {
            failDeliver.onFailure(-1000, e.message, -1)
            runOnBillingThread()
            LogTags.e(logTag, "Subscribe", Log.getStackTraceString(e))
        }
    }


    @JvmStatic
    fun runOnBillingThread(){
        // Lazily creates the shared billing thread holder before posting the task
        if (BillingClientHolder.instance == null) {
            val service = Executors.newSingleThreadExecutor()
            Executors.newFixedThreadPool(3)
            BillingClientHolder.instance = BillingClientHolder(service, CallbackExecutor())
        }
        BillingClientHolder.instance!!.executor.execute(LoadingTask(1))
    }

    //重试
    @JvmStatic
    fun retryDeliverFailedOrders(
        orderService: ApiService,
        ctx: Context,
        failedOrders: ArrayList<Order>
    ) {
        // Orders are retried one after another in list order; each delivery reports through its
        // own callbacks, not through this loop.
        failedOrders.forEach { failedOrder ->
            LogTags.i("retry deliver failed order = ${failedOrder.sku}")
            // An order missing originalJson or developerPayload is removed from OrderStore, keyed
            // by its payload or an empty string, and is not retried.
            if (failedOrder.originalJson.isNullOrEmpty() || failedOrder.developerPayload.isNullOrEmpty()) {
                OrderStore.delete(
                    ctx, failedOrder.developerPayload ?: ""
                )
            } else {
                // skuType chooses the path; values other than "inapp" and "subs" are neither
                // retried nor deleted.
                if (failedOrder.skuType == "inapp") {
                    try {
                        // The Purchase is rebuilt from the stored JSON with an empty signature,
                        // and passing true marks the delivery as an automatic retry.
                        deliverInAppProduct(ctx,
                            orderService,
                            Purchase(failedOrder.originalJson ?: "", ""),
                            failedOrder.developerPayload ?: "",
                            true)
                    } catch (e: JSONException) {
                        // The Purchase constructor throws JSONException on bad JSON; rethrowing it
                        // unchecked stops the loop, so later orders in the list are not retried.
                        throw RuntimeException(e)
                    }
                } else if (failedOrder.skuType == "subs") {
                    // Retried subscriptions pass an empty purchaseData and rely on the stored
                    // originalJson for the token.
                    deliverSubsProduct(orderService,
                        failedOrder.sku ?: "",
                        "",
                        failedOrder.originalJson ?: "",
                        failedOrder.developerPayload ?: "",
                        true)
                }
            }
        }
    }

    @JvmStatic
    fun endConnection() {
        // Closes the billing client connection and releases its service binding and executor
        billingExecutor!!.billingClient.endConnection()
        LogTags.i("endConnection")
    }

    @JvmStatic
    fun getProductDetails(productId: String?): ProductDetails? {
        // Blank or null ids and an empty cache both return null after a warning, before any search
        // is done.
        var skuList = productId
        if (skuList.isNullOrBlank()) {
            LogTags.w("GooGlePlayBillClient", "getProductDetails: sku is null or empty")
            return null
        }
        if (skuDetailsList.isEmpty()) {
            LogTags.w("GooGlePlayBillClient", "getProductDetails: skuDetailsList is null or empty")
            return null
        }

        // find returns the first entry whose productId equals productId.
        val retItem = skuDetailsList.find {
            productId == it.productId
        }

        // A missing match is only logged; the caller receives null.
        if (retItem == null) {
            LogTags.w(
                "GooGlePlayBillClient",
                "getProductDetails: no product found for sku: $skuList"
            )
        }
        return retItem
    }

    //处理订阅或一次性支付购买支付成功的商品
    @JvmStatic
    fun handlePurchases(
        ctx: Context,
        orderService: ApiService,
        type: ProductType,
        developLoads: ArrayList<String>,
        purchaseList: ArrayList<Purchase>,
        isAutoRetryOrder: Boolean
    ) {
        // Subscriptions are acknowledged and in-app products are consumed. Payloads pair with
        // purchases by index, so when the two list sizes differ nothing is processed and no
        // callback is made.
        if (type == ProductType.SUBS) {
            var pos = 0
            if (developLoads.size == purchaseList.size) {
                purchaseList.forEach { purchase ->
                    val developPayload = developLoads[pos++]
                    LogTags.d(logTag, "acknowledgeNonConsumablePurchasesAsync -> developPayload=$developPayload，purchase=$purchase")
                    // Called once per purchase; an automatic retry skips the posting step
                    // entirely.
                    ensureServiceConnected(isAutoRetryOrder)
                    // The acknowledge result goes to AcknowledgeConsumeCallback, which holds the
                    // service and payload needed for the next step.
                    billingExecutor!!.acknowledgePurchase(purchase, AcknowledgeConsumeCallback(orderService, purchase, developPayload, isAutoRetryOrder))
                }
            }
        } else if (type == ProductType.INAPP && developLoads.size == purchaseList.size) {
            var checkSum = 0
            // Called once for the whole in-app batch, always with false.
            ensureServiceConnected(false)
            purchaseList.forEach { purchase ->
                val developPayload = developLoads[checkSum++]
                LogTags.d(logTag, "begin handleConsumablePurchasesAsync purchase=${purchase.toString()}, developPayload=${developPayload}")
                val manager = billingExecutor!!
                val consumeCallback = ConsumablePurchaseCallback(orderService, ctx, purchase, developPayload)
                // A purchase whose token is empty goes straight to the consume callback with 0 and
                // "purchase invalid", and no service request is made for it.
                if (TextUtils.isEmpty(purchase.purchaseToken)) {
                    consumeCallback.onFailure(0, "purchase invalid")
                } else {
                    // Consumption is queued through the manager; the result goes to
                    // ConsumablePurchaseCallback.
                    manager.executeServiceRequest(ConsumeTask(purchase, manager, consumeCallback, 1))
                }
            }
        }
    }


    @JvmStatic
    fun purchaseProduct(
        lang: String?,
        orderService: ApiService,
        activity: Activity,
        type: ProductType,
        productId: String,
        provider: CreateOrderParams?,
        callback: BillingListener?,
        restoreCallback: CompletionListener?
    ) {
        // The click events fire before the details lookup, so they are reported even when the
        // purchase cannot start.
        val eventRouter = EventRouter.instance
        eventRouter.reportPageClick(true)
        val clickProperties = HashMap<String, Any?>()
        clickProperties["productId"] = productId
        eventRouter.trackSimpleEvent("sub_n_btn_buy", clickProperties)
        LogTags.d(logTag, "purchaseProduct,productId = $productId")
        AdjustTracker.instance.trackSimpleEvent("dku3cs", null)
        var productDetails: ProductDetails? = null
        if (skuDetailsList.isNotEmpty()) {
            // There is no break, so when ids repeat the last match wins, whereas getProductDetails
            // takes the first.
            for (detail in skuDetailsList) {
                if (detail.productId == productId) {
                    productDetails = detail
                }
            }
            LogTags.d(logTag, "purchaseProduct,skuDetailsList = \n${skuDetailsList.toString()}")
        }
        // With no matching details the error reaches the callback with code 0, and the function
        // returns before any callback or activity is stored.
        if (productDetails == null) {
            LogTags.d(logTag, "purchase -> can't purchase cause skuDetails is null")
            callback?.onPurchaseError(type, productId, 0, "can't purchase cause skuDetails is null")
            return
        } else {
            // Stored only after details are found, so a failed lookup leaves the previous purchase
            // state in place.
            activityRef = WeakReference(activity)
            orderCallback = callback
            restoreListener = restoreCallback

            // The success handler keeps the activity and details, which it needs to continue once
            // the server order exists; the wrappers get 1 for in-app and 0 for subscriptions.
            val successHandle = CreateOrderSuccessCallback(orderService, type, activity, productDetails, productId, lang)
            val failHandle = CreateOrderFailureCallback(type, productId, activity)
            ensureServiceConnected(false)
            orderCallback?.onPurchaseCanceled(type, productId)
            val skuType = type.name
            var properties = HashMap<String, Any?>()
            val dataStore = activity.getDataStore()
            properties["pageName"] = dataStore.getPreference("SUBSCRIBE_PAGE_NAME", "")
            properties["from"] = dataStore.getPreference("SUBSCRIBE_FROM", "")
            properties["displayCode"] = 0
            properties["test"] = ProductInfoHolder.getGrayScaleType2()
            properties["subType"] = skuType
            properties["productId"] = productId

            EventRouter.instance.trackSimpleEvent("apPayBeginOrder", properties)
            LogTags.d(logTag, "createSubsOrder ready , productType = $type")
            if (type == ProductType.INAPP) {
                val successAdapter = StringCallbackWrapper(1, successHandle)
                val failureAdapter = IntegerStringCallbackWrapper(failHandle, 1)
                LogTags.d(logTag, "create order -> productId=$productId params=$provider",
                    "createOrderApiServiceImpl != null ? = false")
                LogTags.d(logTag, "START createSubsOrder")
                val createOrderCallback = SubsOrderCallback(failureAdapter, successAdapter, 1)
                // In-app orders need CreateOrderParams; without them the failure path runs at once
                // with "para == null" and no request is made.
                if (provider == null) {
                    createOrderCallback.onFailure(0, "para == null")
                } else {
                    try {
                        // The catch covers only building and launching the coroutine; anything
                        // thrown inside run() happens later on an IO thread.
                        CoroutineScope(Dispatchers.IO).launch {
                            CreateCreditSubsOrder(provider, orderService, productId, createOrderCallback).run()
                        }
                    } catch (e: Exception) {
                        val message = e.message
                        createOrderCallback.onFailure(0, message ?: "")
                        LogTags.w("createCreditSubsOrder $e")
                    }
                }
            } else if (type == ProductType.SUBS) {
                val successAdapter = StringCallbackWrapper(0, successHandle)
                val failureAdapter = IntegerStringCallbackWrapper(failHandle, 0)
                LogTags.d(logTag, "create order -> productId=$productId params=$provider",
                    "createOrderApiServiceImpl != null ? = false")
                LogTags.d(logTag, "START createSubsOrder")
                val createOrderCallback = SubsOrderCallback(failureAdapter, successAdapter, 0)
                try {
                    // rooted and simulator are always sent as 0.
                    val clientInfo = CreateProductOrderBDReq.ClientInfoReq()
                    clientInfo.rooted = 0
                    clientInfo.simulator = 0
                    val phoneInfo = JSONObject()
                    // Unlike the in-app path, a null provider does not stop a subscription order;
                    // the phone fields are sent as empty strings.
                    phoneInfo.put("phoneNumber", if (provider == null) "" else provider.phoneNumber)
                    phoneInfo.put("countryCode", if (provider == null) "" else provider.countryCode)
                    phoneInfo.put("areaCode", if (provider == null) "" else provider.areaCode)
                    val adjustInfo = CreateProductOrderBDReq.AdjustInfo()
                    // The adjust block gathers the ad id, Android id, local IP and adjust id from
                    // the tracker and the application.
                    adjustInfo.gpsAdid = AdjustTracker.adCampaign
                    adjustInfo.androidId = BaseApplication.instance.getAndroidId()
                    adjustInfo.ip = BaseApplication.instance.getLocalIp()
                    adjustInfo.adid = BaseApplication.instance.adjustId
                    val identifier = CreateProductOrderBDReq.ReportIdentifier()
                    identifier.adjust = adjustInfo
                    // Price information for the product is built by PurchaseDeliveryManager and
                    // added to the request.
                    val priceInfo = PurchaseDeliveryManager.buildProductPriceInfo(productId)
                    // The request is wrapped in an ObjectRef because CreateGpSubsOrder takes the
                    // reference, not the request itself.
                    val requestRef = Ref.ObjectRef<CreateProductOrderBDReq>()
                    val request = CreateProductOrderBDReq(
                        BaseApplication.instance.getAndroidId(),
                        BaseApplication.instance.user.userId, 1018, productId, clientInfo, identifier,
                        phoneInfo.toString(), priceInfo
                    )
                    requestRef.element = request
                    // The full request is logged as JSON before it is sent.
                    LogTags.v("tagApSubApiRequest", "create order bd: " + GsonUtils.toJson(request))
                    CoroutineScope(Dispatchers.IO).launch {
                        CreateGpSubsOrder(orderService, requestRef, createOrderCallback).run()
                    }
                } catch (e: Exception) {
                    LogTags.w("tagApSubApiRequest", "createGPSubsOrder " + Log.getStackTraceString(e))
                    val message = e.message
                    createOrderCallback.onFailure(0, message ?: "")
                }
            }

        }

    }

    //Restore
    @JvmStatic
    fun restorePurchases(
        orderService: ApiService,
        context: Context,
        loadingCallback: PurchaseRestoreHandler,
        completeCallback: CompletionListener
    ) {
        // The cache is used only while connected. Each cached purchase contributes its first
        // product id and its purchase token, and the token goes into the list named for developer
        // payloads.
        if (serviceConnected) {
            if (restorablePurchases.isEmpty()) {
                loadingCallback.onNoPurchase()
            } else {
                val productIdList = arrayListOf<String>()
                val developPayloadList = arrayListOf<String>()
                restorablePurchases.forEach {
                    val productId = getFirstProductId(it)
                    productIdList.add(productId)
                    developPayloadList.add(it.purchaseToken)
                }
                // The completion listener is stored so the restore flow can report back to it
                // later.
                restoreListener = completeCallback
                restoreSubs(orderService, productIdList, developPayloadList, loadingCallback)
            }
        } else {
            LogTags.i("restore service not connected")
            // When not connected, a fresh connection starts with no product type or ids and source
            // "restor". Both callbacks travel inside PurchasesUpdateListener, and restoreListener
            // is left unchanged.
            ensureServiceConnected(false)
            connectToPlayBilling(orderService,
                context,
                null,
                null,
                "restor",
                null,
                null,
                PurchasesUpdateListener(loadingCallback, completeCallback, orderService))
        }
    }

    @JvmStatic
    fun restoreSubs(
        orderService: ApiService,
        productIds: ArrayList<String>,
        developPayloads: ArrayList<String>,
        callback: PurchaseCallback
    ) {
        LogTags.i("restoreSubs productIdList=$productIds")
        ensureServiceConnected(false)
        val queryPurchase = RestoreSubsCallback(callback)
        try {
            CoroutineScope(Dispatchers.IO).launch {
                restorePurchases(productIds, developPayloads, orderService, queryPurchase)
            }
        } catch (e: Exception) {
            // Only failures while launching are logged; errors inside the coroutine do not reach
            // this catch.
            LogTags.w("restore ${e.toString()}")
        }
    }

    @JvmStatic
    fun ensureServiceConnected(isAutoRetryOrder: Boolean) {
        if (isAutoRetryOrder) {
            return
        }
        // Lazily creates the shared billing thread holder before posting the task
        if (BillingClientHolder.instance == null) {
            val service = Executors.newSingleThreadExecutor()
            Executors.newFixedThreadPool(3)
            BillingClientHolder.instance = BillingClientHolder(service, CallbackExecutor())
        }
        BillingClientHolder.instance!!.executor.execute(LoadingTask(0))
    }

    @JvmStatic
    fun getFirstProductId(purchase: Purchase): String {
        val products = purchase.products
        var productId = ""
        productId = if (products.isNotEmpty()) {
            products[0]
        } else ""
        return productId
    }
}
