package subscribe

import app.subscribe.SubscribeOnSelectCallback
import billing.getCommonService
import ai.braw.common.base.app.BaseApplication
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import billing.BillingCallback
import com.android.billingclient.api.ProductDetails
import com.aiphone.secondphonenumber.R
import app.ui.binding3.SubscribeWithGiftBindingBase
import data.SubscribeItem as PopupDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.info.ISubModule
import app.chatinput.FunctionObserver
import app.order.CreateOrderParams
import app.order.OrderCredentials
import app.billing.purchase.PlayBillingClient
import app.billing.purchase.ProductType
import sorting.SortKeyCallback
import app.subscribe.flow.GiftPageClickListener
import app.subscribe.flow.loadDelayedModule
import app.subscribe.flow.numLockCoroutine
import app.subscribe.flow.fetchUserAssetsForGiftPage
import app.subscribe.flow.ProductRankComparator
import app.subscribe.flow.SubscribeGiftClickListener
import app.subscribe.flow.SubscriptionTimeComparator
import task.GiftPageDelayedRunnable
import unnamed.load
import app.util.CompareDelegate
import app.logging2.Logger2
import app.util.SubscriptionViewHelper
import app.util.getDataStore2
import app.util.getPreference
import app.util.getStringRes
import app.util.putPreference
import app.util.setOnClick
import app.util.setTransparentSystemBars
import app.util.showToast
import java.net.ConnectException
import java.util.Collections

/**
 * Gift-style subscription page. It reads the target number from the launching intent, lists the
 * subscription products that come back from the billing query with free-trial offers and plain
 * plans, and keeps the selected item, the price text and the purchase target in step. If a number
 * was passed in, the purchase goes through the number-lock step first. On a subscription change it
 * records the number and opens a follow-up page.
 */
class SubscribeWithGiftPageActivity : Hilt_SubscribeWithGiftPageActivity<SubscribeWithGiftViewModel, SubscribeWithGiftBindingBase>() {

    val viewModel by viewModels<SubscribeWithGiftViewModel>()
    lateinit var binding: SubscribeWithGiftBindingBase

    /**
     * These four fields are read from the SUB_NUM, SUB_CC, SUB_AC and SUB_PID extras in onCreate.
     * They stay null when an extra is missing. subNum decides whether startSubscription takes the
     * number-lock path, and subNum, subCc and subAc are copied into the order parameters.
     */
    var subNum: String? = ""
    var subCc: String? = ""
    var subAc: String? = ""
    var subPid: String? = ""

    /**
     * Current purchase target. It is written by the adapter selection callback, by onOrderResult,
     * by updateProductList and by startSubscription's fallback. onSubscriptionChanged reads its
     * billing period to choose the follow-up page.
     */
    var selectedProduct: ProductDetails? = null
    /**
     * When true, onOrderResult treats the incoming product map as the answer to the second query
     * for viewModel.productInfo and only stores retainedProduct, without rebuilding the list.
     */
    var isRetainingDialog = false
    var retainedProduct: ProductDetails? = null
    var hasPendingSku = false

