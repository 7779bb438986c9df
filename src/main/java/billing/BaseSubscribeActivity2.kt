/*
 * Hosts a subscription page whose content comes from a subclass. During onCreate, the subclass
 * layout is inflated into the shared container and bound. A product load then starts, and any
 * product details it returns are passed to the subclass's showProducts, with a billing connection
 * opened first when none is live. The activity is its own OrderEventListener and
 * OrderBindingHandler for createPurchase, so each order, pay, deliver and acknowledge callback
 * comes back here and clears the view model's loading flag, with failures shown as toast text.
 * Closing, and a delivered subscription, both finish the page and may first open the main tab or,
 * for closing, navigate back according to retainPageType.
 */
package billing

import ai.braw.common.base.activity.BaseDbActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseSubscribeViewModel
import app.analytics.AdjustTracker
import app.analytics.EventRouter
import android.app.Activity
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.ui.binding3.SubscribeContainerBinding
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.info.IAppModule
import unnamed.load
import app.order.CreateOrderParams
import order.OrderBindingHandler
import app.order.OrderCredentials
import app.order.OrderEventListener
import com.android.billingclient.api.ProductDetails
import app.billing.purchase.PlayBillingClient
import subscribe.SubscribeBasicAndProActivity
import app.logging2.Logger2
import app.util.getDataStore2
import app.util.getPreference
import app.util.getStatusBarHeight
import app.util.getStringRes
import app.util.putPreference
import app.util.setTransparentSystemBars
import java.util.concurrent.CopyOnWriteArrayList

