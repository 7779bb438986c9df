/*
 * Runs the screen where a user chooses and buys a phone-number plan. onCreate reads the number
 * extras and calls setupPageMode, which shapes the layout from the stored "showclienttypt"
 * preference and then calls updateUpgradeState. That step picks loadUpgradeList, fetchDiscountRate
 * or loadProductList to get product ids from the server and passes them to startSubsConnect.
 * onOrderResult filters and sorts the returned ProductDetails into phonePlanIds, preselects the
 * first and binds SubscribeAdapter2. Buying goes through lockSelectedNumber when a number was
 * passed, then purchaseProduct, and onSubscriptionChanged opens a completion page and finishes;
 * the flags and product lists below are shared across these steps.
 */
package subscribe

import app.subscribe.flow.AppModuleLoadTask
import app.subscribe.flow.AINumberSubscriptionRetryTask
import app.subscribe.flow.AINumberSubscriptionUserTask
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.NumLockReq
import ai.braw.common.model.ProductConfigReq
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.GradientTextRunnable
import app.analytics.EventRouter
import app.billing.purchase.ProductType
import app.billing.purchase.PlayBillingClient
import com.android.billingclient.api.ProductDetails
import app.dialog.DialogHelper
import app.dialog.PaddedDialog
import app.info.ISubModule
import app.info.ISetting
import app.order.CreateOrderParams
import app.order.OrderCredentials
import app.billing.ProductInfoHolder
import app.subscribe.SubscribeAdapter2
import app.subscribe.flow.CountdownRunnable
import app.subscribe.flow.ProductRankComparator
import app.subscribe.flow.TimestampComparator
import app.ui.binding3.SingleTextBindingBase
import app.ui.binding3.PlanSettingsBaseBinding
import app.util.CompareDelegate
import app.util.GsonUtils
import app.util.SubscriptionViewHelper
import app.util.dataStore
import app.util.getPreference
import app.util.getStringRes
import app.util.logDebug
import app.util.logError
import app.util.logInfo
import app.util.putPreference
import app.util.setOnClick
import app.util.setTransparentSystemBars
import app.util.showToast
import billing.BillingCallback
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import java.net.ConnectException
import java.util.Collections
import java.util.LinkedHashMap
import java.util.ServiceLoader

/**
 * Page state for one visit: the fields are filled by onCreate, the server loads and onOrderResult,
 * and are read by the click handlers and billing callbacks. The view model and binding types go to
 * the generated Hilt base, and the binding itself is stored in the binding field by onCreate.
 */