    companion object {
        const val INITIAL_INDEX = 0 // 默认选中第一项

        /** Static fields the shrunk Java code reads when it touches this class (app/util/CompareDelegate, the gift continuations); nothing depends on their value. */
        const val DEFAULT_INT = 0
        const val stableFlag = 0
    }
    /**
     * Each billing result refills these three lists. offerProducts holds products that have a
     * zero-price pricing phase, de-duplicated by productId. filteredProducts holds the rest.
     * productList is filteredProducts without any product whose id contains another product's id.
     */
    val offerProducts = ArrayList<ProductDetails>()
    val filteredProducts = ArrayList<ProductDetails>()
    val productList = ArrayList<ProductDetails>()
    /**
     * Created lazily on first access, which happens in onOrderResult or startSubscription. Each
     * selection stores the tapped product and rewrites the price note. This means selectedProduct
     * always mirrors the row the user last picked.
     */
    val adapterDelegate by lazy { SubscribeOnSelectCallback(GiftPageClickListener(this, 3)) { product, _ -> selectedProduct = product as ProductDetails?; bindProductPrice(binding.notesText, selectedProduct) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentSystemBars()
        binding = DataBindingUtil.setContentView(this, R.layout.layout_subscribe_with_gift)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // The scroll background is tied to the top action bar.
        setupScrollBackground(binding.nestedScrollView, binding.topActionBar)

        subNum = intent?.extras?.getString("SUB_NUM", null)
        subCc = intent?.extras?.getString("SUB_CC", null)
        subAc = intent?.extras?.getString("SUB_AC", null)
        subPid = intent?.extras?.getString("SUB_PID", null)

        // The products and loading LiveData are observed with this activity as lifecycle owner, so
        // updates stop after onDestroy.
        viewModel.productsState.observe(this, FunctionObserver(27, GiftPageClickListener(this, 1)))

        viewModel.loadingState.observe(this, FunctionObserver(27, GiftPageClickListener(this, 2)))

        binding.retryText.setOnClickListener(SubscribeGiftClickListener(this, 1))
        binding.continueFrame.setOnClickListener(SubscribeGiftClickListener(this, 2))
        binding.bottomLayout.setOnClickListener(SubscribeGiftClickListener(this, 3))

        binding.closeImg.setOnClick(GiftPageClickListener(this, 0))

        binding.termsText.setOnClickListener(SubscribeGiftClickListener(this, 4))
        binding.privacyText.setOnClickListener(SubscribeGiftClickListener(this, 5))
        binding.restoreText.setOnClickListener(SubscribeGiftClickListener(this, 6))

        // loadData is started before subPageConfig is read below. The style checks therefore see
        // whatever config the view model holds at this point, and a null config takes the else
        // branch.
        viewModel.loadData()

        viewModel.subPageConfig?.let { config ->
            if (config.pageStyle == 0) {
                binding.backgroundImage.setImageResource(R.drawable.bg_gift_sub_style_2)
            }
        }

        val configCombined = viewModel.subPageConfig
        if (configCombined != null && configCombined.pageStyle != -1) {
            binding.headViewNewStub.viewStub?.inflate()
            binding.textContainer.visibility = View.VISIBLE
            // Posting the runnable to continueFrame makes it run after the frame has been laid
            // out.
            binding.continueFrame.post(GiftPageDelayedRunnable(this, 7))
        } else {
            binding.headViewStub.viewStub?.inflate()
            binding.continueButton.setIconResource(R.drawable.icon_btn_go)
        }

        // Marks that the subscribe page was reached after the main page, but only for users whose
        // has_into_main_page flag is already set.
        if (getPreference(this.getDataStore2(), "has_into_main_page", false)) {
            putPreference(this.getDataStore2(), "has_into_subscribe_page_after_show_main", true)
        }
    }

    /**
     * Sorts productList in place (only when it has two or more items) and wraps each item. Calling
     * this also reorders the field itself, not just the returned list.
     */
    fun buildProductDisplayList(): ArrayList<PopupDialog> {
        if (productList.size > 1) {
            productList.sortWith(SortKeyCallback(7))
        }
        val displayList = ArrayList<PopupDialog>(productList.size)
        productList.forEach { product -> displayList.add(wrapProduct(product)) }
        return displayList
    }

    /**
     * Builds the rows for the adapter. When z is true, the offer products take part and the
     * default selection is recomputed. When z is false with pageStyle 0 and at least one offer,
     * offers and plain products are still mixed but selection starts on productList's first item.
     * Otherwise only the plain products are shown. h is the selected position used unless z
     * recomputes it.
     */
    fun updateProductList(h: Int, z: Boolean) {
        var index = h
        val disPlayProductList = ArrayList<PopupDialog>()
        val config = viewModel.subPageConfig
        // Style 0 with offers shows every offer and every plain product together. selectedProduct
        // is reset here, and the final block below re-finds its row by productId.
        if (config != null && config.pageStyle == 0 && offerProducts.isNotEmpty()) {
            var singleList = if (z) offerProducts.first() else productList.first()
            selectedProduct = singleList
            val mixedList = ArrayList<ProductDetails>()
            mixedList.addAll(offerProducts)
            mixedList.addAll(productList)
            if (mixedList.size > 1) {
                mixedList.sortWith(SortKeyCallback(8))
            }
            mixedList.forEach { product -> disPlayProductList.add(wrapProduct(product)) }
        } else if (z) {
            if (offerProducts.isEmpty()) {
                disPlayProductList.addAll(buildProductDisplayList())
            } else {
                // A null config counts as style -1, so it shares the first branch with style 1.
                val pageStyle = viewModel.subPageConfig?.pageStyle ?: -1
                when (pageStyle) {
                    -1, 1 -> {
                        val mixedList = ArrayList<ProductDetails>()
                        mixedList.addAll(offerProducts)
                        offerProducts.forEach { product ->
                            val phase = product.subscriptionOfferDetails?.get(0)!!.pricingPhases.pricingPhaseList[1]
                            val period = phase.billingPeriod
                            // For each offer, any plain product whose billing period differs from
                            // that offer's later phase is added once. Example: one offer whose
                            // later phase is P1Y, with plain products P1M and P1Y, gives the rows
                            // [offer, P1M], and the yearly plain plan is dropped.
                            productList.forEach { prod ->
                                if (period != SubscriptionViewHelper.billingPeriod(prod) && !mixedList.contains(prod)) {
                                    mixedList.add(prod)
                                }
                            }
                        }
                        if (mixedList.size > 1) {
                            mixedList.sortWith(SortKeyCallback(9))
                        }
                        mixedList.forEach { product -> disPlayProductList.add(wrapProduct(product)) }
                    }
                    // Style 2 shows the offer products only.
                    2 -> {
                        val mixedList = ArrayList<ProductDetails>()
                        mixedList.addAll(offerProducts)
                        if (mixedList.size > 1) {
                            mixedList.sortWith(SortKeyCallback(10))
                        }
                        mixedList.forEach { product -> disPlayProductList.add(wrapProduct(product)) }
                    }
                    else -> {
                        // Any other style also shows only the offer products, sorted with key 11.
                        val mixedList = ArrayList<ProductDetails>()
                        mixedList.addAll(offerProducts)
                        val sortedOffers = mixedList.sortedWith(SortKeyCallback(12)).toMutableList()
                        val shortestPeriodProduct = productList.minBy { SubscriptionViewHelper.parsePeriodDays(SubscriptionViewHelper.billingPeriod(it)) ?: 0 }
                        sortedOffers.add(0, shortestPeriodProduct)
                        if (mixedList.size > 1) {
                            mixedList.sortWith(SortKeyCallback(11))
                        }
                        mixedList.forEach { product -> disPlayProductList.add(wrapProduct(product)) }
                    }
                }
            }
        } else {
            disPlayProductList.addAll(buildProductDisplayList())
        }

        // The first row whose first offer begins with a zero-price phase becomes the default.
        // Example: rows [P1M plain, P1Y trial] give index 1. If no row matches, index falls back
        // to 0.
        if (z) {
            // 默认选中第一个首期免费的商品，没有则选中第一项
            val defaultIndex = disPlayProductList.indexOfFirst { disProduct ->
                val product = disProduct.product ?: return@indexOfFirst false
                product.subscriptionOfferDetails?.get(0)!!.pricingPhases.pricingPhaseList[0].priceAmountMicros == 0L
            }
            index = if (defaultIndex >= 0) defaultIndex else 0
        }

        val oldProducts = adapterDelegate.items
        // The list is compared by content. An identical list is not resubmitted and keeps its
        // current selection, so h is ignored in that case.
        if (disPlayProductList != oldProducts) {
            adapterDelegate.selectedPosition = index
            adapterDelegate.submitList(disPlayProductList)
        }

        val pageStyle = viewModel.subPageConfig?.pageStyle ?: -1
        val currentProductId = selectedProduct?.productId ?: ""
        adapterDelegate.apply {
            this.displayMode = pageStyle
            // Only style 0 re-derives the highlighted row from selectedProduct's id. If no row has
            // that id, indexOfFirst yields -1 and no row matches.
            when (pageStyle) {
                0 -> {
                    selectedPosition = items.indexOfFirst { (it as PopupDialog).product?.productId == currentProductId }
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Yearly products (billing period P1Y) are marked and given viewModel.rightListRes, but only
     * while rightListRes exists and its remainNum is above zero. Every other product is wrapped
     * with false and null.
     */
    fun wrapProduct(productDetail: ProductDetails): PopupDialog {
        val period = SubscriptionViewHelper.billingPeriod(productDetail)
        return if (period == "P1Y" && viewModel.rightListRes != null && viewModel.rightListRes!!.remainNum > 0) {
            PopupDialog(productDetail, true, viewModel.rightListRes)
        } else {
            PopupDialog(productDetail, false, null)
        }
    }

    /**
     * super is not called, so the default back handling of the activity is skipped and the back
     * action does nothing here.
     */
    override fun onBackPressed() {}

    override fun onDestroy() {
        // The scope is created fresh on the IO dispatcher and is not tied to this activity, so
        // loadDelayedModule keeps running after destruction.
        CoroutineScope(Dispatchers.IO).launch {
            loadDelayedModule()
        }
        super.onDestroy()
    }

    /**
     * 启动订阅流程
     */
    fun startSubscription(productDetails: ProductDetails?) {
        // With no explicit product, the adapter's currently selected row is used and also stored
        // in selectedProduct. getOrNull yields null for an out-of-range position such as -1, and a
        // null product ends as a no-op in subscribeProduct.
        var productDetailFinal = productDetails ?: run {
            val pair = (adapterDelegate.items.getOrNull(adapterDelegate.selectedPosition) as PopupDialog?)?.product
            pair?.also { selectedProduct = it }
        }

        val phoneNumber = subNum
        // A non-empty subNum sends the purchase through numLockCoroutine first. The loading dialog
        // shown here is dismissed in onPurchaseStarted or onSubscriptionChanged.
        val requiresCarrierLock = phoneNumber != null && phoneNumber.isNotEmpty()
        if (requiresCarrierLock) {
            try {
                loading?.show()
                lifecycleScope.launch {
                    numLockCoroutine(this@SubscribeWithGiftPageActivity, productDetailFinal)
                }
            } catch (e: Exception) {
                loading?.dismiss()
                Logger2.info("SubscribeWithGiftPageActivity", " lock num $subNum failed ${e.message}")
                e.printStackTrace()
                if (e is ConnectException) {
                    showToast(getStringRes(R.string.net_error_network))
                } else {
                    e.message?.let { showToast(it) }
                }
            }
        } else {
            subscribeProduct(productDetailFinal)
        }
    }

    /**
     * Returns true as soon as any pricing phase of any offer costs zero. As a side effect it sets
     * finishedState to true, so every trial product found during a billing result updates that
     * state.
     */
    fun hasFreeTrialPhase(productDetails: ProductDetails?): Boolean {
        if (productDetails == null) return false
        val offers = productDetails.subscriptionOfferDetails!!
        for (offerDetails in offers) {
            val pricingPhases = offerDetails.pricingPhases.pricingPhaseList
            for (phase in pricingPhases) {
                if (phase.priceAmountMicros == 0L) {
                    Logger2.info("SubscribeWithGiftPageActivity", "show ft switch")
                    viewModel.finishedState.value = true
                    return true
                }
            }
        }
        return false
    }

    /**
     * 调起Google Play订阅支付
     */
    fun subscribeProduct(productDetails: ProductDetails?) {
        Logger2.debug("SubscribeWithGiftPageActivity", "subscribeProduct productDetails=$productDetails")
        productDetails?.also {
            // The order carries the number, country code and area code passed to this page. Each
            // may be null.
            val orderParams = CreateOrderParams().apply {
                phoneNumber = subNum
                countryCode = subCc
                areaCode = subAc
            }
            PlayBillingClient.purchaseProduct(null, getCommonService(), this, ProductType.SUBS, it.productId, orderParams, this, BillingCallback(this, 28))
        }
    }

    override fun onPurchaseStarted(productType: ProductType?, purpose: Int, msg: String?, color: Int, orderCredentials: OrderCredentials?, z: Boolean) {
        super.onPurchaseStarted(productType, purpose, msg, color, orderCredentials, z)
        loading?.dismiss()
    }

    /**
     * This handles two kinds of billing result. The first loads the page's products. After that,
     * for users who have not reached the main page, a second query for viewModel.productInfo is
     * started, and its result only fills retainedProduct.
     */
    override fun onOrderResult(productType: ProductType,
        productDetailsMap: LinkedHashMap<String, ProductDetails>?,
        requestId: Int,
        msg: String
    ) {
        if (isRetainingDialog) {
            productDetailsMap?.let { map ->
                map.values.find { it.productId == viewModel.productInfo?.productId }?.let { product ->
                    Logger2.info("SubscribeWithGiftPageActivity", "onGetSkuDetials retainDialogProductInfo success ${product.productId}")
                    retainedProduct = product
                }
            }
        } else {
            loading?.dismiss()

            if (productType == ProductType.SUBS) {
                if (!productDetailsMap.isNullOrEmpty()) {
                    Logger2.log("SubscribeWithGiftPageActivity", "onGetSkuDetials success $productType size${productDetailsMap.size}")
                    viewModel.errorState.value = false

                    val sortedProductDetails = ArrayList(productDetailsMap.entries)

                    // The lists are cleared before refilling, so a repeated result replaces the
                    // data rather than appending to it.
                    offerProducts.clear()
                    filteredProducts.clear()
                    productList.clear()
                    Collections.sort(sortedProductDetails, CompareDelegate(SubscriptionTimeComparator, 5))
                    // Maps each productId to its position after the time-based sort, for example
                    // {monthly: 0, yearly: 1}, and reorders the inherited products list to follow
                    // those ranks.
                    sortedProductDetails.mapIndexed { index, mutableEntry -> mutableEntry.value.productId to index }.toMap().let { rankMap ->
                        products = products?.sortedWith(ProductRankComparator(2, rankMap))
                    }
                    sortedProductDetails.forEach { entry ->
                        if (hasFreeTrialPhase(entry.value)) {
                            // De-duplicates offers by productId.
                            if (offerProducts.isEmpty() || !offerProducts.any { product -> product.productId == entry.value.productId }) {
                                offerProducts.add(entry.value)
                            }
                        } else {
                            filteredProducts.add(entry.value)
                        }
                    }

                    // 去掉 productId 中包含其他商品 productId 的商品
                    filteredProducts.filter { product1 ->
                        !filteredProducts.any { product2 -> product1 != product2 && product1.productId.contains(product2.productId) }
                    }.also { productList.addAll(it) }

                    // The layout manager and adapter are reattached on every successful result.
                    binding.productList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                    binding.productList.adapter = adapterDelegate
                    // The initial selection is the first plain product after sort key 13. Passing
                    // false to updateProductList keeps index 0 and skips the trial-based default.
                    // With no plain products, the page reports a load failure even if offers
                    // exist.
                    if (productList.isNotEmpty()) {
                        productList.sortWith(SortKeyCallback(13))
                        selectedProduct = productList[0]
                        bindProductPrice(binding.notesText, selectedProduct)
                        updateProductList(INITIAL_INDEX, false)
                    } else {
                        viewModel.setLoadFailed()
                    }

                    val hasIntoMainPage = getPreference(this.getDataStore2(), "has_into_main_page", false)
                    if (!hasIntoMainPage && viewModel.productInfo != null) {
                        // The flag is set before the query starts, so the next onOrderResult call
                        // is routed to the retained-product branch.
                        isRetainingDialog = true
                        startSubsConnect(listOf(viewModel.productInfo!!.productId), false)
                    }
                } else {
                    Logger2.log("SubscribeWithGiftPageActivity", "onGetSkuDetials failed $productType")
                    viewModel.setLoadFailed()
                }
            }
        }
    }

    override fun onPurchasesUpdated(purchases: List<*>?, cancelled: Boolean) {}

    override fun onSubscriptionChanged(
        productType: ProductType?, productId: String?, currentNumber: String?, isSubscribe: Boolean
    ) {
        super.onSubscriptionChanged(productType, productId, currentNumber, isSubscribe)
        // The user's current number is replaced only when a non-empty number was passed to this
        // page.
        subNum?.let {
            if (!it.isNullOrEmpty()) {
                BaseApplication.getInstance().user.currentNumber = subNum
            }
        }
        putPreference(this.getDataStore2(), "after_sub", false)

        lifecycleScope.launch { fetchUserAssetsForGiftPage(this@SubscribeWithGiftPageActivity) }

        // Yearly plans open the gift success page, and any other plan opens the sub-and-credit
        // completion page. The activity finishes only when a product was selected. The loading
        // dialog is dismissed in either case.
        selectedProduct?.let { product ->
            val period = SubscriptionViewHelper.billingPeriod(product)
            if (period == "P1Y") {
                startActivity(Intent(this@SubscribeWithGiftPageActivity, SubscribeWithGiftSuccessActivity::class.java))
            } else {
                load(ISubModule::class.java).toSubAndCreditCompletePage(baseContext, "", "")
            }
            finish()
        }

        loading?.dismiss()
    }
}
