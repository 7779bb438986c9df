/*
 * Serves as the base for subscription screens. It keeps the page context (pageName, from,
 * displayCode) that every analytics event carries, fetches phone numbers and product assets
 * through the injected ApiService, and starts Play Billing through PlayBillingClient for
 * subscription or in-app products, passing itself as all three listeners. Billing results come
 * back through the listener overrides below; most only log, while onSubscriptionChanged,
 * onPurchaseError and onPurchaseUpdated also post a SubscribeViewModel.UpdateUiEvent on the
 * default EventBus. onCreate creates the loading dialog and sets retainPageType, which later
 * decides whether exitToMain opens a retention page and whether onDestroy clears the static
 * billing state.
 */
package billing

import unnamed.load

import ai.braw.common.base.activity.BaseActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.BaseRes
import ai.braw.common.model.GetPhoneListRespInfo
import ai.braw.common.model.ProductInfo
import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.work.WorkManager
import app.analytics.AdjustTracker
import app.analytics.EventRouter
import app.billing.ProductInfoHolder
import com.android.billingclient.api.ProductDetails
import app.billing.purchase.BillingListener
import app.billing.purchase.OrderResultListener
import app.billing.purchase.ProductType
import app.billing.purchase.PlayBillingClient
import app.billing.purchase.PurchasesListener
import app.dialog.LoadingDialog
import app.info.IAppModule
import app.network2.NetworkMonitor
import app.network3.ApiService
import app.network3.loadAssets
import app.order.MessagingAutoInit
import app.order.OrderCredentials
import app.logging2.Logger2
import app.util.getDataStore
import app.util.getPreference
import app.util.getStringRes
import app.util.periodKey
import app.util.putPreference
import com.aiphone.secondphonenumber.R
import org.greenrobot.eventbus.EventBus
import subscribe.SubscribeBasicAndProActivity

