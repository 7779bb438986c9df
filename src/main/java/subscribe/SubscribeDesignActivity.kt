/*
 * Shows a subscription page that picks at most two products from the billing results: the
 * free-trial product with the longest period and the paid product with the longest period. A
 * switch row lets the user move between them. initViews attaches click listeners with indices 0 to
 * 2 and pins the subscribe button near the bottom of the screen. onProductDetailsReceived fills
 * selectedProducts, decides whether the switch row is shown, and passes a default product to
 * updateProductPrice. updateProductPrice rewrites the price texts, the switch icon and the trial
 * due date, then calls selectProduct. The back key and purchase updates both simulate a tap on
 * restoreText.
 */
package subscribe

import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.CommonEmptySubscribeViewModel
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import billing.BaseSubscribeActivity2
import com.aiphone.secondphonenumber.R
import com.android.billingclient.api.ProductDetails
import app.ui.binding3.SubscribeBottomBindingBase
import app.subscribe.flow.SubscribeDesignClickListener
import app.order.CreateOrderParams
import app.logging2.Logger2
import app.util.SubscriptionViewHelper
import app.util.getScreenHeight
import app.util.getStringRes
import app.util.intDpToPx
import app.util.visibilityOf
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The layout ID and subscribe type 19 are handed to BaseSubscribeActivity2 through the overrides
 * below.
 */
class SubscribeDesignActivity : BaseSubscribeActivity2() {

