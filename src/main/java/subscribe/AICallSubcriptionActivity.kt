/*
 * Runs the AI-call subscription page. onCreate wires the views and launches loadProducts, which
 * takes the ProductInfoHolder cache or fetches the list from commonService, keeps the "callPlan"
 * ids and hands them to startSubsConnect. The product details come back later through
 * onOrderResult, which sorts them, splits them into paidProducts and trialProducts, fills
 * displayProducts, builds the SubscribeAdapter2 list and sets selectedProduct. The price notes,
 * click handlers and result events all read that shared selection. Any empty or failing step calls
 * setContentVisible(false), and onSubscriptionChanged opens a completion page and finishes.
 */
package subscribe

import app.subscribe.SubscribeAdapter2
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.ProductConfigReq
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.GsonUtils
import app.util.d
import app.util.setTransparentSystemBars
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import app.subscribe.flow.AICallSubscriptionHandler
import app.subscribe.flow.AICallSubscriptionClickListener
import com.android.billingclient.api.ProductDetails
import app.billing.purchase.ProductType
import app.ui.binding3.AICallBinding
import sorting.SortKeyCallback
import app.analytics.EventRouter
import app.order.OrderCredentials
import app.billing.ProductInfoHolder
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * AI内桥电话订阅页，支持高/低价套餐展示，销售、试用与权益信息，适配无网状态
 */
@AndroidEntryPoint
class AICallSubcriptionActivity : Hilt_AICallSubcriptionActivity<AINumberSubVm, AICallBinding>() {

    // 无网络提示区与内容区
    private var noNetLayout: ConstraintLayout? = null
    /**
     * Paired with noNetLayout: setContentVisible dereferences both with !!, so onCreate must bind
     * them before loadProducts or onOrderResult run.
     */
    private var hasNetLayout: ConstraintLayout? = null
    // 试用提示文本
    var notesText: TextView? = null
    // 低价套餐专属背景图
    private var rootBg: ImageView? = null

    /**
     * Filled by loadProducts from products whose type is "callPlan" and passed to
     * startSubsConnect; if it is empty after filling, the page is reported as failed.
     */
    private val callPlanIds = mutableListOf<String>()

    // 试用类商品列表与付费类商品列表
    private var trialProducts: MutableList<ProductDetails> = mutableListOf()
    /**
     * Rebuilt on each onOrderResult: it keeps only details with no zero-priced pricing phase among
     * those scanned, and it is narrowed again into displayProducts.
     */
    var paidProducts: MutableList<ProductDetails> = mutableListOf()
    /**
     * Backing list of the adapter; the selection callbacks are handed the product, whose place in
     * this list is selectedIndex.
     */
    private var displayProducts: ArrayList<ProductDetails> = arrayListOf()
    /**
     * This single instance is assigned to productRecycler each time onOrderResult receives
     * details.
     */
    private val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

    // 当前选中索引及商品详情
    var selectedIndex = 0
    /**
     * Product whose price is bound into notesText. The first sorted entry sets it in
     * onOrderResult, and the adapter callbacks change it later; it is null until details arrive,
     * so the terms and privacy clicks do nothing before then.
     */
    var selectedProduct: ProductDetails? = null