abstract class BaseSubscribeActivity2<T : BaseSubscribeViewModel, B : ViewDataBinding> :
    BaseDbActivity<T, SubscribeContainerBinding>(),
    OrderEventListener,
    OrderBindingHandler {

    private val logTag = "BaseSubscribeActivity2"

    // 页面配置中的 retainPageType
    private var retainPageType = -1

    private val pendingProducts = mutableListOf<Any>()
    /**
     * Holds the last value passed to onProductSelected; it is null until a selection arrives or
     * when null is passed.
     */
    private var selectedProduct: ProductDetails? = null
    /**
     * Assigned only when childLayoutId is non-zero and inflation succeeds, so onDestroy checks
     * isInitialized before unbinding.
     */
    lateinit var childBinding: B

    /**
     * Return the layout resource id for the child content
     */
    @LayoutRes
    abstract fun childLayoutId(): Int

    abstract fun pageType(): Int

    /**
     * Bind the child layout to the binding
     */
    abstract fun bindChild(binding: B)

    /**
     * The shared frame: it supplies the container that receives the child layout and the
     * closeImage and secondaryText views wired in onCreate.
     */
    override fun layoutId(): Int {
        return R.layout.layout_base_subscribe_common
    }

    override fun initVariableVmId(): Int {
        return 23
    }

    /**
     * Pushes the close button down by the status bar height so it sits below the status bar once
     * onCreate makes the system bars transparent.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val statusHeight = getStatusBarHeight(this)
        // The params object is assigned back, not only mutated, so the view is laid out again with
        // the new top margin.
        mBinding.closeImage.layoutParams = (mBinding.closeImage.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = statusHeight
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentSystemBars()
        // Remember that the subscribe page was opened after the main page
        if (getPreference(getDataStore2(this), "has_into_main_page", false)) {
            putPreference(
                getDataStore2(this),
                "has_into_subscribe_page_after_show_main",
                true
            )
        }

        // A value of 0 means the subclass has no child layout, so inflation and bindChild are both
        // skipped.
        val layoutId = childLayoutId()
        if (layoutId != 0) {
            try {
                // With attachToParent true, the inflated view is added to mBinding.container, and
                // the returned binding covers the child root.
                childBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    layoutId,
                    mBinding.container,
                    true
                )
                // Without a lifecycle owner, LiveData expressions in the child layout would not
                // update.
                childBinding.lifecycleOwner = this
                bindChild(childBinding)
            } catch (e: Exception) {
                // On failure only a log is written, bindChild is not called, and childBinding may
                // stay unassigned.
                Logger2.e(logTag, "Failed to inflate child layout: ${e.message}")
            }
        }

        // Both controls share the same exit path, always with this activity as the argument.
        mBinding.secondaryText.setOnClickListener {
            navigateAfterPurchase(this)
        }
        mBinding.closeImage.setOnClickListener {
            navigateAfterPurchase(this)
        }

        loadInitialData()
        // Stays -1 when the main activity is already open; otherwise it is read from the campaign
        // page config, falling back to -1 if any step is null.
        retainPageType = if (BaseApplication.getInstance().isOpenMainActivity()) {
            -1
        } else {
            AdjustTracker.getPageConfigByCampaign(AdjustTracker.getAdCampaignConfig())?.retainConfig?.retainPageType
                ?: -1
        }
    }

    override fun initObserver() {}

    /**
     * Shows loading, clears any previous error, then starts the product load in the lifecycle
     * scope; subclasses may override this to supply their own loading.
     */
    protected open fun loadInitialData() {
        getVM().showLoading.value = true
        getVM().hideError()
        lifecycleScope.launch {
            // With the empty list passed here, loadProductDetails takes its empty branch, which
            // ends in the no-product error unless a subclass overrides this method.
            loadProductDetails(
                CopyOnWriteArrayList()
            )
        }
    }

    /**
     * An empty list skips the query and reports an empty map. Otherwise the query result is keyed
     * by product id, where duplicate ids keep the last entry. Only exceptions thrown by the query
     * call itself reach the catch.
     */
    private fun loadProductDetails(subProductList: MutableList<Any>) {
        if (subProductList.isEmpty()) {
            lifecycleScope.launch(Dispatchers.Main) {
                getProductDetailResult(
                    "subs",
                    emptyMap()
                )
            }
        } else {
            try {
                queryProductDetails(this, "subs", subProductList) { productDetailResult ->
                    val productMap =
                        productDetailResult.productDetailsList.associateBy { it.getProductId() }
                    getProductDetailResult("subs", productMap)
                }
            } catch (exception: Exception) {
                lifecycleScope.launch(Dispatchers.Main) {
                    // A null exception message falls back to a fixed text, which lands in the last
                    // branch of showErrorMessage.
                    showErrorMessage(exception.message ?: "未知错误")
                }
            }
        }
    }

    /**
     * 显示错误信息
     */
    private fun showErrorMessage(message: String) {
        // Picks the text by a case-insensitive prefix. For example, "Timeout after 10s" takes the
        // network branch, "ServerError" takes the server branch, and "Billing unavailable" takes
        // the last branch, where the raw message itself is shown as the detail.
        when {
            message.startsWith("network", ignoreCase = true) || message.startsWith("timeout",
                ignoreCase = true
            ) -> {
                val netErrorMessage = getString(R.string.net_error_network)
                val whoopsSomethingMessage = getString(R.string.whoops_something_went_wrong)
                getVM().showError(
                    netErrorMessage,
                    whoopsSomethingMessage,
                    true
                )
            }
            message.startsWith("server", ignoreCase = true) -> {
                val serverErrorMessage = getString(R.string.net_error_server)
                val whoopsSomethingMessage = getString(R.string.whoops_something_went_wrong)
                getVM().showError(
                    serverErrorMessage,
                    whoopsSomethingMessage,
                    true
                )
            }
            else -> {
                val noItemsStr = getString(R.string.no_item_available)
                getVM().showError(
                    noItemsStr,
                    message,
                    true
                )
            }
        }
    }

    /**
     * 处理商品详情查询结果
     */
    private fun getProductDetailResult(
        type: String,
        productMap: Map<String, ProductDetails>
    ) {
        // An empty map ends the flow with the no-product error, without connecting billing or
        // calling showProducts.
        if (productMap.isEmpty()) {
            Logger2.i(logTag, "getProductDetailResult productDetails is empty")
            getVM().showLoading.value = false
            val noAddPrdsErrorMessage = getStringRes(R.string.no_product_available)
            val noItemsStr = getString(R.string.no_item_available)
            getVM().showError(
                noItemsStr,
                noAddPrdsErrorMessage,
                true
            )
            return
        }

        // 未连接时先连接结算服务
        if (PlayBillingClient.getBillingExecutor() == null || !PlayBillingClient.getBillingExecutor()!!.getConnectionHelper().isConnected) {
            PlayBillingClient.connectToPlayBilling(
                null, this, null, null, null, null, null, null
            )
        }

        // 显示商品列表
        showProducts(type, productMap)
    }

    /**
     * 根据准备好的商品数据显示订阅商品
     *
     * @param type       商品类型（subs/inapp）
     * @param productMap 商品详情
     */
    abstract fun showProducts(type: String, productMap: Map<String, ProductDetails>)

    /**
     * 子类可以重写此方法来监听选择商品变化
     *
     * @param product 选中的商品
     */
    protected open fun onSelectProductChanged(product: ProductDetails?) {
        // The default only logs; it uses safe calls because a null product can be passed.
        Logger2.d(logTag, "onSelectProductChanged: ${product?.productId} - ${product?.title}")
    }

    /**
     * Handle product selection
     */
    fun onProductSelected(product: ProductDetails?) {
        // The field is stored before the hook runs, so an override that reads selectedProduct sees
        // the new value.
        this.selectedProduct = product
        onSelectProductChanged(product)
    }

    /**
     * Start the purchase flow for the given order parameters
     */
    fun createPurchase(externalId: String, param: CreateOrderParams) {
        // The activity is passed in three argument positions. Only exceptions thrown synchronously
        // are caught here; they clear loading but show no toast.
        try {
            purchase(
                param, this, this, this, externalId
            )
        } catch (exception: Exception) {
            Logger2.e(logTag, "purchaseProduct exception: ${exception.message}")
            getVM().showLoading.value = false
        }
    }

    override fun onCreateOrderSuccess(productId: String) {
        Logger2.i(logTag, "onCreateOrderSuccess productId:$productId")
    }

    override fun onBeginCreateOrder(productId: String) {
        Logger2.i(logTag, "onBeginCreateOrder productId:$productId")
    }

    /**
     * Falls back to a fixed message when the order failure carries no text.
     */
    override fun onCreateOrderFailed(errorCode: Int, productId: String, errorMessage: String?) {
        Logger2.i(
            logTag,
            "onCreateOrderFailed productId:$productId errorCode:$errorCode errorMessage:$errorMessage"
        )
        getVM().showLoading.value = false
        getVM().toastText.value = errorMessage ?: "Order creation failed"
    }

    override fun onBeginDeliver(productId: String, gpa: String) {
        Logger2.i(logTag, "onBeginDeliver sku:$productId gpa:$gpa")
    }

    override fun onDeliverFailed(productType: String, errorCode: Int, errorMessage: String, cycleDuration: Int, orderToken: OrderCredentials, isSandbox: Boolean) {
        Logger2.i(
            logTag,
            "onDeliverFailed errorCode:$errorCode errorMessage:$errorMessage productId:${orderToken.name} gpa:${orderToken.code}"
        )
        // 关闭loading 显示toast
        getVM().showLoading.value = false
        getVM().toastText.value = errorMessage
    }

    override fun onSubsOrderDeliverSuccess(productType: String, productId: String, gpa: String, isSandbox: Boolean) {
        Logger2.i(logTag, "onSubsOrderDeliverSuccess sku:$productId gpa:$gpa")
        // A delivered subscription always finishes the page; the main tab at index 0 opens first
        // only if the main activity was never opened.
        getVM().showLoading.value = false
        // 如果之前没有进入过MainActivity
        if (!BaseApplication.getInstance().isOpenMainActivity()) {
            // load returns an IAppModule instance, which opens the main tab using the base
            // context.
            val iAppModule = load(IAppModule::class.java)
            iAppModule.openMainTab(baseContext, 0)
        }

        finish()
    }

    override fun onPayCancel() {
        Logger2.i(logTag, "onPayCancel")
        getVM().showLoading.value = false
    }

    override fun onPayFailed(errorCode: Int, errorMessage: String) {
        Logger2.i(
            logTag,
            "onPayFailed errorCode:$errorCode errorMessage:$errorMessage"
        )
        getVM().showLoading.value = false
        // 关闭loading 显示toast
        getVM().toastText.value = errorMessage
    }

    override fun onPaySuccess() {
        Logger2.i(logTag, "onPaySuccess")
        // Payment and acknowledge success only clear loading; the page stays open until delivery
        // succeeds.
        getVM().showLoading.value = false
    }

    override fun onAcknowledgeSuccess() {
        Logger2.i(logTag, "onAcknowledgeSuccess")
        getVM().showLoading.value = false
    }

    override fun onAcknowledgeFailed(errorCode: Int, errorMessage: String) {
        Logger2.i(
            logTag,
            "onAcknowledgeFailed errorCode:$errorCode errorMessage:$errorMessage"
        )
        getVM().showLoading.value = false
        // 关闭loading 显示toast
        getVM().toastText.value = errorMessage
    }

    /**
     * 订阅页面关闭逻辑
     */
    private fun navigateAfterPurchase(subscriptionActivity: Activity?) {
        // 如果不是从订阅页面进入的订阅页面，根据 retainPageType 跳转
        if (subscriptionActivity !is SubscribeBasicAndProActivity) {
            // Since this is always passed, the type check fails only when the concrete activity is
            // SubscribeBasicAndProActivity. For a value such as 1 or 2, the page navigates back
            // and finishes without opening the main tab. A value of -1 falls through to the
            // main-tab path.
            if ((retainPageType > 0)) {
                when (retainPageType) {
                    1 -> {
                        SubscribeBasicAndProActivity.Companion.navigateBack(this)
                    }
                    else -> {
                        SubscribeBasicAndProActivity.Companion.navigateBack(this)
                    }
                }
                finish()
                return
            }
        }
        // 如果之前没有进入过MainActivity
        if (!BaseApplication.getInstance().isOpenMainActivity()) {
            val iAppModule = load(IAppModule::class.java)
            iAppModule.openMainTab(baseContext, 0)
        }
        finish()
    }

    override fun onDestroy() {
        // Clean up resources from child binding
        if (::childBinding.isInitialized) {
            childBinding.unbind()
        }

        // The type is "inApp" when the main activity has been opened and "guild" otherwise; it is
        // sent before super.onDestroy.
        EventRouter.instance.trackSimpleEvent(
            "sub_n_skip", mapOf(
                "type" to if (BaseApplication.getInstance().isOpenMainActivity()) "inApp" else "guild"
            )
        )

        super.onDestroy()
    }

}