abstract class BaseSubscribeActivity<T : BaseViewModel, B : ViewDataBinding> : BaseActivity(),
    OrderResultListener,
    PurchasesListener, BillingListener {

    /**
     * The getter unwraps apiService with !!, so reading commonService before injection throws
     * NullPointerException; the setter writes straight through to apiService.
     */
    var commonService: ApiService
        get() = apiService!!
        set(value) {
            apiService = value
        }

    /** The injected server API: app.account.ActivityInjector and InjectActivityCallback set this field; commonService reads it. */
    @JvmField
    var apiService: ApiService? = null
    /** A Java field: the subscription adapters (app.subscribe.SubscribeAdapter/SubscribeAdapter2) read activity.products. */
    @JvmField
    var products: List<ProductInfo>? = null

    /**
     * Stays -1 (no retention page) unless onCreate finds a campaign config. Any value above 0
     * makes exitToMain open SubscribeBasicAndProActivity and makes onDestroy leave the billing
     * state in place.
     */
    var retainPageType: Int = -1
    @JvmField
    var pageName: String = "BaseSubscribeActivity"
    @JvmField
    var from: String = "Unknown"
    var displayCode: Int = -1

    init {
        SubscribeSession()
    }

    /**
     * The user's numberList is cleared before new numbers are added, so a response whose data or
     * phNums is null leaves the list empty. Any exception is swallowed, including a failed cast or
     * a missing apiService. If it is thrown before clear runs, the previous numbers stay as they
     * were.
     */
    open suspend fun loadPhoneNumbers() {
        try {
            val phoneListResponse = commonService.getPhoneList()
            var someRequestParams =
                (phoneListResponse as BaseRes<*>).data as GetPhoneListRespInfo?
            BaseApplication.instance.user.apply {
                numberList.clear()
                if (someRequestParams?.phNums != null) {
                    numberList.addAll(someRequestParams.phNums!!)
                }
            }
        } catch (e: Exception) {
            // Errors are ignored.
        }
    }

    suspend fun queryProducts() {
        commonService.loadAssets(null)
    }

    /**
     * subType is the enum name for a known type, so ProductType.SUBS gives "SUBS"; a null type is
     * reported as lowercase "subs".
     */
    fun reportGoToPay(type: ProductType?, productId: String) {
        val subType = type?.name ?: "subs"
        EventRouter.instance.trackSimpleEvent(
            "apGoToPay", mapOf(
                Pair("pageName", pageName),
                Pair("from", from),
                Pair("displayCode", displayCode),
                Pair("test", ProductInfoHolder.getGrayScaleType2()),
                Pair("subType", subType),
                Pair("productId", productId)
            )
        )
    }

    /**
     * A positive retainPageType redirects to SubscribeBasicAndProActivity and finishes without
     * touching the main tab, whatever the value (1 or any other). This only applies when the
     * caller is not already that activity, which prevents it from reopening itself.
     */
    fun exitToMain(fromPage: Activity) {
        if (fromPage !is SubscribeBasicAndProActivity) {
            if (retainPageType > 0) {
                if (retainPageType == 1) {
                    SubscribeBasicAndProActivity.start(this)
                } else {
                    SubscribeBasicAndProActivity.start(this)
                }
                finish()
                return
            }
        }
        // The main tab 0 is opened only if the main activity is not already open, so no second
        // copy is started; this activity finishes in either case.
        if (!BaseApplication.instance.isOpenMainActivity) {
            load(IAppModule::class.java).openMainTab(baseContext, 0)
        }
        finish()
    }

    /**
     * Looks up the server ProductInfo with the same productId to supply creditNum, and returns
     * early when the details or their offer list are null. It then takes the first pricing phase
     * of the first offer whose amount is not zero, which skips free trial phases. The note text
     * receives creditNum with no decimals (30.0 becomes "30") and the phase's billingPeriod mapped
     * through periodKey.
     */
    fun bindProductPrice(
        priceTv: TextView?,
        productDetail: ProductDetails?
    ) {
        val productPrice = products?.find { it.productId == productDetail?.productId }
        val skuDetails = productDetail?.subscriptionOfferDetails?.get(0) ?: return
        // First pricing phase that is not free
        val forMatPayPrice =
            skuDetails.pricingPhases.pricingPhaseList.find { it.priceAmountMicros != 0L }

        if (priceTv != null) {
            val showText =
                getStringRes(R.string.notes_n_subscriptions_are_auto_renewable_in_app_purchases)
                    .format("%.0f".format(productPrice?.creditNum), forMatPayPrice?.billingPeriod.periodKey())
            priceTv.setText(showText)
        }
    }

    /**
     * Makes the layout background fully transparent and listens for scrolling of [nestedScrollView].
     */
    fun setupScrollBackground(nestedScrollView: NestedScrollView, layout: ConstraintLayout) {
        // percent is fixed at 0, so the background always starts at alpha 0, fully transparent.
        val percent = 0f
        val alpha = (percent * 255).toInt()

        layout.background?.let { background ->
            val drawable = background.mutate()
            drawable.alpha = alpha
            layout.background = drawable
        }

        // The cast requires the concrete activity to be a BaseSubscribeActivityWrapper; any other
        // subclass throws ClassCastException here.
        nestedScrollView.setOnScrollChangeListener(ScrollBackgroundListener(
            this as BaseSubscribeActivityWrapper,
            layout
        ))
    }

    /**
     * Besides updating the field that analytics events read, the value is saved under
     * "SUBSCRIBE_FROM" so it outlives this activity; setPageName does the same under
     * "SUBSCRIBE_PAGE_NAME".
     */
    fun setFrom(from: String) {
        this.from = from
        getDataStore(BaseApplication.instance).putPreference("SUBSCRIBE_FROM", from)
    }

    fun setPageName(pageName: String) {
        this.pageName = pageName
        getDataStore(BaseApplication.instance).putPreference("SUBSCRIBE_PAGE_NAME", pageName)
    }

    /**
     * Connects for subscription products and passes this activity as each of the three listener
     * arguments. loading?.show() does nothing if the dialog has not been created yet, which
     * happens only in onCreate.
     */
    fun startSubsConnect(products: List<String>, showLoading: Boolean) {
        if (showLoading) {
            loading?.show()
        }
        Logger2.log("tagApSubBaseSubscribeActivity", "startConnect productIDs = $products")

        PlayBillingClient.connectToPlayBilling(
            commonService,
            BaseApplication.instance.applicationContext,
            ProductType.SUBS,
            products,
            pageName,
            this,
            this, this
        )
    }

    /**
     * Same connection path as startSubsConnect but for ProductType.INAPP, and it never shows the
     * loading dialog.
     */
    fun startCreditsConnect(products: List<String>) {
        Logger2.log("tagApSubBaseSubscribeActivity", "startCreditsConnect productIDs = $products")
        PlayBillingClient.connectToPlayBilling(
            commonService,
            BaseApplication.instance.applicationContext,
            ProductType.INAPP,
            products,
            pageName,
            this,
            this,this
        )
    }

    /**
     * hasNet is sampled when the event is sent, not when the failure happened; a null errorCode or
     * errorMsg is sent as a null map value.
     */
    fun reportProductFailedFromGp(
        type: ProductType?,
        errorCode: Int?,
        errorMsg: String?
    ) {
        val subType = type?.name ?: "subs"
        EventRouter.instance.trackSimpleEvent(
            "apProductFailedFromGp", mapOf(
                Pair("pageName", pageName),
                Pair("from", from),
                Pair("displayCode", displayCode),
                Pair("test", ProductInfoHolder.getGrayScaleType2()),
                Pair("subType", subType),
                Pair("errorMsg", errorMsg),
                Pair("errorCode", errorCode),
                Pair("hasNet", if (NetworkMonitor.isNetworkReachable()) 1 else 0)
            )
        )
    }

    /**
     * Adds server-side detail to the Play failure fields, namely errorType, the ad campaign,
     * curSubId and apiType, under the same page context.
     */
    fun reportProductFailedFromServer(
        type: ProductType?,
        errorCode: Int?,
        errorMsg: String?,
        errorType: String?,
        curSubId: String,
        apiType: String?
    ) {
        val subType = type?.name ?: "subs"
        EventRouter.instance.trackSimpleEvent(
            "apProductFailedFromServer", mapOf(
                Pair("pageName", pageName),
                Pair("from", from),
                Pair("displayCode", displayCode),
                Pair("test", ProductInfoHolder.getGrayScaleType2()),
                Pair("subType", subType),
                Pair("errorMsg", errorMsg),
                Pair("errorCode", errorCode),
                Pair("errorType", errorType),
                Pair("campaignName", BaseApplication.instance.adCompaign),
                Pair("curSubId", curSubId),
                Pair("apiTYpe", apiType),
                Pair("hasNet", if (NetworkMonitor.isNetworkReachable()) 1 else 0)
            )
        )
    }

    /**
     * Only logs; no UpdateUiEvent is posted, so the UI is not told about this callback.
     */
    override fun onPurchaseStarted(
        type: ProductType?,
        errorCode: Int,
        errorMessage: String?,
        sourcePage: Int,
        gpa: OrderCredentials?,
        success: Boolean
    ) {
        Logger2.log("tagApSubBaseSubscribeActivity", "onDeliverFailed errorCode:$errorCode errorMessage:$errorMessage productId:${gpa?.name} gpa:${gpa?.code}")
    }

    /**
     * final, like onProductDetails and onConsumed, so subclasses cannot attach behaviour to these
     * callbacks; they only log.
     */
    final override fun onPurchaseCanceled(
        type: ProductType?,
        productId: String
    ) {
        Logger2.log("tagApSubBaseSubscribeActivity", "onBeginCreateOrder productId:$productId")
    }

    override fun onPurchaseRestored(
        type: ProductType?,
        productId: String
    ) {
        Logger2.log("tagApSubBaseSubscribeActivity", "onPayCancel")
    }

    override fun onOrderCreated(
        type: ProductType?,
        productId: String,
        gpa: String,
        errorCode: Int,
        errorMessage: String?
    ) {
        Logger2.log("tagApSubBaseSubscribeActivity", "onPayFailed errorCode:$errorCode errorMessage:$errorMessage")
    }

    override fun onOrderFailed(
        type: ProductType?,
        productId: String
    ) {
        Logger2.log("tagApSubBaseSubscribeActivity", "onCreateOrderSuccess productId:$productId")
    }

    /**
     * onCreate creates the LoadingDialog only when BaseActivity has not supplied one. When the
     * user has already reached the main page, it records that the subscribe page was opened
     * afterwards. The unique daily notification work is cancelled on every creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (loading == null) {
            loading = LoadingDialog(this)
        }

        val hasVisited = getDataStore(this).getPreference("has_into_main_page", false) == true
        if (hasVisited) {
            getDataStore(this).putPreference("has_into_subscribe_page_after_show_main", true)
        }

        // Cancel the scheduled daily notification work
        WorkManager.getInstance(BaseApplication.instance).cancelUniqueWork("daily_notification_work")

        // retainPageType is -1 whenever the main activity is already open. Otherwise it takes the
        // campaign's retainConfig value, and falls back to -1 if any step of that chain is null.
        retainPageType = if(BaseApplication.instance.isOpenMainActivity) -1 else AdjustTracker.getPageConfigByCampaign(
            BaseApplication.instance.adCompaign
        )?.retainConfig?.retainPageType ?: -1
    }

    override fun onDestroy() {
        super.onDestroy()
        // Billing is kept for the retain page that exitToMain opens
        if (this is SubscribeBasicAndProActivity || retainPageType <= 0) {
            // Clearing every static reference keeps the PlayBillingClient singleton from holding
            // this destroyed activity, which was registered as its listeners. The connection is
            // ended only if a billing executor exists.
            PlayBillingClient.service = null
            PlayBillingClient.appContext = null
            PlayBillingClient.productIds = null
            PlayBillingClient.connectCallback = null
            PlayBillingClient.connectListener = null
            PlayBillingClient.orderCallback = null
            if (PlayBillingClient.billingExecutor != null) {
                PlayBillingClient.endConnection()
            }
        }
    }

    override fun onProductQueried(
        type: ProductType?,
        productId: String,
        price: String?
    ) {
        Logger2.log("tagApSubBaseSubscribeActivity", "onPaySuccess")
    }

    override fun onSubscriptionChanged(
        type: ProductType?,
        productId: String?,
        gpa: String?,
        success: Boolean
    ) {
        Logger2.log(
            "tagApSubBaseSubscribeActivity",
            "onSubsOrderDeliverSuccess sku:$productId gpa:$gpa"
        )
        // Reports success to subscribers; a null productId is sent as an empty sku.
        EventBus.getDefault().post(
            SubscribeViewModel.UpdateUiEvent().apply {
                this.success = true
                sku = productId ?: ""
            }
        )
    }

    final override fun onProductDetails(type: ProductType?, details: MessagingAutoInit) {
        Logger2.log("tagApSubBaseSubscribeActivity", "onAcknowledgeSuccess")
    }

    final override fun onConsumed(
        type: ProductType?,
        productId: String?,
        gpa: String?,
        success: Boolean
    ) {
        Logger2.log(
            "tagApSubBaseSubscribeActivity",
            "onBeginDeliver sku:$productId gpa:$gpa"
        )

    }

    override fun onPurchaseError(
        type: ProductType?,
        productId: String,
        errorCode: Int,
        errorMessage: String?
    ) {
        Logger2.log(
            "tagApSubBaseSubscribeActivity",
            "onCreateOrderFailed productId:$productId errorCode:$errorCode errorMessage:" +
                    errorMessage
        )
        // Failure events set only success = false and leave sku unset, as onPurchaseUpdated does
        // below.
        EventBus.getDefault().post(
            SubscribeViewModel.UpdateUiEvent().apply {
                success = false
            }
        )
    }

    override fun onPurchaseUpdated(
        type: ProductType?,
        errorCode: Int,
        errorMessage: String?,
        details: MessagingAutoInit?
    ) {
        Logger2.log(
            "tagApSubBaseSubscribeActivity",
            "onAcknowledgeFailed errorCode:$errorCode errorMessage:$errorMessage"
        )
        EventBus.getDefault().post(
            SubscribeViewModel.UpdateUiEvent().apply {
                success = false
            }
        )
    }

    companion object {
        const val DEFAULT_PAGE_TYPE = 0

        /** Static field unnamed/ProductDetailsCallback reads when it touches this class; nothing depends on its value. */
        const val DEFAULT_STATE = 0
    }
}
