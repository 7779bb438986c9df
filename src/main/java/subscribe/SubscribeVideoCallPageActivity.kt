/*
 * Runs a subscription paywall screen for video-call plans: it loads the server product list, asks
 * Play Billing for the matching subscription and credit products, shows them in a list and starts
 * the purchase. onCreate binds the layout, reads the intent extras, wires the click listeners and
 * calls setupPlanMode, which picks a mode from the stored "showclienttypt" value and launches a
 * refresh or retry task. DefaultLoader fills the inherited products list, unless it is already
 * filled or a request is in flight, then passes phonePlan ids, and credit ids for type 7, to the
 * billing connect calls. Billing results arrive in onOrderResult, which sorts and splits the
 * products by free-trial pricing, fills filteredProducts, builds the adapter and selects the first
 * item. onSubscriptionChanged marks the page as subscribed, opens a completion page and finishes,
 * and onDestroy reads that flag.
 */
package subscribe

import app.subscribe.SubscribeAdapter2
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.ProductConfigReq
import app.analytics.EventRouter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import billing.BillingCallback
import com.aiphone.secondphonenumber.R
import com.android.billingclient.api.ProductDetails
import sorting.SortKeyCallback as ProductDetailsComparator
import app.ui.binding3.SingleTextBindingBase
import app.ui.binding3.SubscribeScreenBaseBinding
import app.dialog.DialogHelper
import app.dialog.PaddedDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.info.ISubModule
import app.order.CreateOrderParams
import app.order.OrderCredentials
import app.billing.ProductInfoHolder
import app.billing.purchase.PlayBillingClient
import app.billing.purchase.ProductType
import app.subscribe.flow.loadDelayedModule
import app.subscribe.flow.ProductRankComparator
import app.subscribe.flow.SubscribeVideoCallBinder
import app.subscribe.flow.SubscribeVideoCallClickListener
import app.subscribe.flow.SubscribeVideoCallRefreshTask
import app.subscribe.flow.SubscribeVideoCallRetryTask
import app.subscribe.flow.SubscriptionTimeOrderComparator
import app.subscribe.flow.checkVideoCallPageUser
import app.subscribe.flow.fetchVideoCallUserInfo
import app.util.CompareDelegate
import app.util.GsonUtils
import app.logging2.Logger2
import app.util.SubscriptionViewHelper
import app.util.getDataStore
import app.util.getPreference
import app.util.getStringRes
import app.util.putPreference
import app.util.setOnClick
import app.util.setTransparentSystemBars
import java.util.ArrayList
import java.util.Collections
import java.util.ServiceLoader

/**
 * Activity whose generic parameters bind it to SubscribeVideoCallViewModel and
 * SubscribeScreenBaseBinding; products, commonService and loading are not declared here, so they
 * come from the superclass.
 */
class SubscribeVideoCallPageActivity : Hilt_SubscribeVideoCallPageActivity<SubscribeVideoCallViewModel,SubscribeScreenBaseBinding>() {
    companion object