    /**
     * Assigned by DataBindingUtil in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AICallBinding

    // 当前用户信息
    private val userInfo = BaseApplication.getInstance().user

    /**
     * Views can only be found after setContentView, and setContentVisible relies on the layouts
     * bound here. loadProducts runs in lifecycleScope, so it is cancelled when the activity is
     * destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentSystemBars()
        binding = DataBindingUtil.setContentView(this, R.layout.subscribe_call)
        pageName = "CallSubPage"
        // A missing extra becomes "Unknown", which is the value sent as "from" in the
        // apPayPageShow event below.
        from = intent?.getStringExtra("from") ?: "Unknown"
        displayCode = 0
        noNetLayout = findViewById(R.id.no_net)
        rootBg = findViewById<ImageView>(R.id.rootBg)
        hasNetLayout = findViewById(R.id.has_net)
        notesText = findViewById(R.id.notes_txt)
        // 购买协议
        findViewById<TextView>(R.id.txt_terms).setOnClickListener {
            // The terms and privacy taps both re-render the price notes for the current selection,
            // and they do nothing before a product is selected.
            if (selectedProduct != null) {
                bindProductPrice(notesText, selectedProduct)
            }
        }
        // 隐私政策
        findViewById<TextView>(R.id.txt_privacy).setOnClickListener {
            if (selectedProduct != null) {
                bindProductPrice(notesText, selectedProduct)
            }
        }
        // 无网絡重试
        findViewById<TextView>(R.id.txt_retry).setOnClickListener {
            // Retry runs the whole loadProducts again, and it reads the ProductInfoHolder cache
            // first if an earlier run filled it.
            lifecycleScope.launch {
                loadProducts(this@AICallSubcriptionActivity)
            }
        }
        // 恢复已購買項
        findViewById<TextView>(R.id.txt_restore).setOnClickListener {
            AICallSubscriptionClickListener(this, 3).onClick(it)
        }
        lifecycleScope.launch {
            loadProducts(this@AICallSubcriptionActivity)
        }
        // 低價套餐專屬圖標變色
        if (userInfo.useLowPricePackage()) {
            rootBg?.setImageResource(R.drawable.img_aicall_low_price)
            findViewById<ImageView>(R.id.view0).setImageResource(R.drawable.icon_white_tick)
            findViewById<ImageView>(R.id.view1).setImageResource(R.drawable.icon_white_tick)
            findViewById<ImageView>(R.id.view2).setImageResource(R.drawable.icon_white_tick)
            findViewById<ImageView>(R.id.view3).setImageResource(R.drawable.icon_white_tick)
            findViewById<View>(R.id.fitLow).visibility = View.VISIBLE
            findViewById<TextView>(R.id.title).run {
                setText(R.string.unlock_all_features)
                setTextColor(getColor(R.color.main))
            }
            findViewById<TextView>(R.id.continueHint).run {
                text = this@AICallSubcriptionActivity.getString(R.string.subscription_low_auto_renews)
                visibility = View.VISIBLE
            }
        }
        findViewById<ImageView>(R.id.close_img)?.setOnClickListener {
            AICallSubscriptionClickListener(this, 4).onClick(it)
        }
        findViewById<TextView>(R.id.txt_continue).setOnClickListener {
            // With the switch checked, this tap leaves trial mode without buying. For example,
            // updateTrialUi(true) sets isChecked to false, the change listener fires
            // updateTrialUi(true) again, and that second call sets false again with no change, so
            // the chain stops.
            if (binding.trialSwitch.isChecked) {
                updateTrialUi(true)
            } else {
                lifecycleScope.launch {
                    AICallSubscriptionClickListener(this@AICallSubcriptionActivity, 5).onClick(null)
                }
            }
        }
        // When the switch is checked, updateTrialUi(false) runs and sets isChecked back to true;
        // because the state is unchanged, the listener does not fire again.
        binding.trialSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            updateTrialUi(!isChecked)
        }

        EventRouter.instance.trackSimpleEvent(
            "apPayPageShow",
            mapOf(
                "pageName" to pageName,
                "from" to from,
                "displayCode" to displayCode,
                "test" to ProductInfoHolder.getGrayScaleType2()
            )
        )

    }

    /**
     * show = true gives the paid mode: the ai_call_title title, the btn_continue label, trialTip
     * shown, the paid and trial layouts hidden, noTrialLayout shown and the switch off; show =
     * false is the reverse with start_free_trial. The switch always ends at !show, which keeps it
     * in step with its listener.
     */
    fun updateTrialUi(show: Boolean) {
        binding.apply {
            titleText.text = getString(if (show) R.string.ai_call_title else R.string.ai_call_title_ft)
            actionButton.text = getString(if (show) R.string.btn_continue else R.string.start_free_trial)
            trialTip.isVisible = show
            paidLayout.isVisible = !show
            trialLayout.isVisible = !show
            noTrialLayout.isGone = show
            trialSwitch.isChecked = !show
        }
    }

    /**
     * 购买流程启动回调
     */
    override fun onPurchaseStarted(
        productType: ProductType?,
        code: Int,
        msg: String?,
        purchaseCode: Int,
        products: OrderCredentials?,
        confirm: Boolean,
    ) {
        // The base handling runs first; the event then logs res 0 with the selected product id,
        // which is null if nothing is selected yet.
        super.onPurchaseStarted(
            productType,
            code,
            msg,
            purchaseCode,
            products,
            confirm
        )
        EventRouter.instance.trackSimpleEvent(
            "sub_call_buy_res",
            mapOf(
                "res" to 0,
                "productId" to selectedProduct?.productId,
                "test" to ProductInfoHolder.getGrayScaleType2()
            )
        )
    }

    /**
     * The body is empty with no super call, so any base-class handling of this callback does not
     * run for this page.
     */
    override fun onPurchasesUpdated(purchases: List<*>?, confirm: Boolean) {
    }

