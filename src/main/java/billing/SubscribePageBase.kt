package billing

import ai.braw.common.base.activity.BaseDbActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseSubscribeViewModel
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.ProductInfo
import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.analytics.AdjustTracker
import app.analytics.EventRouter
import app.billing.ProductInfoHolder
import app.billing.fetchProductList
import app.billing.purchase.BillingListener
import app.billing.purchase.OrderResultListener
import app.billing.purchase.PlayBillingClient
import app.billing.purchase.ProductType
import app.billing.purchase.PurchasesListener
import app.chat.ChatEntryPoint
import app.info.IAppModule
import app.logging2.Logger2
import app.network3.ApiService
import app.order.CreateOrderParams
import app.order.MessagingAutoInit
import app.order.OrderCredentials
import app.ui.binding3.SubscribeContainerBinding
import app.util.getDataStore2
import app.util.getPreference
import app.util.getStatusBarHeight
import app.util.getStringRes
import app.util.putPreference
import app.util.setTransparentSystemBars
import com.aiphone.secondphonenumber.R
import com.android.billingclient.api.ProductDetails
import dagger.hilt.EntryPoints
import kotlinx.coroutines.launch
import subscribe.SubscribeBasicAndProActivity
import unnamed.load

/**
 * Base of the one-screen subscription pages (SubscribeSelectPlanActivity, SubscribePageFront2Activity,
 * DefaultSubscribePageFrontActivity, SubscribeDesignActivity, SubscribeVideoCallWithFTIntroduceActivity),
 * written from what those pages call. billing/BaseSubscribeActivity2.kt holds the same class of
 * another app version (generic, other hooks and order listener) and stays out of the build.
 *
 * The shared container (layout_base_subscribe_common) supplies the close button and the secondary
 * text; the page's own layout ([getLayoutId]) is inflated into its container as [binding]. The
 * products are the server's product list (ProductInfoHolder, fetched when empty); their store
 * details come from PlayBillingClient and reach the page's products hook. [createOrder] buys the
 * selected product through PlayBillingClient.purchaseProduct; the page hears [onUpdate] only when the
 * order is delivered (onSubscriptionChanged), never from the store alone.
 *
 * The pages name the same hooks differently (initBinding / initViews / initView, onProductsLoaded /
 * onProductDetailsLoaded / onProductDetailsReceived, onProductSelected / handler, products /
 * productInfos / productInfoList, selectedProduct / selectedDetail): each page overrides one name,
 * the base calls every name.
 */