    /**
     * Reset to 0 in onCreate; nothing else in this class changes it.
     */
    var retryCount = 0
    /**
     * Snapshot of BaseApplication.isOpenMainActivity taken in onCreate; onDestroy uses it together
     * with isSubscribed.
     */
    var openedMainActivity = false
    /**
     * Read only in onSubscriptionChanged, where it decides whether fallbackCc is passed to the
     * completion page.
     */
    var needsSubModuleInit = false
    /**
     * Set by setupPlanMode (true only for client type 7) and passed to SubscribeAdapter2.
     */
    var isDirectPlanMode = false
    lateinit var binding:SubscribeScreenBaseBinding
    /**
     * Guard against starting a second product-list request while one is running; DefaultLoader
     * clears it on both the success and exception paths.
     */
    var isFetchingProducts = false
    //选中的产品
    var selectedProduct: ProductDetails? = null
    //是否订阅成功
    var isSubscribed = false
    //订阅的电话号码
    var subNumber: String? =""
    var countryCode: String? =""
    var productId: String? =""
    /**
     * Rebuilt on each SUBS billing result: free-trial products first seen in sorted order, each
     * added once.
     */
    val sortedProducts: ArrayList<Any> = ArrayList()
    val noFreeTrialProducts: ArrayList<ProductDetails> = ArrayList()
    /**
     * Backing list handed to SubscribeAdapter2; onOrderResult appends to it and DefaultLoader
     * clears it before each new load.
     */
    val filteredProducts: ArrayList<ProductDetails> =ArrayList()
    val phonePlanIds = ArrayList<String>()
    val creditProductIds = ArrayList<String>()
    val fallbackCc: String = ""
    /**
     * Created when the activity object is constructed and attached to productList each time
     * onOrderResult runs.
     */
    val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)




    /**
     * Refreshes user info with a default request and calls DefaultLoader only when that call
     * succeeds, so a failed refresh leaves the current list state untouched.
     */
    suspend fun retryLoadProducts(activity: SubscribeVideoCallPageActivity) {
        // 刷新成功后再加载商品列表
        val result = activity.commonService.getUserInfo(ai.braw.common.model.UserInfoReq())
        if (result.isSuccess) {
            activity.DefaultLoader()
        }
    }


    /**
     * Blocking error dialog: touching outside and the back key are both disabled, so the confirm
     * button is the only way out, and it also finishes the activity.
     */
    fun showLockNumberErrorDialog(activity: SubscribeVideoCallPageActivity) {
        val binding = DataBindingUtil.inflate<SingleTextBindingBase>(
            activity.layoutInflater, R.layout.layout_lock_number_error_dialog, null, false
        )
        val dialog = PaddedDialog(activity, binding.root)

        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        binding.tvConfirm.setOnClick {
            dialog.dismiss()
            activity.finish()
        }
        dialog.show()
    }


    /**
     * Loads the product config and starts the billing queries; any exception hides the list and
     * clears the in-flight flag, so a later call can try again.
     */
    suspend fun DefaultLoader() {
        try {
            val app = BaseApplication.instance
            val user = app.user

            // 已有产品或正在请求时不再发起请求，直接处理已有数据
            val existing = products
            // A request is sent only when products is null or empty and no request is running;
            // with, say, 3 cached products it goes straight to the filtering below.
            if (!((existing != null && existing.isNotEmpty()) || isFetchingProducts)) {
                isFetchingProducts = true
                // isoCcLevel is 3 when the user is on the low-price package and 0 otherwise; the
                // client type comes from the same "showclienttypt" preference read elsewhere.
                val req = ProductConfigReq(
                    apiVer = 4,
                    aiToken = user.aiToken ?: "",
                    isoCcLevel = if (user.useLowPricePackage()) 3 else 0,
                    campaign = app.adCompaign,
                    showClientType = getPreference(getDataStore(app), "showclienttypt", 0),
                )
                EventRouter.instance.trackSimpleEvent("sub_request_products_list", null)
                val res = commonService.getProductList(req)
                if (res.isSuccess) {
                    if (!res.data.isNullOrEmpty()) {
                        // Only a successful, non-empty response replaces products, so a failed or
                        // empty response leaves it unchanged and the branch below hides the list.
                        products = res.data
                        // Also publishes a mutable copy of the list to the shared
                        // ProductInfoHolder.
                        res.data?.let { ProductInfoHolder.productList = it.toMutableList() }
                    }
                }
                // Reported whether the request succeeded or not, with the request serialized to
                // JSON.
                EventRouter.instance.reportPageShow(req.showClientType, GsonUtils.toJson(req), res.isSuccess)
            }
            if (products.isNullOrEmpty()) {
                setListVisible(false)
            } else {
                val curList = filteredProducts
                curList.clear()
                val clientType = getPreference(getDataStore(BaseApplication.instance), "showclienttypt", 0)
                // Client type 7 queries subscriptions and one-time credit products; every other
                // value queries only "phonePlan" subscriptions.
                if (clientType != 7) {
                    // 非 7 类型只查询 phonePlan 订阅商品
                    val phonePlanIds = phonePlanIds
                    phonePlanIds.clear()
                    // Keeps only productIds of entries whose type is "phonePlan"; a null products
                    // list yields an empty list.
                    val phonePlans = products?.filter { it.type == "phonePlan" }?.map { it.productId } ?: emptyList()
                    if (phonePlans.isNotEmpty()) {
                        Logger2.debug("productListInfo==>phonePlan $phonePlans")
                        phonePlanIds.addAll(phonePlans)
                        startSubsConnect(phonePlanIds, true)
                        setListVisible(true)
                    } else {
                        Logger2.debug("productListInfo==>phonePlan empty")
                        // An empty phonePlan set counts as a server-side product failure even when
                        // other product types exist.
                        reportProductFailedFromServer(ProductType.SUBS, -1, "phonePlan empty", "planTypeEmpty", "", "productList")
                        setListVisible(false)
                    }
                } else {
                    // 7 类型同时查询 phonePlan 订阅商品和 credit 商品
                    phonePlanIds.clear()
                    val creditProductIds = creditProductIds
                    creditProductIds.clear()
                    val phonePlanIdsLocal =products?.filter { it.type == "phonePlan" }?.map { it.productId } ?: emptyList()
                    val creditProductIdsLocal = products?.filter { it.type == "credit" }?.map { it.productId } ?: emptyList()
                    // Credit ids are queried only when at least one phonePlan exists; credits
                    // alone still take the failure path.
                    if (phonePlanIdsLocal.isNotEmpty()) {
                        Logger2.debug("productListInfo==>phonePlan $phonePlanIdsLocal")
                        phonePlanIds.addAll(phonePlanIdsLocal)
                        creditProductIds.addAll(creditProductIdsLocal)
                        // 订阅产品
                        if (phonePlanIds.isNotEmpty()){
                            startSubsConnect(phonePlanIds, true)
                        }
                        // 单个产品
                        if (creditProductIds.isNotEmpty()){
                            startCreditsConnect(creditProductIds)
                        }
                        // 清空 filteredProducts
                        curList.clear()
                        setListVisible(true)
                    } else {
                        Logger2.debug("productListInfo==>phonePlan empty")
                        reportProductFailedFromServer(ProductType.SUBS, -1, "phonePlan empty", "planTypeEmpty", "", "productList")
                        setListVisible(false)
                    }
                }
            }
            // Cleared here and in the catch block, so isFetchingProducts is false after every run
            // that reaches either one.
            isFetchingProducts = false
        } catch (e: Exception) {
            isFetchingProducts = false
            setListVisible(false)
            Logger2.error(e)
        }
    }

    /**
     * Starts a Play Billing subscription purchase for the given product with blank order phone
     * fields, then logs a buy event.
     */
    fun startPurchase(product: ProductDetails) {
        val params = CreateOrderParams().apply {
            phoneNumber = ""
            areaCode = ""
            countryCode = ""
        }
        Logger2.info("SubscribeVideoCallPageActivity", "purchase $params")
        PlayBillingClient.purchaseProduct(
            null,
            commonService,
            this,
            ProductType.SUBS,
            product.productId,
            params,
            this,
            BillingCallback(this, 27)
        )
        // Precondition: the product must have subscription offer details; the first offer's first
        // pricing phase supplies the billing period that names the plan in the event, and this
        // runs after purchaseProduct has already been called.
        val offerDetails = product.subscriptionOfferDetails?.get(0)
        val period = SubscriptionViewHelper.periodName(
            offerDetails!!.pricingPhases.pricingPhaseList[0].billingPeriod
        )
        EventRouter.instance.trackSimpleEvent(
            "sub_num_btn_buy", mapOf(
                "plan" to period,
                "productId" to product.productId,
                "test" to ProductInfoHolder.getGrayScaleType2()
            )
        )
    }


    /**
     * Client type 7 enables direct plan mode and launches the refresh task; any other value shows
     * the notes text and launches the retry task, both tied to lifecycleScope.
     */
    fun setupPlanMode(){
        val code = getPreference(getDataStore(BaseApplication.instance), "showclienttypt", 0)
        if (code == 7) {
            isDirectPlanMode = true
            lifecycleScope.launch { SubscribeVideoCallRefreshTask(this@SubscribeVideoCallPageActivity) }
        } else {
            binding.notesText.visibility = View.VISIBLE
            isDirectPlanMode = false
            lifecycleScope.launch { SubscribeVideoCallRetryTask(this@SubscribeVideoCallPageActivity) }
        }
    }

    /**
     * 列表显示隐藏
     * @param value boolean
     */
    fun setListVisible(value: Boolean) {
        // Product list and no-network layout are always shown as opposites; hiding the list also
        // logs a page-show event with res 0.
        if (value) {
            binding.productLayout.visibility = View.VISIBLE
            binding.noNetLayout.visibility = View.GONE
        } else {
            binding.productLayout.visibility = View.GONE
            binding.noNetLayout.visibility = View.VISIBLE
            // 上报页面展示事件
            EventRouter.instance.trackSimpleEvent("sub_num_page_show", mapOf("res" to 0, "test" to ProductInfoHolder.getGrayScaleType2()))
        }
    }

    /**
     * 更新选中的商品
     */
    fun selectProduct(id: ProductDetails) {
        // Stores the choice, which startPurchase-driven flows can read later, and refreshes the
        // price line for it.
        selectedProduct = id
        bindSelection(binding.selectedProductView, selectedProduct)
    }

    /** Shows the selected plan's price line (credits and billing period) in [view]. */
    fun bindSelection(view: TextView, product: ProductDetails?) {
        bindProductPrice(view, product)
    }
    /**
     * For client type 13 only the button text changes; otherwise title, button and trial switch
     * all follow hasFreeTrial. Example: hasFreeTrial false gives ai_call_title_ft,
     * start_free_trial and a checked switch.
     */
    fun updateButtonText(hasFreeTrial: Boolean) {
        val code = getPreference(getDataStore(BaseApplication.instance), "showclienttypt", 0)
        if (code == 13) {
            if (hasFreeTrial) {
                val text = getString(R.string.special_offer_get_discount)
                binding.continueButton.aiphone_text = text
            } else {
                val text = getString(R.string.btn_continue)
                binding.continueButton.aiphone_text = text
            }
        } else {
            val title = getString(if (hasFreeTrial) R.string.ai_call_title else R.string.ai_call_title_ft)
            binding.titleTxt.text = title
            val buttonText = getString(if (hasFreeTrial) R.string.btn_continue else R.string.start_free_trial)
            binding.continueButton.aiphone_text = buttonText
            binding.ivSwitch.isChecked = !hasFreeTrial
        }
    }

    override fun onPurchaseStarted(
        productType: ProductType?,
        resultCode: Int,
        errMsg: String?,
        orderId: Int,
        purchase: OrderCredentials?,
        show: Boolean
    ) {
        // Base handling runs first, then any loading dialog is closed.
        super.onPurchaseStarted(productType, resultCode, errMsg, orderId, purchase, show)
        this.loading?.dismiss()
    }

    /**
     * Handles billing product details: for SUBS it sorts, groups by free trial and fills
     * filteredProducts; for every product type it then binds the list and selects the first item.
     */
    override fun onOrderResult(productType: ProductType?, detailsMap: LinkedHashMap<String, ProductDetails>?, resultCode: Int, errMsg: String?) {
        loading?.dismiss()

        if (productType == ProductType.SUBS) {
            val list = detailsMap
            // An empty or null result hides the list, reports a Play-side failure and returns
            // before any list is touched.
            if (list.isNullOrEmpty()) {
                Logger2.info("SubscribeVideoCallPageActivity", "onGetSkuDetials failed " + productType)
                setListVisible(false)
                reportProductFailedFromGp(productType, resultCode, errMsg)
                return
            }
            Logger2.info("SubscribeVideoCallPageActivity", "onGetSkuDetials success size" + list.size)
            setListVisible(true)
            // 根据是否免费试用分组
            val sortedList = ArrayList(list.entries)
            sortedProducts.clear()
            noFreeTrialProducts.clear()
            val freeTrialProducts = mutableListOf<ProductDetails>()

            Collections.sort(
                sortedList,
                CompareDelegate(SubscriptionTimeOrderComparator, 4)
            )

            // Maps each productId to its rank after sorting, e.g. entries sorted as a, b, c give
            // {a:0, b:1, c:2}; ProductRankComparator uses this to reorder products.
            val productIds = sortedList.mapIndexed { index, entry ->
                entry.value.productId to index
            }.toMap()

            products = products?.sortedWith(
                ProductRankComparator(1, productIds)
            )

            // 免费试用标记在整个遍历过程中不重置
            var hasFreeTrial = false
            for (entry in sortedList) {
                for (offerDetail in entry.value.subscriptionOfferDetails!!) {
                    for (pricingPhase in offerDetail.pricingPhases.pricingPhaseList) {
                        // A pricing phase of zero micros marks a free phase; a product with
                        // several free phases is added to freeTrialProducts once per phase.
                        if (pricingPhase.priceAmountMicros == 0L) {
                            freeTrialProducts.add(entry.value)
                            binding.tickLayout.visibility = View.VISIBLE
                            hasFreeTrial = true
                        }
                    }
                }
                // Since hasFreeTrial carries over between products, only products sorted before
                // the first free-phase product are added here.
                if (!hasFreeTrial) {
                    noFreeTrialProducts.add(entry.value)
                }
            }

            for (entry in sortedList) {
                // Matching is by exact, case-sensitive productId; the contains check keeps each
                // free-trial product in sortedProducts only once.
                val find = freeTrialProducts.find { product ->
                    product.productId.equals(entry.value.productId, ignoreCase = false)
                }
                if (find != null) {
                    if (!sortedProducts.contains(find)) {
                        sortedProducts.add(find)
                    }
                } else {
                    sortedProducts.add(entry.value)
                }
            }

            val filteredNoFreeTrialProducts = mutableListOf<ProductDetails>()

            // A product is kept only when no other, unequal entry shares its productId, so ids
            // that appear once pass through unchanged.
            for (product in noFreeTrialProducts) {
                if (noFreeTrialProducts.any { freeProduct ->
                        freeProduct != product && product.productId.equals(
                            freeProduct.productId,
                            ignoreCase = false
                        )
                    }) continue

                filteredNoFreeTrialProducts.add(product)
            }

            // Appends rather than replaces; DefaultLoader is where filteredProducts is cleared.
            filteredProducts.addAll(filteredNoFreeTrialProducts)
        }

        val binding_1 = binding

        binding_1.productList.layoutManager = layoutManager
        if (filteredProducts.isNotEmpty()) {
            // Sorting with comparator 6 decides which product ends up at index 0 and is selected
            // by default.
            if (filteredProducts.size > 1) {
                filteredProducts.sortWith(ProductDetailsComparator(6))
            }

            val selectedItem = filteredProducts[0]
            selectProduct(selectedItem)

            // The three binders differ only by their index argument, and the adapter also receives
            // the current client type.
            val adapter = SubscribeAdapter2(
                filteredProducts,
                this,
                isDirectPlanMode,
                false,
                SubscribeVideoCallBinder(this, 0),
                SubscribeVideoCallBinder(this, 1),
                SubscribeVideoCallBinder(this, 2),
                getPreference(getDataStore(BaseApplication.instance), "showclienttypt", 0)
            )

            binding_1.productList.adapter = adapter

            EventRouter.instance.trackSimpleEvent("sub_num_page_show", mapOf("res" to 1, "test" to ProductInfoHolder.getGrayScaleType2()))

        } else {
            EventRouter.instance.trackSimpleEvent("sub_num_page_show", mapOf("res" to 0, "test" to ProductInfoHolder.getGrayScaleType2()))
        }
    }

    /**
     * Only logs the update; purchases are acted on in onSubscriptionChanged.
     */
    override fun onPurchasesUpdated(list: List<Any?>?, isSubsProduct: Boolean) {
        Logger2.info("SubscribeVideoCallPageActivity", "onQueryPurchaseFinish isSubsProduct:"+isSubsProduct+" product:"+list )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentSystemBars()
        openedMainActivity = BaseApplication.instance.isOpenMainActivity
        // binding must be set before setupPlanMode runs, because lateinit binding is read there
        // and accessing it earlier throws.
        binding = DataBindingUtil.setContentView<SubscribeScreenBaseBinding>(this, R.layout.layout_subscribe_video_call)
        setupScrollBackground(binding.scrollView, binding.topActionBar)
        // Subscription extras are optional; each is null when absent.
        subNumber = intent?.extras?.getString("SUB_NUM", null)
        countryCode = intent.extras?.getString("SUB_CC", null)
        intent.extras?.getString("SUB_AC", null)
        productId = intent.extras?.getString("SUB_PID", null)
        binding.tvLater.setOnClick { exitToMain(this) }
        binding.privacyText.setOnClickListener(SubscribeVideoCallClickListener(this, 0))
        binding.restoreText.setOnClickListener(SubscribeVideoCallClickListener(this, 4))
        binding.continueButton.setOnClickListener(SubscribeVideoCallClickListener(this, 2))
        binding.retryText.setOnClickListener(SubscribeVideoCallClickListener(this, 3))
        binding.termsText.setOnClickListener(SubscribeVideoCallClickListener(this, 1))
        binding.ivSwitch.setOnCheckedChangeListener(
            VideoCallTrialSwitchListener(this)
        )
        setPageName("NumberSubPage")
        setFrom(intent?.getStringExtra("from") ?: "Unknown")
        retryCount = 0
        binding.let {
            it.autoNewsText.visibility = View.VISIBLE
            it.titleText.visibility = View.VISIBLE
            it.subtitleText.visibility = View.VISIBLE
        }
        // Chooses the plan mode and starts the matching refresh or retry coroutine.
        setupPlanMode()
        binding.notesText.text = getStringRes(R.string.subscription_auto_renews)
        // Once the main page has been visited, records that this subscribe page was shown after
        // it.
        var value: Boolean = getPreference(getDataStore(this), "has_into_main_page", false)
        if (value) {
            putPreference(getDataStore(this), "has_into_subscribe_page_after_show_main", true)
        }

    }

    override fun onDestroy() {
        // Only when the user leaves without subscribing and the main activity was already open are
        // the after-sub dialog flags set.
        if (isSubscribed.not() && openedMainActivity){
            DialogHelper.ttAction = "after_sub"
            DialogHelper.ttOpenedData.setValue(true)
        }
        // Launched in a fresh Main scope rather than lifecycleScope, so loadDelayedModule keeps
        // running after the activity is destroyed.
        CoroutineScope(Dispatchers.Main).launch { loadDelayedModule() }
        super.onDestroy()
    }

    /**
     * Marks the page as subscribed whatever isSuccess holds, clears the "after_sub" preference,
     * opens a completion page and finishes.
     */
    override fun onSubscriptionChanged(
        productType: ProductType?,
        phoneNumber: String?,
        areaCode: String?,
        isSuccess: Boolean
    ) {
        super.onSubscriptionChanged(productType, phoneNumber, areaCode, isSuccess)
        this.isSubscribed = true
        putPreference(getDataStore(this), "after_sub", false)
        // With a number from the intent, the user's current number is set to it and the number
        // completion page opens; otherwise the subscription-and-credit page opens.
        if (!subNumber.isNullOrEmpty()){

            CoroutineScope(Dispatchers.IO).launch { fetchVideoCallUserInfo(this@SubscribeVideoCallPageActivity) }
            BaseApplication.instance.user.currentNumber = subNumber
            // ServiceLoader.first() throws NoSuchElementException when no ISubModule provider is
            // registered.
            ServiceLoader.load(ISubModule::class.java).first().toAiNumCompletePage(baseContext, subNumber)

        }else{
            CoroutineScope(Dispatchers.IO).launch { checkVideoCallPageUser(this@SubscribeVideoCallPageActivity) }
            if (needsSubModuleInit) {
                ServiceLoader.load(ISubModule::class.java).first().toSubAndCreditCompletePage(
                    baseContext, fallbackCc, ""
                )
            } else {
                ServiceLoader.load(ISubModule::class.java).first().toSubAndCreditCompletePage(
                    baseContext,"", ""
                )
            }
        }
        // Closes any loading dialog before finishing, so none stays attached to the finished
        // activity.
        loading?.dismiss()
        finish()
    }




}