    /**
     * 商品信息查询回调，处理试用与价格展示
     */
    override fun onOrderResult(
        productType: ProductType,
        productInfos: LinkedHashMap<String, ProductDetails>?,
        code: Int,
        result: String
    ) {
        // The loading dialog is dismissed for both outcomes, whether or not details came back.
        loading?.dismiss()
        if (!productInfos.isNullOrEmpty()) {
            setContentVisible(true)
            // 排序并区分试用与付费商品组
            val info = ArrayList(productInfos.entries)
            var freeTrailProduct = false
            trialProducts.clear()
            paidProducts.clear()
            Collections.sort(info, SortKeyCallback(2))
            // Each detail is first added to paidProducts and then removed if a scanned phase costs
            // zero, and every detail ends in trialProducts. Example: A and B both have a first
            // phase of P1M. A is stored; while B is scanned, its P1M phase matches A, so A is
            // removed and B added. As a result, trialProducts keeps the last product for each
            // billing period.
            info.forEach { (id, detail) ->
                var mag = false
                paidProducts.add(detail)
                // Every detail must have subscriptionOfferDetails, because a null value throws
                // NullPointerException here.
                for (offerDetail in detail.subscriptionOfferDetails!!) {
                    for (pricingPhase in offerDetail.pricingPhases.pricingPhaseList) {
                        // 付费商品中过滤含试用的项
                        if (pricingPhase.priceAmountMicros == 0L) {
                            if (paidProducts.contains(detail)) {
                                paidProducts.remove(detail)
                            }
                            if (!freeTrailProduct) {
                                freeTrailProduct = true
                                binding.freeTrialTip.isVisible = true
                            }
                        }
                        // 去重并过滤含试用的商品
                        val existingPair = trialProducts.find {
                            // Each stored trial product must have at least one offer with at least
                            // one phase for this lookup to work.
                            it.subscriptionOfferDetails?.get(0)!!.pricingPhases.pricingPhaseList[0].billingPeriod == pricingPhase.billingPeriod
                        }
                        if (existingPair != null) {
                            trialProducts.remove(existingPair)
                            mag = true
                            break
                        }
                    }
                    // 已找到重复项或已出现试用时不再检查其余方案
                    if (mag || freeTrailProduct) {
                        break
                    }
                }
                trialProducts.add(detail)
            }
            displayProducts.clear()
            // A paid product is dropped if its id contains another paid id, compared
            // case-sensitively. For example, with "call_month" and "call_month_v2", only
            // "call_month" is shown.
            val filterProducts = paidProducts.filter { detail ->
                paidProducts.none { it != detail && detail.productId.contains(it.productId, false) }
            }
            displayProducts.addAll(filterProducts)
            // 设置商品列表及价格展示
            binding.productRecycler.layoutManager = layoutManager
            if (displayProducts.isNotEmpty()) {
                EventRouter.instance.trackSimpleEvent(
                    "sub_call_page_show",
                    mapOf(
                        "res" to 1,
                        "style" to if (userInfo.useLowPricePackage()) "low" else "origin",
                        "test" to ProductInfoHolder.getGrayScaleType2()
                    )
                )
                // The initial selection comes from the sorted info list, which includes trial
                // products, before any adapter click.
                selectedProduct = info[0].value
                bindProductPrice(notesText, selectedProduct)
                // The first callback finds the clicked item in displayProducts and re-renders the
                // notes; the second re-derives the index of the current selection. Both need the
                // product to be in displayProducts, because indexOf returns -1 otherwise and the
                // lookup then throws.
                val adapter = SubscribeAdapter2(
                    displayProducts,
                    this@AICallSubcriptionActivity,
                    false,
                    true,
                    {
                        selectedIndex = displayProducts.indexOf(it as ProductDetails)
                        selectedProduct = displayProducts[selectedIndex]
                        // takeIf only serves to run the block when notesText is non-null; its
                        // result is discarded.
                        notesText?.takeIf {
                            selectedProduct?.let { product -> bindProductPrice(it, product) }
                            return@takeIf true
                        }
                    },
                    {
                        selectedIndex = displayProducts.indexOf(selectedProduct)
                        selectedProduct = displayProducts[selectedIndex]
                        notesText?.takeIf {
                            selectedProduct?.let { product -> bindProductPrice(it, product) }
                            return@takeIf true
                        }
                    },
                    {
                    },
                    0
                )
                binding.productRecycler.adapter = adapter
            } else {
                // If filtering removes every product, the page stays visible with no list, and res
                // 0 is logged.
                EventRouter.instance.trackSimpleEvent(
                    "sub_call_page_show",
                    mapOf(
                        "res" to 0,
                        "style" to if (userInfo.useLowPricePackage()) "low" else "origin",
                        "test" to ProductInfoHolder.getGrayScaleType2()
                    )
                )
            }
        } else {
            // Null or empty details show the no-network layout; the failure is reported with the
            // product type, code and result.
            setContentVisible(false)
            reportProductFailedFromGp(productType, code, result)
        }
    }

