/*
 * Shows an upgrade page for the user's current subscription: onCreate takes the current product id
 * from the first apPls entry, asks SubscribeUpgradeVM for upgrade candidates, and passes their ids
 * to startSubsConnect. Billing results come back through the overridden callbacks, and every one
 * of them dismisses the shared loading dialog. onOrderResult fills the price text for the current
 * product and, when other products were returned, builds the SubscribeProductAdapter list. A true
 * loadingState, a K0 click or a subscription change ends in openNumberModule, which opens the
 * number manager and finishes.
 */
package renreLor

import ai.braw.common.model.UserInfo
import analytics.EventAnalytics
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.ProductInfoHolder
import com.aiphone.secondphonenumber.R
import com.android.billingclient.api.ProductDetails
import app.common.util.AbstractEncoder
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding3.ProductListBaseBinding2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.plan.PlanItem as UpgradeProductInfoModel
import app.info.INumberModule
import app.order.OrderCredentials
import app.order.MessagingAutoInit as PurchaseData
import app.billing.purchase.ProductType
import sorting.SortKeyCallback
import unnamed.load
import app.logging2.Logger2
import app.util.SubscriptionViewHelper
import app.util.getStringRes
import app.subscribe.upgrade.SubscribeProductAdapter
import ai.braw.common.model.ProductInfo
import utils.toVisibility

/**
 * 新订阅升级页面
 */