@AndroidEntryPoint
class AINumberSubcriptionActivity :
    Hilt_AINumberSubcriptionActivity<AINumberSubVm, PlanSettingsBaseBinding>() {
    /**
     * Reset to 0 whenever the retry text is tapped.
     */
    var retryCount: Int = 0
    /**
     * The setter gets another JVM name because a plain setter would have the same JVM signature as
     * fun setSelectedProduct(ProductDetails) below; nullability does not change the signature.
     * Holds the product the continue button buys, and null means nothing is picked yet.
     */
    @set:JvmName("setSelectedProductValue")
    var selectedProduct: ProductDetails? = null
    /**
     * Copied from BaseApplication in onCreate. onDestroy uses it to raise the "after_sub" dialog
     * flag when the page closes without a purchase.
     */
    var openedMainActivity = false
    /**
     * When true, the continue button reloads products instead of buying, and onSubscriptionChanged
     * passes lastSelectedNumber to the completion page.
     */
    var useAltSubscribe = false
    /**
     * True only on the client type 7 path of updateUpgradeState; handed to SubscribeAdapter2.
     */
    var isCallPlanMode = false
    /**
     * Blocks repeated reload taps in useAltSubscribe mode. Cleared by onOrderResult and by every
     * setContentVisible(false).
     */
    private var isSkuLoading = false
    /** Java readers (app.subscribe.SubscribeAdapter2's default-row pick) use these for isSkuLoading. */
    fun isSkuLoading(): Boolean = isSkuLoading
    fun setSkuLoading(loading: Boolean) { isSkuLoading = loading }
    /**
     * Set from DataBindingUtil.setContentView in onCreate, so it must not be read before that
     * call.
     */
    lateinit var binding: PlanSettingsBaseBinding
    /**
     * Set only on the unfinished client type 13 path. It is written to "COUNTDOWN_PREFS" only
     * while that preference is still 0, so the first show time is kept across later visits.
     */
    private var lastShownTime = 0L
    @JvmField
    var mainHandler: Handler? = null
    @JvmField
    var countdownRunnable: CountdownRunnable? = null
    @JvmField
    var hasLoadedProducts = false
    /**
     * Set while getProductList runs and cleared on every exit path of loadProductList, including
     * the empty-list return and the catch.
     */
    private var isRequestInFlight = false
    /**
     * Set by onSubscriptionChanged. When it is still false at onDestroy, the after-purchase dialog
     * flag is raised.
     */
    private var isPurchaseSucceeded = false

    /**
     * The four SUB_* intent extras. onCreate replaces these "" defaults with null when an extra is
     * missing. A non-empty subNumber means the number is locked before purchase, and it is sent to
     * lockNumber and CreateOrderParams.
     */
    private var subNumber: String? = ""
    private var areaCode: String? = ""
    private var productId: String? = ""
    private var countryCode: String? = ""
    @JvmField
    var discountText: String = ""

    /**
     * Both are rebuilt in the SUBS branch of onOrderResult. filteredProducts holds the store
     * products with free-phase variants put in place of their base ids, and otherProducts holds
     * the products that have no free pricing phase.
     */
    val filteredProducts = mutableListOf<ProductDetails>()
    val otherProducts = mutableListOf<ProductDetails>()
    /**
     * The ProductDetails handed to SubscribeAdapter2, sorted by productId; index 0 becomes the
     * default selection.
     */
    private val phonePlanIds = arrayListOf<ProductDetails>()
    /**
     * Store products from a non-SUBS onOrderResult before deduplication.
     */
    private val skuItems = mutableListOf<ProductDetails>()
    /**
     * Product ids of type "phonePlan" sent to startSubsConnect; creditIds holds the "credit" ids
     * for client type 7 only.
     */
    private val selectedIdList = mutableListOf<String>()
    private val creditIds = mutableListOf<String>()
    /**
     * Nullable, but every read compares with == true, so null acts as false.
     */
    private var isUpgrade: Boolean? = false

    /**
     * Sent to the completion page only when useAltSubscribe is true.
     */
    @JvmField

    var lastSelectedNumber: String = ""


    /**
     * Wires the views, then reads the intent extras before setupPageMode, because the page mode
     * and the purchase path depend on subNumber. The page-show analytics run last so that
     * isUpgrade, pageName and from are already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentSystemBars()
        // Must be read here because onDestroy needs this value after the page closes.
        openedMainActivity = BaseApplication.instance.isOpenMainActivity
        binding = DataBindingUtil.setContentView(this, R.layout.subscribe_number)
        setupScrollBackground(binding.scrollView, binding.topActionBar)
        binding.closeImage.setOnClickListener { finish() }
        binding.restoreText.setOnClickListener {
            logInfo("to restore purchase")
            showMsgViewWith(
                getString(R.string.restore_title),
                getString(R.string.restore_content)
            )
        }
        // ServiceLoader first() throws NoSuchElementException when no ISetting implementation is
        // registered; the terms link works the same way.
        binding.privacyText.setOnClickListener { ServiceLoader.load(ISetting::class.java).first().openPrivacyPolicy(this) }
        binding.continueButton.setOnClickListener {
            // In this mode a tap reloads products instead of buying. isSkuLoading blocks repeat
            // taps until onOrderResult or a failed load clears it.
            if (useAltSubscribe) {
                logInfo("use old subscribe")
                if (!isSkuLoading) {
                    isSkuLoading = true
                    lifecycleScope.launch {
                        if (isUpgrade == true) {
                            loadUpgradeList()
                        } else {
                            loadProductList()
                        }
                    }
                }
            } else {
                // A product is selected by default once onOrderResult binds a list, so this toast
                // only shows before products arrive or when the list came back empty.
                if (selectedProduct != null) {
                    lifecycleScope.launch {
                        try {
                            // Without a number there is nothing to lock, so the product is bought
                            // at once; otherwise lockSelectedNumber locks the number and then
                            // buys.
                            if (subNumber.isNullOrEmpty()) {
                                selectedProduct?.let {
                                    purchaseProduct(it)
                                }
                            } else {
                                lockSelectedNumber()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    showToast(getStringRes(R.string.phone_check_upgrade))
                }
            }
        }
        binding.retryText.setOnClickListener {
            // The retry text is reset to its plain label with no drawable, and the content view is
            // shown again before the reload, so a further failure switches back to the error view
            // through setContentVisible(false).
            loading?.show()
            retryCount = 0
            setContentVisible(true)
            binding.retryText.setText(R.string.retry_text)
            binding.retryText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
            lifecycleScope.launch {
                // Retry repeats the start-up path. In upgrade mode the upgrade list is loaded;
                // for client type 7 the discount rate is fetched first, and that call loads the
                // list itself.
                if (isUpgrade == true) {
                    loadUpgradeList()
                } else if (getPreference(
                        BaseApplication.instance.dataStore,
                        "showclienttypt",
                        0
                    ) == 7
                ) {
                    fetchDiscountRate()
                } else {
                    loadProductList()
                }
            }
        }
        binding.termsText.setOnClickListener { ServiceLoader.load(ISetting::class.java).first().openTermsOfService(this) }
        // Checked auto-renew means no trial: updateTrialButton gets isTrial = !isChecked.
        binding.autoRenewSwitch.setOnCheckedChangeListener { _, isChecked ->
            updateTrialButton(!isChecked)
        }
        binding.titleDiscount.setOnClickListener { }
        // from, pageName and displayCode feed the apPayPageShow event below.
        setFrom("NumberSubPage")
        setPageName(intent?.getStringExtra("from") ?: "Unknown")
        displayCode = 0

        subNumber = intent?.extras?.getString("SUB_NUM", null)
        countryCode = intent.extras?.getString("SUB_CC", null)
        areaCode = intent.extras?.getString("SUB_AC", null)
        productId = intent.extras?.getString("SUB_PID", null)
        logDebug(
            "tagApSubAINumberActivity",
            "onCreate number:$subNumber, cc:$countryCode ac:$areaCode, pid:$productId"
        )

        // Must run after binding is set and the extras are read, because it touches views and
        // checks subNumber.
        setupPageMode()
        // Records that this page was opened after the main page had already been shown.
        if (getPreference(dataStore, "has_into_main_page", false)) {
            putPreference(dataStore, "has_into_subscribe_page_after_show_main", true)
        }
        EventRouter.instance.trackSimpleEvent(
            "apPayPageShow", mapOf(
                "pageName" to pageName,
                "from" to from,
                "displayCode" to displayCode,
                "test" to ProductInfoHolder.getGrayScaleType2(),
                "isUpgrade" to if (isUpgrade == true) 1 else 0
            )
        )

        EventRouter.instance.trackSimpleEvent(
            "psub_page_show", mapOf(
                "type" to from,
            )
        )

    }

    /**
     * Chooses upgrade mode when the first plan is still active. apEdTm is in seconds and is
     * multiplied by 1000 to compare with the clock in milliseconds, so apEdTm 100 means 100 000
     * ms. In upgrade mode the button reads "upgrade", loadUpgradeList runs, and the early return
     * skips the client-type branch. Otherwise the stored client type picks the discount path (7)
     * or the plain product list. apEdTm must be non-null whenever apPls has an entry, because of
     * the !!.
     */
    fun updateUpgradeState() {
        val apPls = BaseApplication.instance.user.apPls
        if (apPls.size > 0 && apPls[0].apEdTm!!.toLong() * 1000 > System.currentTimeMillis()) {
            binding.continueButton.aiphone_text =
                getString(R.string.upgrade)
            isUpgrade = true
            logDebug("tagApSubAINumberActivity", "now is upgrade")
            lifecycleScope.launch {
                loadUpgradeList()
            }
            return
        } else {
            binding.continueButton.aiphone_text =
                getString(R.string.btn_continue)
            isUpgrade = false
            // A plan that has ended and having no plan at all differ only in what is logged; both
            // fall through to the normal product load.
            if (apPls.size > 0 && apPls[0].apEdTm!!.toLong() * 1000 < System.currentTimeMillis()) {
                logDebug("tagApSubAINumberActivity", "now is not upgrade has expiration plan")
            } else {
                logDebug("tagApSubAINumberActivity", "now is not upgrade not has expiration plan")
            }

        }

        if (getPreference(
                BaseApplication.instance.dataStore,
                "showclienttypt",
                0
            ) == 7
        ) {
            // For client type 7 the discount must be known before the list loads, so
            // fetchDiscountRate runs and loads the list itself.
            binding.titleDiscount.visibility = View.VISIBLE
            isCallPlanMode = true
            lifecycleScope.launch {
                fetchDiscountRate()
            }
        } else {
            // setupPageMode calls setTitleVisible right after this method, and that call sets
            // cardNumberTips again, so its choice is the one that stays.
            if (getPreference(
                    BaseApplication.instance.dataStore,
                    "showclienttypt",
                    0
                ) != 13
            ) {
                binding.cardNumberTips.visibility = View.VISIBLE
            }
            binding.productLayout.visibility = View.VISIBLE
            binding.titleDiscount.visibility = View.GONE
            isCallPlanMode = false
            lifecycleScope.launch {
                loadProductList()
            }
        }
    }

    suspend fun fetchDiscountRate() {
        try {
            val response = commonService.getPstnConfig()
            if (response.isSuccess) {
                val data = response.data
                // hcRateConfig is a fraction: 0.255 × 100 = 25.5, truncated to "25%". A null data or
                // rate throws here and shows the error view, and an unsuccessful response skips
                // loadProductList entirely.
                discountText = (data?.hcRateConfig!! * 100).toInt().toString() + "%"
                loadProductList()
            } else {
                loading?.dismiss()
                setContentVisible(false)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            loading?.dismiss()
            setContentVisible(false)
            logError(e)
        }
    }


    /**
     * Loads the products the current plan can upgrade to. apPls[0] is read outside any try, so the
     * method needs a non-empty plan list; updateUpgradeState only sets isUpgrade after checking
     * this. The plan type maps apTp "2" to callPlan, "3" to phonePlan and anything else to credit,
     * and falls back to phonePlan on error. Only "phonePlan" entries of the response go on to
     * startSubsConnect.
     */
    suspend fun loadUpgradeList() {
        val user = BaseApplication.instance.user
        val apProdId = user.apPls[0].apProdId ?: ""
        var requestErrorReason = ""
        val planType = try {
            when (user.apPls.first().apTp) {
                "2" -> "callPlan"
                "3" -> "phonePlan"
                else -> "credit"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "phonePlan"
        }
        // Prefixed to every failure report below so the request can be identified.
        requestErrorReason = "proType:$planType, showClientType:4"
        try {
            // showClientType is fixed at 4 here, not read from the stored preference.
            val response = commonService.upgradeProductConfig(
                ProductConfigReq(
                    pid = apProdId,
                    showClientType = 4,
                    prodTp = planType,
                    aiToken = user.aiToken ?: ""
                )
            )
            if (response.isSuccess) {
                // Success with no data is reported as "empty", separate from server errors
                // ("server") and thrown exceptions ("exception").
                if (response.data.isNullOrEmpty()) {
                    setContentVisible(false)
                    reportProductFailedFromServer(
                        ProductType.SUBS,
                        response.errorCode,
                        requestErrorReason + GsonUtils.toJson(response),
                        "empty",
                        apProdId,
                        "upgradeList"
                    )
                    return
                }
                // Cleared first so that ids from an earlier load are not sent again.
                selectedIdList.clear()
                val ids = response.data!!
                    .filter { it.type == "phonePlan" }
                    .map { it.productId }
                if (ids.isEmpty()) {
                    logInfo("productListInfo==>Update phonePlan empty")
                    setContentVisible(false)
                    return
                }
                selectedIdList.addAll(ids)
                startSubsConnect(selectedIdList, true)
            } else {
                reportProductFailedFromServer(
                    ProductType.SUBS,
                    response.errorCode,
                    requestErrorReason + GsonUtils.toJson(response),
                    "server",
                    apProdId,
                    "upgradeList"
                )
                setContentVisible(false)
            }
        } catch (e: Exception) {
            setContentVisible(false)
            e.printStackTrace()
            reportProductFailedFromServer(
                ProductType.SUBS,
                -1,
                requestErrorReason + e.message,
                "exception",
                apProdId,
                "upgradeList"
            )
        }
    }

    /**
     * Locks subNumber on the server before buying so the number is held for this purchase.
     * reportGoToPay is sent first, even if the lock fails. A lock result other than true,
     * including null, hides the content and shows the blocking error dialog. A ConnectException
     * shows the network-error toast, and other exceptions show their message, if there is one.
     */
    suspend fun lockSelectedNumber() {
        reportGoToPay(ProductType.SUBS, selectedProduct?.productId ?: "")
        // This is the same check the continue button makes; it covers the adapter's lock callback,
        // which calls this method directly.
        if (subNumber.isNullOrEmpty()) {
            selectedProduct?.let {
                purchaseProduct(it)
            }
            binding.hasNetLayout.visibility = View.VISIBLE
            return
        }
        logInfo("tagApSubAINumberActivity", "begin lock num $subNumber")
        try {
            val res = commonService.lockNumber(
                NumLockReq(
                    countryCode, productId, subNumber
                )
            )
            EventRouter.instance.trackSimpleEvent("num_pick_btn_lock", null)
            if (res.data == true) {
                logInfo("tagApSubAINumberActivity", " lock num $subNumber success")
                // purchaseProduct does not suspend, so the content becomes visible as soon as the
                // billing flow is launched, not when it ends.
                selectedProduct?.let { purchaseProduct(it) }
                binding.hasNetLayout.visibility = View.VISIBLE
            } else {
                logInfo(
                    "tagApSubAINumberActivity", " lock num $subNumber failed ${
                        GsonUtils.toJson(
                            res.data
                        )
                    }"
                )
                binding.hasNetLayout.visibility = View.GONE
                showLockErrorDialog()
            }
        } catch (e: Exception) {
            logInfo("tagApSubAINumberActivity", " lock num $subNumber failed ${e.message}")
            e.printStackTrace()
            if (e is ConnectException) {
                showToast(
                    getStringRes(R.string.net_error_network)
                )
            } else {
                e.message?.let {
                    showToast(
                        it
                    )
                }
            }
        }
    }

    /**
     * Keeps, in input order, each product whose id contains no other product's id. It compares
     * every pair, so it is quadratic in the list size. For example, with ids "m1" and "m1_ft",
     * "m1_ft" contains "m1" and is dropped, so the result is [m1]. An empty list gives an empty
     * list.
     */
    fun List<ProductDetails>.removeRedundantProducts(): List<ProductDetails> {
        // 用于存储去重后的结果
        val uniqueProducts = mutableListOf<ProductDetails>()

        // 遍历所有商品
        outer@ for (productDetail in this) {
            for (otherProduct in this) {
                // 不和自己比较
                if (otherProduct != productDetail) {
                    // 判断productDetail的id是否包含otherProduct的id
                    if (productDetail.productId.contains(otherProduct.productId)) {
                        // 如果包含该产品ID，则认为productDetail是多余的，跳过它
                        continue@outer  // 跳过productDetail
                    }
                }
            }
            // 如果这个id不包含其他产品的id，添加到结果中
            uniqueProducts.add(productDetail)
        }

        return uniqueProducts
    }

    /**
     * Receives the store's product details for a request. An empty or null map shows the error
     * view and reports the failure. For SUBS it sorts the entries, reorders the server products to
     * match, and splits the products by whether they have a free pricing phase. Only products
     * without a free phase, after deduplication, reach phonePlanIds. That list is then sorted by
     * productId, its first item is selected, and SubscribeAdapter2 is bound; both branches clear
     * isSkuLoading first.
     */
    override fun onOrderResult(
        productType: ProductType,
        products: LinkedHashMap<String, ProductDetails>?,
        code: Int,
        msg: String
    ) {
        loading?.dismiss()

        if (productType == ProductType.SUBS) {
            isSkuLoading = false
            if (products.isNullOrEmpty()) {
                logDebug("tagApSubAINumberActivity", "onGetSkuDetials failed $productType")
                setContentVisible(false)
                reportProductFailedFromGp(productType, code, msg)
                return
            }
            logDebug(
                "tagApSubAINumberActivity",
                "onGetSkuDetials success $productType size${products.size}"
            )
            setContentVisible(true)


            val list = ArrayList(products.entries)
            filteredProducts.clear()
            otherProducts.clear()
            phonePlanIds.clear()

            val list1 = mutableListOf<ProductDetails>()

            // The order of this sorted list is used both for the rank map below and for the scans
            // that build filteredProducts and otherProducts.
            Collections.sort(list, CompareDelegate(TimestampComparator, 2))
            // Rank of each product id in the sorted store list, used to reorder the server products
            val collection = list.mapIndexed { index, entry ->
                entry.value.productId to index
            }.toMap()
            // this.products is the server-side list from loadProductList, and it now follows the
            // store order built from collection.
            this.products = this.products?.sortedWith(ProductRankComparator(0, collection))
            for (entry in list) {
                var ignore = false
                val productDetail = entry.value
                // !! requires every SUBS product to carry subscription offers. Any pricing phase
                // priced at 0 micros marks a free phase. A product with phases [0, 4990000] goes
                // to list1 and shows the titleNearly banner, while [4990000] alone goes to
                // otherProducts. A product with two free phases is added to list1 twice.
                entry.value.subscriptionOfferDetails!!.forEach {
                    it.pricingPhases.pricingPhaseList.forEach { price ->
                        if (price.priceAmountMicros == 0L) {
                            list1.add(productDetail)
                            binding.titleNearly.visibility = View.VISIBLE
                            ignore = true
                        }
                    }
                }

                if (!ignore) {
                    otherProducts.add(productDetail)
                }
            }

            // Builds filteredProducts: each entry is replaced by the first free-phase product
            // whose id contains the entry's id. With entries "m1" and "m1_ft" where m1_ft is free,
            // "m1" maps to m1_ft, and "m1_ft" matches itself and is already present, so the result
            // is [m1_ft].
            for (entry in list) {
                var skipProduct = false
                outer@ for (productDetail in list1) {
                    if (productDetail.productId.contains(entry.value.productId)) {
                        if (!filteredProducts.contains(productDetail)) {
                            filteredProducts.add(productDetail)
                        }

                        skipProduct = true // 标记为该商品被跳过
                        break@outer
                    }
                }

                if (!skipProduct) {
                    filteredProducts.add(entry.value)
                }
            }
            // phonePlanIds was cleared above, so this branch replaces the list.
            phonePlanIds.addAll(otherProducts.removeRedundantProducts())
        } else {
            isSkuLoading = false
            if (products.isNullOrEmpty()) {
                logDebug("tagApSubAINumberActivity", "onGetSkuDetials failed $productType")
                setContentVisible(false)
                reportProductFailedFromGp(productType, code, msg)
                return
            }
            logDebug(
                "tagApSubAINumberActivity",
                "onGetSkuDetials success $productType size${products.size}"
            )
            setContentVisible(true)

            val list = ArrayList(products.entries)
            skuItems.clear()
            for (entry in list) {
                skuItems.add(entry.value)
            }
            // Nothing here clears phonePlanIds first, so these products are added after whatever
            // it already holds.
            phonePlanIds.addAll(skuItems.removeRedundantProducts())
        }
        // The same layoutManager instance is attached on every call.
        binding.productList.layoutManager = layoutManager
        if (phonePlanIds.isNotEmpty()) {
            if (phonePlanIds.size > 1) {
                // Sorting by productId decides the default pick. For example, "b_year" and
                // "a_month" sort to a_month first, and a_month is selected and priced in
                // notesText.
                phonePlanIds.sortWith { first, second ->
                    first.productId.compareTo(second.productId)
                }
            }
            selectedProduct = phonePlanIds[0]
            bindProductPrice(binding.notesText, selectedProduct)
            // The callbacks let rows buy directly, lock and then buy through lifecycleScope, or
            // change the selection through setSelectedProduct.
            val adapter = SubscribeAdapter2(
                phonePlanIds,
                this,
                isCallPlanMode,
                false,
                ::purchaseProduct,
                { lifecycleScope.launch { lockSelectedNumber() } },
                ::setSelectedProduct,
                getPreference(
                    BaseApplication.instance.dataStore,
                    "showclienttypt",
                    0
                ) as Int
            )
            binding.productList.adapter = adapter
            // res 1 marks a shown list and res 0 an empty one; setContentVisible(false) sends the
            // same event with res 0.
            EventRouter.instance.trackSimpleEvent(
                "sub_num_page_show", mapOf(
                    "res" to 1,
                    "test" to ProductInfoHolder.getGrayScaleType2()
                )
            )
        } else {
            EventRouter.instance.trackSimpleEvent(
                "sub_num_page_show", mapOf(
                    "res" to 0,
                    "test" to ProductInfoHolder.getGrayScaleType2()
                )
            )
        }
    }

    /**
     * Created with the activity and attached to productList by onOrderResult.
     */
    private val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

    /**
     * Called by SubscribeAdapter2 when a row is picked, so the notes price always follows the
     * selection.
     */
    fun setSelectedProduct(id: ProductDetails) {
        selectedProduct = id
        bindProductPrice(binding.notesText, selectedProduct)
    }

    /**
     * The local binding shadows the activity's binding field. The dialog cannot be dismissed by
     * back or by an outside touch, so only the confirm button closes it.
     */
    private fun showLockErrorDialog() {
        val binding = DataBindingUtil.inflate<SingleTextBindingBase>(
            layoutInflater,
            R.layout.layout_lock_number_error_dialog,
            null,
            false
        )
        val builder = PaddedDialog(this, binding.root)
        builder.setCanceledOnTouchOutside(false)
        builder.setCancelable(false)
        binding.tvConfirm.setOnClick {
            builder.dismiss()
        }
        builder.show()
    }

    /**
     * Only logs; purchase completion is handled in onSubscriptionChanged.
     */
    override fun onPurchasesUpdated(product: List<*>, isSubsProduct: Boolean) {
        logDebug(
            "tagApSubAINumberActivity",
            "onQueryPurchaseFinish isSubsProduct:$isSubsProduct product:$product"
        )
    }

    /**
     * Gets the server product list, or reuses the current one, then sends the "phonePlan" ids,
     * plus the "credit" ids for client type 7, to the store lookups. The analytics event is sent
     * on every call, even when no request is made. A failed or empty response does not clear
     * products, so an earlier non-empty list is still used and only an empty one shows the error
     * view.
     */
    suspend fun loadProductList() {
        EventRouter.instance.trackSimpleEvent(
            "psub_n_page_show", mapOf(
                "client type" to getPreference(
                    BaseApplication.instance.dataStore,
                    "showclienttypt",
                    0
                )
            )
        )
        try {
            val user = BaseApplication.instance.user
            // Products already loaded or a request still running: reuse the current list
            if (!((!products.isNullOrEmpty() && !hasLoadedProducts) || isRequestInFlight)) {
                // With isRequestInFlight false, a request is sent when products is empty or
                // hasLoadedProducts is true. For example, with 3 products and hasLoadedProducts
                // false, there is no request and those 3 are reused.
                isRequestInFlight = true
                val productConfigReq = ProductConfigReq(
                    aiToken = user.aiToken ?: "", apiVer = 4,
                    isoCcLevel = if (user.useLowPricePackage()) 3 else 0,
                    campaign = BaseApplication.instance.adCompaign,
                    showClientType = getPreference(
                        BaseApplication.instance.dataStore,
                        "showclienttypt",
                        0
                    ),
                )
                EventRouter.instance.trackSimpleEvent("sub_request_products_list", null)
                val response = commonService.getProductList(productConfigReq)
                if (response.isSuccess) {
                    logInfo("productList==>req:$productConfigReq#res:$response")
                    if (!response.data.isNullOrEmpty()) {
                        // Successful data is also copied to ProductInfoHolder; the
                        // "sub_n_page_test" event then reads its first entry, which the
                        // isNullOrEmpty check guarantees exists.
                        products = response.data
                        response.data?.let {
                            ProductInfoHolder.productList = it.toMutableList()
                        }
                        EventRouter.instance.trackSimpleEvent(
                            "sub_n_page_test", mapOf(
                                "order" to ProductInfoHolder.productList.first().grayScaleType
                            )
                        )
                        EventRouter.instance.trackSimpleEvent("sub_reponse_success", null)
                    } else {
                        reportProductFailedFromServer(
                            ProductType.SUBS,
                            response.errorCode,
                            GsonUtils.toJson(response),
                            "empty",
                            "",
                            "productList"
                        )
                    }
                } else {
                    reportProductFailedFromServer(
                        ProductType.SUBS,
                        response.errorCode,
                        GsonUtils.toJson(response),
                        "server",
                        "",
                        "productList"
                    )
                }
                // Sent after every request, successful or not, with the request encoded as JSON.
                EventRouter.instance.reportPageShow(
                    productConfigReq.showClientType,
                    GsonUtils.toJson(productConfigReq),
                    response.isSuccess
                )
            }
            if (products.isNullOrEmpty()) {
                setContentVisible(false)
                isRequestInFlight = false
                return
            }
            phonePlanIds.clear()
            val clientType = getPreference(
                BaseApplication.instance.dataStore,
                "showclienttypt",
                0
            )
            when (clientType) {
                7 -> {
                    selectedIdList.clear()
                    creditIds.clear()
                    // products is non-null here, so the credit list is never null and the !! below
                    // cannot fail. Credit ids are only used when at least one phonePlan id exists.
                    val ids = products?.filter { it.type == "phonePlan" }?.map { it.productId }
                    val idsCredit = products?.filter { it.type == "credit" }?.map { it.productId }
                    if (!ids.isNullOrEmpty()) {
                        logInfo("productListInfo==>phonePlan $ids")
                        selectedIdList.addAll(ids)
                        creditIds.addAll(idsCredit!!)
                        if (selectedIdList.isNotEmpty()) {
                            startSubsConnect(selectedIdList, true)
                        }
                        if (creditIds.isNotEmpty()) {
                            startCreditsConnect(creditIds)
                        }
                        phonePlanIds.clear()
                        setContentVisible(true)
                    } else {
                        logInfo("productListInfo==>phonePlan empty")
                        reportProductFailedFromServer(
                            ProductType.SUBS,
                            -1,
                            "phonePlan empty",
                            "planTypeEmpty",
                            "",
                            "productList"
                        )
                        setContentVisible(false)
                    }
                }

                else -> {
                    selectedIdList.clear()
                    val ids = products?.filter { it.type == "phonePlan" }?.map { it.productId }
                    if (!ids.isNullOrEmpty()) {
                        logInfo("productListInfo==>phonePlan $ids")
                        selectedIdList.addAll(ids)
                        startSubsConnect(selectedIdList, true)
                        setContentVisible(true)
                    } else {
                        logInfo("productListInfo==>phonePlan empty")
                        reportProductFailedFromServer(
                            ProductType.SUBS,
                            -1,
                            "phonePlan empty",
                            "planTypeEmpty",
                            "",
                            "productList"
                        )
                        setContentVisible(false)
                    }
                }
            }
            // Cleared only after startSubsConnect has been called.
            isRequestInFlight = false

        } catch (e: Exception) {
            isRequestInFlight = false
            setContentVisible(false)
            reportProductFailedFromServer(ProductType.SUBS, -1, e.message, "exception", "", "productList")
            logError(e)
        }
    }

    /**
     * Shapes the page from the stored client type before the upgrade check runs. For type 13 with
     * "COUNT_FINISH" set, the preference is rewritten to 14 first, so updateUpgradeState and later
     * reads take the non-13 paths. For type 13 without it, the countdown runnable starts on the
     * main looper and the special title is shown. For every other type, the plain title is used,
     * and a missing number replaces the tick4 text.
     */
    fun setupPageMode() {
        when (getPreference(
            BaseApplication.instance.dataStore,
            "showclienttypt",
            0
        )) {

            13 -> {
                val isFinish = getPreference(
                    BaseApplication.instance.dataStore,
                    "COUNT_FINISH",
                    false
                )
                if (isFinish) {
                    putPreference(
                        BaseApplication.instance.dataStore,
                        "showclienttypt",
                        14
                    )
                    updateUpgradeState()
                    setTitleVisible(false)
                } else {
                    lastShownTime = System.currentTimeMillis()
                    if (getPreference(
                            BaseApplication.instance.dataStore,
                            "COUNTDOWN_PREFS",
                            0L
                        ) == 0L
                    ) {
                        putPreference(
                            BaseApplication.instance.dataStore,
                            "COUNTDOWN_PREFS",
                            lastShownTime
                        )
                    }
                    // The runnable gets the activity, and onDestroy removes it from this handler.
                    mainHandler = Handler(Looper.getMainLooper())
                    countdownRunnable = CountdownRunnable(this)
                    countdownRunnable?.let {
                        mainHandler?.post(it)
                    }
                    updateUpgradeState()
                    setTitleVisible(true)
                    EventRouter.instance.trackSimpleEvent(
                        "call_ai_trycall_subsc_page_show", mapOf(
                            "info" to BaseApplication.instance.user.apPls
                        )
                    )
                }
            }

            else -> {
                setTitleVisible(false)
                val subNumbe = subNumber
                if (subNumbe.isNullOrEmpty()) {
                    binding.tick4Text.setText(R.string.support_more_language)
                }
                updateUpgradeState()
            }
        }
    }

    /**
     * Starts the store purchase for one product. The order carries the number, country and area
     * codes, which are null when no number was passed. When upgrading, the current plan's product
     * id goes in the lang argument. The buy event is sent after the flow is launched, and its plan
     * name comes from the first offer's first pricing phase. The !! there throws if the product
     * has no offers.
     */
    private fun purchaseProduct(productDetail: ProductDetails) {
        val order = CreateOrderParams()
        order.phoneNumber = subNumber
        order.countryCode = countryCode
        order.areaCode = areaCode

        logDebug("tagApSubAINumberActivity", "purchase $order")
        PlayBillingClient.purchaseProduct(
            lang = if (isUpgrade == true) {
                val user = BaseApplication.instance.user
                user.apPls[0].apProdId
            } else null,
            orderService = commonService,
            activity = this,
            ProductType.SUBS,
            productDetail.productId,
            provider = order,
            callback = this,
            BillingCallback(this)
        )
        // 在点击购买按钮时打点
        val planName = SubscriptionViewHelper.periodName(
            productDetail.subscriptionOfferDetails?.get(0)!!.pricingPhases.pricingPhaseList[0].billingPeriod
        )
        EventRouter.instance.trackSimpleEvent(
            "sub_num_btn_buy", mapOf(
                "plan" to planName,
                "productId" to productDetail.productId,
                "test" to ProductInfoHolder.getGrayScaleType2()
            )
        )
    }

    /**
     * Only dismisses the loading dialog after the base handling.
     */
    override fun onPurchaseStarted(
        productType: ProductType?,
        code: Int,
        productId: String?,
        resultCode: Int,
        result: OrderCredentials?,
        isUpgrade: Boolean
    ) {
        super.onPurchaseStarted(
            productType,
            code,
            productId,
            resultCode,
            result,
            isUpgrade
        )
        loading?.dismiss()
    }


    /**
     * This is the single switch between the product content and the error/retry view. Hiding the
     * content also clears isSkuLoading so that a reload tap works again, and it sends the res 0
     * page event.
     */
    private fun setContentVisible(visible: Boolean) {
        if (visible) {
            binding.hasNetLayout.visibility = View.VISIBLE
            binding.noNetLayout.visibility = View.GONE
        } else {
            binding.hasNetLayout.visibility = View.GONE
            binding.noNetLayout.visibility = View.VISIBLE
            isSkuLoading = false

            EventRouter.instance.trackSimpleEvent(
                "sub_num_page_show", mapOf(
                    "res" to 0,
                    "test" to ProductInfoHolder.getGrayScaleType2()
                )
            )
        }
    }


    /**
     * Changes the button and title for trial or no trial. Client type 13 only toggles the
     * special-offer views and the button text. Upgrade mode leaves everything as it is. Otherwise,
     * a checked switch gives isTrial false, the "ai_call_title_ft" title and the
     * "start_free_trial" button. Setting isChecked to !isTrial repeats the switch's current value
     * when called from its listener, and an unchanged value does not fire the listener again.
     */
    fun updateTrialButton(isTrial: Boolean) {

        val clientType = getPreference(
            BaseApplication.instance.dataStore,
            "showclienttypt",
            0
        )
        if (clientType == 13) {
            if (isTrial) {
                binding.specialOfferLayout.visibility = View.VISIBLE
                binding.specialOfferTitle.visibility = View.VISIBLE
                binding.specialOfferTip.visibility = View.VISIBLE
                binding.continueButton.aiphone_text = getString(R.string.special_offer_get_discount)
            } else {
                binding.specialOfferLayout.visibility = View.GONE
                binding.specialOfferTitle.visibility = View.GONE
                binding.specialOfferTip.visibility = View.GONE
                binding.continueButton.aiphone_text = getString(R.string.btn_continue)
            }
            return
        }

        if (isUpgrade == true) {
            return
        }
        val title = if (isTrial) getString(R.string.ai_call_title) else getString(
            R.string.ai_call_title_ft
        )
        binding.titleTxt.text = title

        val subName = if (isTrial) getString(R.string.btn_continue) else getString(
            R.string.start_free_trial
        )
        binding.continueButton.aiphone_text = subName
        binding.autoRenewSwitch.isChecked = !isTrial
    }


    /**
     * Switches between two layouts: the special layout (tf, sp and tickLayoutSp) or the standard
     * one (auto-renew text, ticks, time-limit memo, card tips). They are never shown together.
     */
    private fun setTitleVisible(isVisible: Boolean) {
        if (isVisible) {
            // titleSp is made invisible first, and GradientTextRunnable runs 100 ms later on the
            // view's own handler.
            binding.titleSp.run {
                visibility = View.INVISIBLE
                postDelayed(GradientTextRunnable(this, 0), 100L)
            }
            binding.autoRenewText.visibility = View.GONE
            binding.tickLayout.visibility = View.GONE
            binding.timeLimitMemo.visibility = View.GONE
            binding.cardNumberTips.visibility = View.GONE
            binding.tfLayout.visibility = View.VISIBLE
            binding.spLayout.visibility = View.VISIBLE
            binding.tickLayoutSp.visibility = View.VISIBLE
        } else {
            binding.autoRenewText.visibility = View.VISIBLE
            binding.tickLayout.visibility = View.VISIBLE
            binding.timeLimitMemo.visibility = View.VISIBLE
            binding.cardNumberTips.visibility = View.VISIBLE
            binding.tfLayout.visibility = View.GONE
            binding.spLayout.visibility = View.GONE
            binding.tickLayoutSp.visibility = View.GONE
        }
    }

    /**
     * Called when a subscription purchase completes. It marks success so onDestroy skips the
     * after-purchase dialog, resets "after_sub", starts a background task on a scope not tied to
     * this activity, and opens the matching completion page. The activity then finishes. With a
     * number, that number also becomes the user's currentNumber.
     */
    override fun onSubscriptionChanged(
        productType: ProductType?,
        orderId: String?,
        purchaseToken: String?,
        isSubs: Boolean
    ) {
        super.onSubscriptionChanged(productType, orderId, purchaseToken, isSubs)
        isPurchaseSucceeded = true
        putPreference(dataStore, "after_sub", false)
        if (subNumber.isNullOrEmpty()) {
            // A standalone CoroutineScope is not cancelled by finish() below, so the task outlives
            // the activity.
            CoroutineScope(Dispatchers.IO).launch { AINumberSubscriptionUserTask(this@AINumberSubcriptionActivity) }
            if (useAltSubscribe) {
                ServiceLoader.load(ISubModule::class.java)
                    .first().toSubAndCreditCompletePage(baseContext, lastSelectedNumber, "")
            } else {
                ServiceLoader.load(ISubModule::class.java)
                    .first().toSubAndCreditCompletePage(baseContext, "", "")
            }
        } else {
            CoroutineScope(Dispatchers.IO).launch { AINumberSubscriptionRetryTask(this@AINumberSubcriptionActivity) }
            BaseApplication.instance.user.currentNumber = subNumber
            ServiceLoader.load(ISubModule::class.java).first().toAiNumCompletePage(baseContext, subNumber)
        }
        loading?.dismiss()
        finish()
    }

    /**
     * Leaving without a purchase after the main page has been shown raises DialogHelper's
     * after_sub flag. Any pending countdown run is removed from the main handler because the
     * runnable holds this activity. AppModuleLoadTask is created on a scope that is not tied to
     * this activity.
     */
    override fun onDestroy() {
        if (!isPurchaseSucceeded && openedMainActivity) {
            DialogHelper.ttAction = "after_sub"
            DialogHelper.ttOpenedData.value = true
        }

        if (countdownRunnable != null && mainHandler != null) {
            mainHandler?.removeCallbacks(countdownRunnable!!)
        }
        CoroutineScope(Dispatchers.Default).launch {
            AppModuleLoadTask()
        }
        super.onDestroy()
    }

    companion object {
        /** Static fields the shrunk Java code reads when it touches this class (app/util/CompareDelegate, unnamed/GradientTextRunnable); nothing depends on their value. */
        const val DEFAULT_INT = 0
        const val stable = 0
    }
}