    companion object {
        const val TAG = "tagApSubAICallActivity"

        /** Opens this page from [context]; [from] names the page or feature that opened it. */
        @JvmStatic
        fun start(context: android.content.Context, from: String?) {
            // The from value travels as the "from" extra, which onCreate reads with "Unknown" as
            // the fallback.
            val intent = android.content.Intent(context, AICallSubcriptionActivity::class.java)
            intent.putExtra("from", from)
            if (context !is android.app.Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        /**
         * 加载商品列表，从本地或服务器获取，上报异常
         */
        suspend fun loadProducts(activity: AICallSubcriptionActivity) {
            val userInfo = activity.userInfo
            try {
                // toList copies the cached list, so later changes to ProductInfoHolder.productList
                // do not change activity.products.
                activity.products = ProductInfoHolder.productList.toList()
                if (activity.products.isNullOrEmpty()) {
                    val productConfigReq = ProductConfigReq(
                        aiToken = userInfo.aiToken ?: "",
                        isoCcLevel = if (userInfo.useLowPricePackage()) 3 else 0,
                        campaign = BaseApplication.getInstance().adCompaign
                    )
                    val productListBaseRes = activity.commonService.getProductList(productConfigReq)
                    if (productListBaseRes.isSuccess) {
                        if (!productListBaseRes.data.isNullOrEmpty()) {
                            activity.products = productListBaseRes.data
                            productListBaseRes.data?.let { ProductInfoHolder.productList = it.toMutableList() }
                        } else {
                            activity.reportProductFailedFromServer(ProductType.SUBS, productListBaseRes.errorCode, GsonUtils.toJson(productListBaseRes), "empty", "", "productList")
                        }
                    } else {
                        activity.reportProductFailedFromServer(ProductType.SUBS, productListBaseRes.errorCode, GsonUtils.toJson(productListBaseRes), "server", "", "productList")
                    }
                }
                "tagApSubAICallActivity" d activity.products.toString()
                // This is reached after a server failure or an empty reply has already been
                // reported; only the no-network layout is shown then.
                if (activity.products.isNullOrEmpty()) {
                    activity.setContentVisible(false)
                    return
                }
                // call套餐筛选
                val callPlans = activity.products!!.filter { it.type == "callPlan" }
                activity.callPlanIds.addAll(callPlans.map { it.productId })
                if (activity.callPlanIds.isEmpty()) {
                    "tagApSubAICallActivity" d "init data product is empty"
                    activity.setContentVisible(false)
                    activity.reportProductFailedFromServer(
                        ProductType.SUBS,
                        -1,
                        "call plan empty",
                        "planTypeEmpty",
                        "",
                        "productList"
                    )
                } else {
                    // 请求商品详情
                    activity.startSubsConnect(activity.callPlanIds, true)
                    activity.setContentVisible(true)
                }
            } catch (e: Exception) {
                "tagApSubAICallActivity" d e.message.toString()
                activity.setContentVisible(false)
                activity.reportProductFailedFromServer(
                    ProductType.SUBS,
                    -1,
                    e.message,
                    "exception",
                    "",
                    "productList"
                )
                e.printStackTrace()
            }
        }
    }

    /**
     * 控制无网络提示区与内容区显示
     */
    private fun setContentVisible(visible: Boolean) {
        // Exactly one of the two layouts is visible after each call. Both views come from
        // onCreate, so calling this earlier throws.
        if (visible) {
            hasNetLayout!!.visibility = View.VISIBLE
            noNetLayout!!.visibility = View.GONE
        } else {
            hasNetLayout!!.visibility = View.GONE
            noNetLayout!!.visibility = View.VISIBLE
        }
    }

    /**
     * 购买结果处理，打开完成页，触发埋点并结束页面
     */
    override fun onSubscriptionChanged(
        productType: ProductType?,
        payPlatform: String?,
        orderSource: String?,
        isSucc: Boolean
    ) {
        // The user-info refresh is launched and not awaited, so the completion page opens and this
        // page finishes right away.
        super.onSubscriptionChanged(productType, payPlatform, orderSource, isSucc)
        lifecycleScope.launch {
            refreshAICallUserInfo(this@AICallSubcriptionActivity)
        }
        // The completion page opened here is AISubAndCreditCompleteActivity, passed an empty
        // string.
        AISubAndCreditCompleteActivity.start(this, "")
        EventRouter.instance.trackSimpleEvent(
            "sub_call_buy_res",
            mapOf(
                "res" to 1,
                "productId" to selectedProduct?.productId,
                "test" to ProductInfoHolder.getGrayScaleType2()
            )
        )
        // Finishing after the next page starts removes this page from the back stack.
        finish()
    }
}