    companion object {
        /** Opens this page from [context]. */
        @JvmStatic
        fun start(context: android.content.Context) {
            val intent = android.content.Intent(context, SubscribeDesignActivity::class.java)
            // A context that is not an Activity has no task to start into, so the new-task flag is
            // added only in that case.
            if (context !is android.app.Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

    }
    // 获取入口布局文件ID
    override fun getLayoutId(): Int = R.layout.layout_subscribe_design_activity

    // 获取订阅业务类型常量
    override fun getSubscribeType(): Int = 19

    /**
     * Holds the picked products in order, the free-trial pick first and then the paid pick. It is
     * a plain Java field, and this class only ever appends to it.
     */
    @JvmField
    val selectedProducts = ArrayList<ProductDetails?>()
    /**
     * True only when two or more products were picked and at least one of them has a zero-priced
     * first phase.
     */
    private var hasFreeTrial = false
    private val viewModel: CommonEmptySubscribeViewModel by viewModels()

    override fun initViews(viewBinding: ViewDataBinding) {
        val binding = viewBinding as SubscribeBottomBindingBase
        (getBinding() as SubscribeBottomBindingBase).restoreText.setOnClickListener(
            SubscribeDesignClickListener(this, 0)
        )
        (getBinding() as SubscribeBottomBindingBase).contentLayout.setOnClickListener(
            SubscribeDesignClickListener(this, 1)
        )
        (getBinding() as SubscribeBottomBindingBase).subscribeButton.setOnClickListener(
            SubscribeDesignClickListener(this, 2)
        )

        //订阅按钮位置调整：screenHeight - 52 - 50
        val screenHeight = getScreenHeight(this)
        val bottomMargin = intDpToPx(this, 52)
        val topMargin = intDpToPx(this, 50)
        // Worked example: a 2000 px screen at density 3 gives 52 dp = 156 px and 50 dp = 150 px,
        // so the button's top margin is 1694 px.
        val positionY = screenHeight - bottomMargin - topMargin

        // 通过 ConstraintLayout 设置绝对位置：控制 Button 距离顶部的距离
        val lp = binding.subscribeButton.layoutParams as ConstraintLayout.LayoutParams
        // This margin places the button measured from the top only if the layout constrains the
        // button's top edge to that anchor.
        lp.topMargin = positionY
        binding.subscribeButton.layoutParams = lp
    }

    override fun onProductDetailsReceived(productType: String, productDetails: Map<String, ProductDetails?>) {
        Logger2.log(
            "tagApSubAINumberActivity", "onGetProductDetails: $productType, $productDetails"
        )

        // 免费试用商品与付费商品中各选出周期最长的一个
        val candidateDetails = productDetails.values
        // A product counts as a free trial when the first pricing phase of its first offer costs 0
        // micros. Null entries are excluded, and a product with no subscription offers throws at
        // the !!.
        val freeTrialDetails = candidateDetails.filter { itemDetail ->
            if (itemDetail == null) return@filter false
            val offerDetails = itemDetail.subscriptionOfferDetails?.get(0)!!
            val pricingPhase = offerDetails.pricingPhases.pricingPhaseList[0]
            pricingPhase.priceAmountMicros == 0L
        }
        if (freeTrialDetails.size > 1) {
            // With several trial products, the one whose parsed billing period is largest wins. An
            // unparseable period counts as 0, and on a tie maxBy keeps the first product.
            selectedProducts.add(freeTrialDetails.maxBy { SubscriptionViewHelper.basePhase(it)!!.billingPeriod.let { period -> SubscriptionViewHelper.parsePeriodDays(period) } ?: 0 })
        } else if (freeTrialDetails.size == 1) {
            selectedProducts.add(freeTrialDetails.last())
        }
        // This is the complement of the filter above, with one difference: null entries count as
        // non-trial, so they pass this filter.
        val nonFreeTrialDetails = productDetails.values.filter { itemDetail ->
            val isFreeTrial = if (itemDetail != null) {
                val offerDetails = itemDetail.subscriptionOfferDetails?.get(0)!!
                val pricingPhase = offerDetails.pricingPhases.pricingPhaseList[0]
                pricingPhase.priceAmountMicros == 0L
            } else {
                false
            }
            !isFreeTrial
        }
        if (nonFreeTrialDetails.size > 1) {
            // Applies the same longest-period rule as for trial products, so at most one paid
            // product is added.
            selectedProducts.add(nonFreeTrialDetails.maxBy { SubscriptionViewHelper.basePhase(it)!!.billingPeriod.let { period -> SubscriptionViewHelper.parsePeriodDays(period) } ?: 0 })
        } else if (nonFreeTrialDetails.size == 1) {
            selectedProducts.add(nonFreeTrialDetails.last())
        }
        // This list ends up empty only when no product details arrived at all. In that case the
        // view model shows an error and no price is rendered.
        if (selectedProducts.isEmpty()) {
            Logger2.log("tagApSubAINumberActivity", "onGetProductDetails: No valid product details found")
            viewModel.showError()
            return
        }
        // 仅当选出多个商品且其中含免费试用商品时显示开关
        hasFreeTrial = selectedProducts.size > 1 && selectedProducts.any { itemDetail ->
            if (itemDetail == null) return@any false
            val offerDetails = itemDetail.subscriptionOfferDetails?.get(0)!!
            offerDetails.pricingPhases.pricingPhaseList[0].priceAmountMicros == 0L
        }
        (getBinding() as SubscribeBottomBindingBase).contentLayout.visibility = visibilityOf(hasFreeTrial)

        // Looks in productInfoList for the entries that match the picked IDs and takes the first
        // one flagged defaultMeal == 1. Without such an entry the fallback is the last picked
        // product, which is the paid one whenever a paid one exists.
        val pricingProductInfo = productInfoList.filter { info ->
            selectedProducts.map { it!!.productId }.contains(info.productId)
        }.firstOrNull { it.defaultMeal == 1 }
        val defaultProductDetail = if (pricingProductInfo != null) {
            val productId = pricingProductInfo.productId
            if (productId != null) {
                selectedProducts.find { it!!.productId == productId } ?: selectedProducts.last()
            } else {
                selectedProducts.last()
            }
        } else {
            selectedProducts.last()
        }
        updateProductPrice(defaultProductDetail)
    }

    /**
     * Runs after the base handling. It binds the product to bottomView together with the credit
     * number of its productInfoList entry, or null when no entry matches.
     */
    override fun handler(productDetail: ProductDetails?) {
        super.handler(productDetail)
        if (productDetail != null) {
            // 绑定商品及对应的积分数
            val creditNum = productInfoList.firstOrNull {
                it.productId == productDetail.productId
            }?.creditNum ?: null
            (getBinding() as SubscribeBottomBindingBase).bottomView.bind(productDetail, creditNum)
        }
    }

    override fun onUpdate(
        orderID: String?,
        signatureData: String?,
        purchaseData: String?,
        isAcknowledge: Boolean
    ) {
        // After the base class processes the purchase, this simulates a tap on restoreText, the
        // listener with index 0.
        super.onUpdate(orderID, signatureData, purchaseData, isAcknowledge)
        (getBinding() as SubscribeBottomBindingBase).restoreText.performClick()
    }

    /**
     * Chooses one of three layouts: trial days followed by the base price, an introductory paid
     * price followed by the base price, or the base price alone.
     */
    fun updateProductPrice(productDetail: ProductDetails?) {
        if (SubscriptionViewHelper.isFreeTrial(productDetail)) {
            val days = SubscriptionViewHelper.freeTrialDays(productDetail)
            val priceText = getString(R.string.free_days, days)
            val base = SubscriptionViewHelper.basePhase(productDetail)
            val price = base?.let { phase ->
                String.format(
                    getStringRes(R.string.ft_then),
                    phase.formattedPrice,
                    SubscriptionViewHelper.periodLabel(phase.billingPeriod)
                )
            } ?: ""
            ((getBinding() as SubscribeBottomBindingBase).originalPriceText).text = priceText
            ((getBinding() as SubscribeBottomBindingBase).featureText2).text = price
        } else if (SubscriptionViewHelper.hasPaidPhase(productDetail)) {
            // Runs only when a first paid phase is found. If none is found, the texts keep their
            // previous values.
            SubscriptionViewHelper.firstPaidPhase(productDetail)?.let { p ->
                val introPrice = String.format(
                    getStringRes(R.string.price_for_period),
                    p.formattedPrice,
                    SubscriptionViewHelper.periodLabelWithOne(p.billingPeriod)
                )
                val base = SubscriptionViewHelper.basePhase(productDetail)
                val bp = base?.let { phase ->
                    String.format(
                        getStringRes(R.string.ft_then),
                        phase.formattedPrice,
                        SubscriptionViewHelper.periodLabel(phase.billingPeriod)
                    )
                } ?: ""
                ((getBinding() as SubscribeBottomBindingBase).originalPriceText).text = introPrice
                ((getBinding() as SubscribeBottomBindingBase).featureText2).text = bp
            }
        } else {
            // Shows the base price in the form "price / period" and clears the second feature
            // line.
            SubscriptionViewHelper.basePhase(productDetail)?.let { phase ->
                SubscriptionViewHelper.periodLabelWithOne(phase.billingPeriod)
                (getBinding() as SubscribeBottomBindingBase).originalPriceText.text =
                    "${phase.formattedPrice} / ${SubscriptionViewHelper.periodLabelWithOne(phase.billingPeriod)}"
                ((getBinding() as SubscribeBottomBindingBase).featureText2).text = ""
            }
        }
        // The switch state is derived from the shown product rather than stored separately, so
        // showing the trial product turns the switch on.
        val isOpen = SubscriptionViewHelper.isFreeTrial(productDetail)
        (getBinding() as SubscribeBottomBindingBase).contentLayout.isSelected = isOpen
        (getBinding() as SubscribeBottomBindingBase).iconView.setImageResource(
            if (isOpen) {
                R.drawable.icon_switch_open
            } else {
                R.drawable.icon_switch_close
            }
        )
        val splitText = if (isOpen) {
            getStringRes(R.string.ai_call_title_ft)
        } else {
            getStringRes(R.string.ai_call_title)
        }
        (getBinding() as SubscribeBottomBindingBase).priceText.text = splitText
        (getBinding() as SubscribeBottomBindingBase).priceText.setTextColor(if (isOpen) Color.parseColor("#00CABF") else Color.WHITE)

        if (isOpen) {
            (getBinding() as SubscribeBottomBindingBase).featureText1.text =
                getString(R.string.free_days, SubscriptionViewHelper.freeTrialDays(productDetail))
            // The due date is today plus the trial days, in the long date format of the default
            // locale. Example: a 7-day trial started on the 1st shows the 8th.
            val currentDate =
                DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())
                    .format(
                        Calendar.getInstance().apply {
                            add(
                                Calendar.DAY_OF_YEAR,
                                SubscriptionViewHelper.freeTrialDays(productDetail)
                            )
                        }.time
                    )
            ((getBinding() as SubscribeBottomBindingBase).trialText).text = getString(R.string.due, currentDate)
            ((getBinding() as SubscribeBottomBindingBase).footerText).text =
                SubscriptionViewHelper.basePhase(productDetail)?.formattedPrice.orEmpty()
            ((getBinding() as SubscribeBottomBindingBase).rootLayout).visibility = View.VISIBLE

        } else {
            ((getBinding() as SubscribeBottomBindingBase).rootLayout).visibility = View.GONE

        }

        // The base class is told about the selection only after every text and icon has been
        // updated.
        selectProduct(productDetail)
    }

    override fun getVM(): BaseViewModel = viewModel

    /**
     * Returns a CreateOrderParams built with its default values.
     */
    fun createAdapter(): CreateOrderParams = CreateOrderParams()

    /**
     * 返回键：改为触发 restoreText 的点击
     */
    override fun onBackPressed() {
        (getBinding() as SubscribeBottomBindingBase).restoreText.performClick()
    }

}