@AndroidEntryPoint
class SubscribeUpgradeActivity :
    Hilt_SubscribeUpgradeActivity<SubscribeUpgradeVM, ProductListBaseBinding2>() {

    /**
     * Activity-scoped view model; pageName and from are copied into it in onCreate before any
     * fetch is started.
     */
    val viewModel by viewModels<SubscribeUpgradeVM>()

    private val userInfoDelegate: UserInfo by lazy { CurrentUserGetter() }
    /**
     * Created on first access, which in the shown code happens in onOrderResult after periodText
     * is set, so the adapter keeps the period text of that first result; a row selection stores
     * the item in upgradeItem.
     */
    private val adapterDelegate: SubscribeProductAdapter? by lazy { SubscribeProductAdapter(periodText ?: "") { item -> upgradeItem = item as UpgradeProductInfoModel? } }
    /**
     * Set in onCreate from the first plan's apProdId, or empty when there is none; onOrderResult
     * uses it as the key into the queried details map.
     */
    lateinit var currentSubProductID: String
    var upgradeItem: UpgradeProductInfoModel? = null
    var periodText: String? = null
    /**
     * When set, onSubscriptionChanged runs it instead of openNumberModule.
     */
    var pendingAction: Runnable? = null

    lateinit var binding: ProductListBaseBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.layout_subscribe_update_activity
        )
        setPageName("UpgradeSubPage")
        setFrom(intent?.getStringExtra("from") ?: "Unknown")

        viewModel.pageName = pageName
        viewModel.from = from

        // An empty or null candidate list sets loadingState to true, which shows the error view
        // and leaves the page; otherwise loadingState goes false and only the product ids are sent
        // to startSubsConnect with false.
        viewModel.upgradeResult.observe(this) { result -> val value = (result as List<ProductInfo>?).orEmpty()
            loading?.show()
            if (value.isEmpty()) {
                viewModel.loadingState.value = true
            } else {
                viewModel.loadingState.value = false
                startSubsConnect(
                    value.map { info -> info.productId },
                    false
                )
            }
        }
        // Whichever value arrives, K0 is hidden; true also shows the error view P0 and after 1.5 s
        // the page hands off to the number module and finishes.
        viewModel.loadingState.observe(this) { value ->
            lifecycleScope.launch(Dispatchers.Main) {
                // value == true -> error state
                if (value) {
                    binding.P0.visibility = View.VISIBLE
                } else {
                    binding.P0.visibility = View.GONE
                }
                binding.K0.visibility = View.GONE
                if (value) {
                    delay(1500L)
                    openNumberModule()
                }
            }
        }

        // With no plan id the activity logs and finishes, but the page-show event below is still
        // tracked because finish() does not return from onCreate.
        currentSubProductID =
            userInfoDelegate.apPls.firstOrNull()?.apProdId ?: ""

        if (currentSubProductID.isEmpty()) {
            Logger2.log(
                "tagApSubUpdateActivity",
                "No subscription items are currently available"
            )
            finish()
        } else {
            loading?.show()
            // The candidates requested here arrive later through the upgradeResult observer set up
            // above.
            viewModel.fetchUpgradeList(2, currentSubProductID)
            // K0 and N0 send the same apPayBtnClick event, told apart by irBtn 0 or 1; K0 then
            // leaves for the number module, while N0 opens UpgradeFragmentDialog with this
            // activity.
            binding.K0.setOnClickListener {
                EventAnalytics.trackSimpleEventAp(
                    "apPayBtnClick", mapOf(
                        "pageName" to pageName,
                        "from" to from,
                        "displayCode" to displayCode,
                        "irBtn" to 0,
                        "test" to ProductInfoHolder.getGrayScaleType2()
                    )
                )
                openNumberModule()
            }
            binding.N0.setOnClickListener {
                EventAnalytics.trackSimpleEventAp(
                    "apPayBtnClick", mapOf(
                        "pageName" to pageName,
                        "from" to from,
                        "displayCode" to displayCode,
                        "irBtn" to 1,
                        "test" to ProductInfoHolder.getGrayScaleType2()
                    )
                )
                UpgradeFragmentDialog.newInstance(
                    viewModel.from,
                    this
                ).show(supportFragmentManager)
            }
        }
        EventAnalytics.trackSimpleEventAp(
            "apPayPageShow", mapOf(
                "pageName" to pageName,
                "from" to from,
                "displayCode" to displayCode,
                "test" to ProductInfoHolder.getGrayScaleType2()
            )
        )
    }

    override fun onPurchaseError(type: ProductType?, productId: String, errorCode: Int, msg: String?) {
        super.onPurchaseError(type, productId, errorCode, msg)
        loading?.dismiss()
    }

    override fun onProductQueried(
        type: ProductType?,
        productId: String,
        queriedDetails: String?
    ) {
        super.onProductQueried(type, productId, queriedDetails)
        loading?.dismiss()
    }

    /**
     * Unlike the other callbacks it does not call super; it only dismisses loading.
     */
    override fun onPurchasesUpdated(purchases: List<*>?, needReload: Boolean) {
        loading?.dismiss()
    }

    override fun onPurchaseUpdated(
        type: ProductType?,
        purchaseState: Int,
        errorMsg: String?,
        purchaseData: PurchaseData?
    ) {
        super.onPurchaseUpdated(type, purchaseState, errorMsg, purchaseData)
        loading?.dismiss()
    }

    override fun onPurchaseStarted(
        type: ProductType?,
        purchaseState: Int,
        productId: String?,
        oid: Int,
        credentials: OrderCredentials?,
        needReload: Boolean
    ) {
        super.onPurchaseStarted(type, purchaseState, productId, oid, credentials, needReload)
        loading?.dismiss()
    }

    override fun onPurchaseRestored(type: ProductType?, productId: String) {
        super.onPurchaseRestored(type, productId)
        loading?.dismiss()
    }

    override fun onOrderCreated(
        type: ProductType?,
        productId: String,
        gpa: String,
        oid: Int,
        orderId: String?
    ) {
        super.onOrderCreated(type, productId, gpa, oid, orderId)
        loading?.dismiss()
    }

    override fun onOrderFailed(type: ProductType?, productId: String) {
        super.onOrderFailed(type, productId)
        loading?.dismiss()
    }

    /**
     * Null or empty details show the error state, hide M0 and report onPurchaseError for the
     * current product, passing the purchase state as the error code.
     */
    override fun onOrderResult(
        type: ProductType?,
        skuToDetailsMap: LinkedHashMap<String, ProductDetails>?,
        purchaseState: Int,
        errorMsg: String?
    ) {
        loading?.dismiss()
        if (skuToDetailsMap.isNullOrEmpty()) {
            viewModel.loadingState.value = true
            binding.M0.visibility = View.GONE
            onPurchaseError(type, currentSubProductID, purchaseState, errorMsg)
            return
        }
        binding.M0.visibility = View.VISIBLE
        viewModel.loadingState.value = false

        // Reads the first pricing phase of the first offer of the current product; the !! chain
        // requires the map to hold currentSubProductID with at least one offer.
        val freePlan = skuToDetailsMap[currentSubProductID]!!.subscriptionOfferDetails!!.first()!!
            .pricingPhases.pricingPhaseList.first()
        val billingPeriod: String
        val subInfoPeriod: String
        // a free first phase is followed by the paid phase that is shown instead
        if (freePlan.priceAmountMicros == 0L) {
            // Example: phases [free, then 9.99 over P1M] give billingPeriod as phase 1's formatted
            // price and both period texts from periodName of P1M, so M0 shows the paid price over
            // that period name.
            billingPeriod =
                skuToDetailsMap[currentSubProductID]!!.subscriptionOfferDetails!!.first()!!
                    .pricingPhases.pricingPhaseList[1].formattedPrice
            subInfoPeriod = SubscriptionViewHelper.periodName(
                skuToDetailsMap[currentSubProductID]!!.subscriptionOfferDetails!!.first()!!
                    .pricingPhases.pricingPhaseList[1].billingPeriod
            )
            periodText = SubscriptionViewHelper.periodName(
                skuToDetailsMap[currentSubProductID]!!.subscriptionOfferDetails?.first()!!
                    .pricingPhases.pricingPhaseList[1].billingPeriod
            )
        } else {
            billingPeriod =
                skuToDetailsMap[currentSubProductID]!!.subscriptionOfferDetails!!.first()!!
                    .pricingPhases.pricingPhaseList.first().formattedPrice
            // With a paid first phase the price comes from phase 0, and subInfoPeriod is the
            // second value of parsePeriodDays on its billing period, while periodText still uses
            // periodName.
            subInfoPeriod = AbstractEncoder.parsePeriodDays(
                skuToDetailsMap[currentSubProductID]!!.subscriptionOfferDetails!!.first()!!
                    .pricingPhases.pricingPhaseList.first().billingPeriod
            ).second.toString()
            periodText = SubscriptionViewHelper.periodName(
                skuToDetailsMap[currentSubProductID]!!.subscriptionOfferDetails?.first()!!
                    .pricingPhases.pricingPhaseList[0].billingPeriod
            )
        }
        // A missing apMulPh counts as 1; only a count above 1 picks the plural string.
        val defMulPhCount = userInfoDelegate.apPls.first()!!.apMulPh?.toInt() ?: 1
        val apNumDesc =
            if (defMulPhCount > 1) R.string.numbers.getStringRes() else R.string.number.getStringRes()
        binding.L0.text = skuToDetailsMap[currentSubProductID]!!.name

        val apDesc = "$billingPeriod/$subInfoPeriod"
        binding.M0.text = apDesc
        // If the only queried product is the current one there is nothing to list, so J0 is hidden
        // and the adapter is never touched.
        if (skuToDetailsMap.size == 1 && skuToDetailsMap.values.first().productId == currentSubProductID) {
            if (binding.J0.isVisible) {
                binding.J0.visibility = false.toVisibility()
            }
            return
        }
        binding.J0.visibility = true.toVisibility()
        // Each upgrade candidate is kept only when its details were queried, wrapped with its
        // multiPhone and type, and sorted by SortKeyCallback; the adapter and layout manager are
        // attached after the list is submitted.
        adapterDelegate?.submitList(
            (viewModel.upgradeResult.value as List<ProductInfo>).map { i ->
                val item = skuToDetailsMap.values.find { it.productId == i.productId }
                if (item == null) null else UpgradeProductInfoModel(item, i.multiPhone, i.type)
            }
                .filterNotNull()
                .sortedWith(SortKeyCallback())
        )
        with(binding.O0) {
            adapter = adapterDelegate
            layoutManager = LinearLayoutManager(this@SubscribeUpgradeActivity)
        }
    }

    /**
     * pendingAction, when set, replaces the default move to the number module.
     */
    override fun onSubscriptionChanged(
        type: ProductType?,
        oldId: String?,
        orderId: String?,
        needReload: Boolean
    ) {
        super.onSubscriptionChanged(type, oldId, orderId, needReload)
        loading?.dismiss()
        if (pendingAction != null) {
            pendingAction!!.run()
        } else {
            openNumberModule()
        }
    }

    /**
     * The blacklist check is launched in a new scope and not awaited, so openManageNumbers with
     * baseContext and finish() follow at once without waiting for it.
     */
    fun openNumberModule() {
        CoroutineScope(Dispatchers.Main).launch {
            SubscribeUpgradeFlowLambda.checkUserBlacklist2SupportEntry(this@SubscribeUpgradeActivity)
        }
        load(INumberModule::class.java).openManageNumbers(baseContext)
        finish()
    }

    companion object {
        /** Read by the Java listeners (a constant the shrunk code kept in a local; never used otherwise). */
        const val defaultFlags = 0
        /** Static field the shrunk Java code reads when it touches this class (app/subscribe/upgrade/SubscribeUpgradeClickListener); nothing depends on its value. */
        const val INITIAL_STATE = 0
    }
}