abstract class BaseSubscribeActivity2 : BaseDbActivity<BaseViewModel, SubscribeContainerBinding>(),
    OrderResultListener, PurchasesListener, BillingListener {

    private val logTag = "BaseSubscribeActivity2"

    /** The page's own layout, inflated into the container. */
    @JvmField
    var binding: ViewDataBinding? = null

    /** The server's product entries of this page (creditNum, defaultMeal...). */
    var productInfos: List<ProductInfo> = emptyList()

    val products: List<ProductInfo>
        get() = productInfos

    val productInfoList: List<ProductInfo>
        get() = productInfos

    /** The product the purchase button buys; null before the details arrive. */
    var selectedProduct: ProductDetails? = null
        set(value) {
            field = value
            productDetails = value
            productDetail = value
        }

    /** [selectedProduct] as the fields the pages' Java click listeners read. */
    @JvmField
    var productDetails: ProductDetails? = null

    @JvmField
    var productDetail: ProductDetails? = null

    val selectedDetail: ProductDetails?
        get() = selectedProduct

    val currentOptionProductId: String?
        get() = selectedProduct?.productId

    val mActivity: Activity
        get() = this

    lateinit var commonService: ApiService

    @JvmField
    var pageName: String = "BaseSubscribeActivity2"

    // 页面配置中的 retainPageType
    private var retainPageType = -1

    /** The page's layout. */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /** Binding variable id of the page's view model in its layout (0: none). */
    open val bindingVariable: Int
        get() = getVariableId()

    open fun getVariableId(): Int = 0

    /** The page's subscription kind constant. */
    open fun getSubscribeType(): Int = 0

    open fun initBinding(binding: ViewDataBinding) {}

    open fun initViews(binding: ViewDataBinding) {}

    open fun initView(binding: ViewDataBinding) {}

    open fun onProductsLoaded(productType: String, productDetails: Map<String, ProductDetails>) {}

    open fun onProductDetailsLoaded(productType: String, productDetails: Map<String, ProductDetails>) {}

    open fun onProductDetailsReceived(productType: String, productDetails: Map<String, ProductDetails?>) {}

    /** Told after the selection changed; [selectedProduct] already holds [product]. */
    open fun onProductSelected(product: ProductDetails?) {}

    open fun handler(productDetail: ProductDetails?) {}

    /** Told when the order of the bought product was delivered. */
    open fun onUpdate(orderId: String?, signature: String?, purchaseData: String?, isSuccess: Boolean) {}

    fun getBinding(): ViewDataBinding = binding!!

    /** The page's binding (Java callers). */
    fun getSubscribeBinding(): ViewDataBinding = binding!!

    fun selectProduct(product: ProductDetails?) {
        selectedProduct = product
        onProductSelected(product)
        handler(product)
    }

    /** Java callers' name of [selectProduct]. */
    fun setSelectProduct(product: ProductDetails?) {
        selectProduct(product)
    }

    override fun layoutId(): Int = R.layout.layout_base_subscribe_common

    /** The container's view model variable. */
    override fun initVariableVmId(): Int = 23

    override fun initObserver() {}

    override fun initView(savedInstanceState: Bundle?) {
        val statusHeight = getStatusBarHeight()
        // The system bars are transparent, so the close button is moved below the status bar.
        mBinding.closeImage.layoutParams = (mBinding.closeImage.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = statusHeight
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        commonService = EntryPoints.get(BaseApplication.instance, ChatEntryPoint::class.java).getCommonService()
        super.onCreate(savedInstanceState)
        setTransparentSystemBars()
        // Remember that the subscribe page was opened after the main page
        if (getPreference(getDataStore2(this), "has_into_main_page", false)) {
            putPreference(getDataStore2(this), "has_into_subscribe_page_after_show_main", true)
        }

        val layoutId = getLayoutId()
        if (layoutId != 0) {
            val child: ViewDataBinding = DataBindingUtil.inflate(layoutInflater, layoutId, mBinding.container, true)
            child.lifecycleOwner = this
            if (bindingVariable != 0) child.setVariable(bindingVariable, getVM())
            binding = child
            initBinding(child)
            initViews(child)
            initView(child)
        }

        mBinding.secondaryText.setOnClickListener { exitPage() }
        mBinding.closeImage.setOnClickListener { exitPage() }

        // Once the main activity has been opened the campaign retain page is not shown.
        retainPageType = if (BaseApplication.instance.isOpenMainActivity) {
            -1
        } else {
            AdjustTracker.getPageConfigByCampaign(BaseApplication.instance.adCompaign)?.retainConfig?.retainPageType ?: -1
        }
        loadProducts()
    }

    /** Loads the server's product list, then asks the store for the details of its products. */
    protected open fun loadProducts() {
        getVM().showLoading.value = true
        subscribeVM()?.hideError()
        lifecycleScope.launch {
            if (ProductInfoHolder.productList.isEmpty()) fetchProductList(pageName)
            productInfos = ProductInfoHolder.productList.toList()
            val ids = productInfos.map { it.productId }
            if (ids.isEmpty()) {
                showNoProduct()
                return@launch
            }
            PlayBillingClient.connectToPlayBilling(
                commonService, applicationContext, ProductType.SUBS, ids, pageName, this@BaseSubscribeActivity2,
                this@BaseSubscribeActivity2, this@BaseSubscribeActivity2
            )
        }
    }

    private fun subscribeVM(): BaseSubscribeViewModel? = getVM() as? BaseSubscribeViewModel

    private fun showNoProduct() {
        Logger2.i(logTag, "no product details")
        getVM().showLoading.postValue(false)
        subscribeVM()?.showError(getString(R.string.no_item_available), getStringRes(R.string.no_product_available), true)
    }

    override fun onOrderResult(
        type: ProductType?,
        details: java.util.LinkedHashMap<String, ProductDetails>?,
        responseCode: Int,
        debugMessage: String?
    ) {
        runOnUiThread {
            getVM().showLoading.value = false
            if (details.isNullOrEmpty()) {
                showNoProduct()
                return@runOnUiThread
            }
            val productType = type?.type ?: "subs"
            onProductsLoaded(productType, details)
            onProductDetailsLoaded(productType, details)
            onProductDetailsReceived(productType, details)
        }
    }

    override fun onPurchasesUpdated(purchases: List<*>?, success: Boolean) {}

    /** Buys the selected product; nothing happens while none is selected. */
    fun createOrder() {
        val product = selectedProduct ?: return
        startPurchase(product.productId, CreateOrderParams())
    }

    /** Buys the subscription [productId] with the order parameters [params] (the pages' click listeners). */
    fun startPurchase(productId: String, params: CreateOrderParams?) {
        try {
            PlayBillingClient.purchaseProduct(
                null, commonService, this, ProductType.SUBS, productId, params, this, BillingCallback(this)
            )
        } catch (exception: Exception) {
            Logger2.e(logTag, "purchaseProduct exception: ${exception.message}")
            getVM().showLoading.value = false
        }
    }

    /** SubscribeDesignActivity's click listener's name of [startPurchase]. */
    fun purchase(productId: String, params: CreateOrderParams?) {
        startPurchase(productId, params)
    }

    /** The close icon of a page's own layout (SubscribeDesignClickListener index 0): leaves the page like the container's close. */
    fun onCloseClick(activity: Activity?) {
        exitPage()
    }

    /**
     * Called around opening a web page from the page (SubscribePageFront2Activity): the window
     * resizes for the keyboard instead of panning, so the page's background keeps covering it.
     */
    fun adjustResizeBackground() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /** The later/close action of the page's own buttons. */
    open fun handleClick(activity: Activity?) {
        exitPage()
    }

    /** Closes the page: the campaign's retain page first when one is set, else the main tab when it was never opened. */
    fun exitPage() {
        if (this !is SubscribeBasicAndProActivity && retainPageType > 0) {
            SubscribeBasicAndProActivity.start(this)
            finish()
            return
        }
        if (!BaseApplication.instance.isOpenMainActivity) {
            load(IAppModule::class.java).openMainTab(baseContext, 0)
        }
        finish()
    }

    // onDeliverFailed
    // Deliveries (PurchaseDeliveryManager) and order creation answer on a worker thread: the page reacts on the main thread.
    override fun onPurchaseStarted(type: ProductType?, code: Int, message: String?, errorCode: Int, credentials: OrderCredentials?, handled: Boolean) = runOnUiThread {
        Logger2.i(logTag, "onDeliverFailed errorCode:$code errorMessage:$message")
        getVM().showLoading.value = false
        message?.let { getVM().toastText.value = it }
    }

    // onBeginCreateOrder
    override fun onPurchaseCanceled(type: ProductType?, message: String?) {
        Logger2.i(logTag, "onBeginCreateOrder productId:$message")
    }

    // onPayCancel
    override fun onPurchaseRestored(type: ProductType?, message: String?) {
        Logger2.i(logTag, "onPayCancel")
        getVM().showLoading.value = false
    }

    // onPayFailed
    override fun onOrderCreated(type: ProductType?, productId: String?, orderId: String?, code: Int, message: String?) {
        Logger2.i(logTag, "onPayFailed errorCode:$code errorMessage:$message")
        getVM().showLoading.value = false
        message?.let { getVM().toastText.value = it }
    }

    // onCreateOrderSuccess
    override fun onOrderFailed(type: ProductType?, message: String?) {
        Logger2.i(logTag, "onCreateOrderSuccess productId:$message")
    }

    // onPaySuccess
    override fun onProductQueried(type: ProductType?, productId: String?, price: String?) {
        Logger2.i(logTag, "onPaySuccess")
        getVM().showLoading.value = false
    }

    // onSubsOrderDeliverSuccess: the order was delivered
    override fun onSubscriptionChanged(type: ProductType?, originalPurchaseToken: String?, newPurchaseToken: String?, success: Boolean) = runOnUiThread {
        Logger2.i(logTag, "onSubsOrderDeliverSuccess sku:$originalPurchaseToken gpa:$newPurchaseToken")
        getVM().showLoading.value = false
        onUpdate(originalPurchaseToken, newPurchaseToken, null, success)
        if (!BaseApplication.instance.isOpenMainActivity) {
            load(IAppModule::class.java).openMainTab(baseContext, 0)
        }
        finish()
    }

    // onAcknowledgeSuccess
    override fun onProductDetails(type: ProductType?, details: MessagingAutoInit?) {
        Logger2.i(logTag, "onAcknowledgeSuccess")
        getVM().showLoading.value = false
    }

    // onBeginDeliver
    override fun onConsumed(type: ProductType?, code: String?, token: String?, success: Boolean) {
        Logger2.i(logTag, "onBeginDeliver sku:$code gpa:$token")
    }

    // onCreateOrderFailed
    override fun onPurchaseError(type: ProductType?, errorDomain: String?, errorCode: Int, errorMessage: String?) = runOnUiThread {
        Logger2.i(logTag, "onCreateOrderFailed productId:$errorDomain errorCode:$errorCode errorMessage:$errorMessage")
        getVM().showLoading.value = false
        getVM().toastText.value = errorMessage ?: "Order creation failed"
    }

    // onAcknowledgeFailed
    override fun onPurchaseUpdated(type: ProductType?, responseCode: Int, debugMessage: String?, details: MessagingAutoInit?) {
        Logger2.i(logTag, "onAcknowledgeFailed errorCode:$responseCode errorMessage:$debugMessage")
        getVM().showLoading.value = false
        debugMessage?.let { getVM().toastText.value = it }
    }

    override fun onDestroy() {
        binding?.unbind()
        // "inApp" once the main activity was opened, "guild" otherwise.
        EventRouter.instance.trackSimpleEvent(
            "sub_n_skip", mapOf("type" to if (BaseApplication.instance.isOpenMainActivity) "inApp" else "guild")
        )
        super.onDestroy()
    }
}
