/*
 * Shows a subscription page with one main plan and, when a second product exists, a second plan,
 * and starts a purchase from the continue button. When products arrive, onProductsLoaded ranks
 * them by the days in each base billing period and picks the preselected plan from productInfos.
 * It then fills the two option containers with names, price text from getPriceDescription and a
 * weekly price note built from getUnitPrice. Taps on either container are checked against
 * currentOptionProductId before selectProduct runs, and the continue button calls createOrder.
 */
package subscribe

import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.CommonEmptySubscribeViewModel
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import billing.BaseSubscribeActivity2
import com.aiphone.secondphonenumber.R
import app.ui.binding3.PaymentPageBaseBinding
import insets.ContentInsetsListener
import app.order.CreateOrderParams
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.android.billingclient.api.ProductDetails
import app.util.SubscriptionViewHelper
import app.util.getFormattedString
import app.util.getStringRes
import app.info.ISetting
import unnamed.load
import ai.braw.common.model.MePageConfig
import androidx.core.view.ViewCompat

class SubscribePageFront2Activity : BaseSubscribeActivity2() {

    private val vm: CommonEmptySubscribeViewModel by viewModels()
    /**
     * Id of the plan to preselect, set in onProductsLoaded to the filtered productInfos entry
     * whose defaultMeal is 1, or else to the main product's id.
     */
    var selectedProductId: String? = null

    override val bindingVariable: Int
        get() = 40

    override fun getLayoutId(): Int = R.layout.layout_subscribe_page_front_two_activity
    override fun initBinding(binding: ViewDataBinding) {
        binding as PaymentPageBaseBinding
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout, ContentInsetsListener(22))
        binding.privacyText.setOnClickListener {
            adjustResizeBackground()
            load(ISetting::class.java).openTermsOfService(this)
        }
        binding.saveText.setOnClickListener {
            finish()
        }
        binding.termsText.setOnClickListener {
            load(ISetting::class.java).openTermsOfService(this)
            adjustResizeBackground()
        }
        binding.priceSubText.setOnClickListener {
            load(ISetting::class.java).openFaq(this, MePageConfig().faqUrl)
            adjustResizeBackground()
        }

        // The tap is tracked with BUTTON_CONTINUE before createOrder starts the order for the plan
        // that is currently selected.
        binding.continueButton.setOnClickListener {
            FlowPlanViewCompatUtils.trackSubBtnClick(this,
                TrackVal.BUTTON_CONTINUE)

            createOrder()
        }
    }

    override fun onProductsLoaded(
        productType: String,
        productDetails: Map<String, ProductDetails>
    ) {

        // Splits the loaded products into a main product and an optional second one, ranked by the
        // days parsed from each base phase's billing period; a period that does not parse counts
        // as 0 days.
        val (topProduct, trialProduct) = if (productDetails.size == 1) {
            Pair(productDetails.values.first(), null)
        } else if (productDetails.size == 2){
            // With exactly two products, the first value in map order is compared against the only
            // other one, found by a different productId.
            val freeProduct = productDetails.values.first()
            val paidProduct = productDetails.values.first { detail ->
                detail.productId != freeProduct.productId
            }

            val freeDays = SubscriptionViewHelper.parsePeriodDays(
                SubscriptionViewHelper.basePhase(freeProduct)?.billingPeriod
            ) ?: 0
            val paidDays = SubscriptionViewHelper.parsePeriodDays(
                SubscriptionViewHelper.basePhase(paidProduct)?.billingPeriod
            ) ?: 0

            // 确定哪个是主要产品，哪个是试用产品
            if (freeDays > paidDays) {
                // Only a strictly longer period makes the first product the main one, so on a tie,
                // say 7 and 7 days, the second product becomes the main one.
                Pair(freeProduct, paidProduct)
            } else {
                Pair(paidProduct, freeProduct)
            }
        }else{
            // With three or more products, the longest base period becomes the main product, and
            // maxBy keeps the first one in map order when several tie.
            val selectedDetail = productDetails.values.maxBy { detail ->
                SubscriptionViewHelper.parsePeriodDays(
                    SubscriptionViewHelper.basePhase(detail)?.billingPeriod
                ) ?: 0
            }
            val remainingProducts = productDetails.values.filter {
                it.productId != selectedDetail.productId
            }

            // Of the remaining products, the one with the shortest base period becomes the second
            // option, so with periods of 7, 30 and 365 days the 365-day plan is main and the 7-day
            // plan is second.
            val trialProducts = remainingProducts.minBy { detail ->
                SubscriptionViewHelper.parsePeriodDays(
                    SubscriptionViewHelper.basePhase(detail)?.billingPeriod
                ) ?: 0
            }
            Pair(selectedDetail, trialProducts)
        }

        // Keeps only the productInfos entries that match the two shown products, so a defaultMeal
        // flag on any other product cannot drive the preselection.
        var productInfos = this.productInfos.filter {
            it.productId == topProduct.productId || it.productId == trialProduct?.productId
        }

        // If several matching entries have defaultMeal 1, find returns the first one in
        // productInfos order.
        if (productInfos.find { it.defaultMeal == 1 } != null){
            this.selectedProductId = productInfos.find { it.defaultMeal == 1 }!!.productId
        }else{
            this.selectedProductId = topProduct.productId
        }

        // 展示primary top product
        val binding = this.binding as PaymentPageBaseBinding
        binding.bottomPayLayout.visibility = View.VISIBLE
        // The main container is marked selected only when the main product is the preselected one.
        if (selectedProductId == topProduct.productId) {
            selectProduct(topProduct)
            binding.bottomPayLayout.isSelected = true
        }

        // 设置primary选择的监听器
        binding.bottomPayLayout.setOnClickListener {
            // Tracking and selectProduct run only when the tap changes the selection. The track
            // value is BUTTON_START when productInfos holds a single entry, and
            // BUTTON_TOP_SELECTION otherwise.
            if (topProduct.productId != currentOptionProductId) {
                FlowPlanViewCompatUtils.trackSubBtnClick(mActivity,
                    if (this.productInfos.size == 1) TrackVal.BUTTON_START else TrackVal.BUTTON_TOP_SELECTION,
                    topProduct
                )
                selectProduct(topProduct)
            }

            binding.bottomPayLayout.isSelected = true

        }

        // 展示二选一的主标题信息
        binding.productNameText.text = topProduct.productName
        binding.topPriceText.text = getPriceDescription(topProduct)
        // 显示top product的周单价
        val topPriceMicros = if (SubscriptionViewHelper.hasPaidPhase(topProduct)) {
            // When the product has a paid introductory phase, the note uses that phase's price
            // instead of the base phase's price.
            getUnitPrice(topProduct.let { SubscriptionViewHelper.firstPaidPhase(it) })
        } else {
            getUnitPrice(topProduct.let { SubscriptionViewHelper.basePhase(it) })
        }

        // A null result, from a missing phase or a period of 0 days, or a price of 0, hides the
        // weekly note.
        if (topPriceMicros != null && topPriceMicros != 0L) {

            binding.topPriceNote.visibility = View.VISIBLE
            val currencyCode =
                SubscriptionViewHelper.basePhase(topProduct)?.priceCurrencyCode ?: ""
            // Only USD is shown as a symbol. Any other currency puts its code, such as EUR,
            // directly in front of the number.
            val currencySymbol = when {
                currencyCode.equals("USD", ignoreCase = true) -> "$"
                else -> SubscriptionViewHelper.basePhase(topProduct)?.priceCurrencyCode ?: ""
            }
            // The daily micros are scaled to a week and converted to units. If a 29,990,000-micro
            // price parses to 30 days, that is 999,666 a day, 6,997,662 a week, and the note shows
            // 7.00.
            val weeklyPrice = String.format("%.2f", topPriceMicros.times(7).div(1000000.0))
            binding.topPriceNote.text = getFormattedString(
                R.string.sub_basic_and_pro_basic_unsub_pay_subtitle,
                (currencySymbol + weeklyPrice),
               getStringRes(R.string.time_week)
            )
        } else {
            binding.topPriceNote.visibility = View.GONE
        }

        // 如果有试用产品
        if (trialProduct != null) {
            binding.trialContainer.visibility = View.VISIBLE

            if (selectedProductId == trialProduct.productId) {
                selectProduct(topProduct)
                binding.trialContainer.isSelected = true
            }

            // 设置试用选择的监听器
            binding.trialContainer.setOnClickListener {
                // Mirrors the main container's listener for the second option, tracking
                // BUTTON_BOT_SELECTION unless productInfos holds a single entry.
                if (trialProduct.productId != currentOptionProductId) {
                    FlowPlanViewCompatUtils.trackSubBtnClick(
                        mActivity,
                        if (this.productInfos.size == 1) TrackVal.BUTTON_START else TrackVal.BUTTON_BOT_SELECTION,
                        trialProduct
                    )
                    selectProduct(trialProduct)
                }

                binding.trialContainer.isSelected = true
            }

            // 展示试用的标题信息
            binding.footerText.text = trialProduct.productName
            binding.titleText.text = getPriceDescription(trialProduct)
        } else {
            // 隐藏试用UI组件
            binding.trialContainer.visibility = View.GONE
        }
    }

    /**
     * Every read returns a new CreateOrderParams instance.
     */
    val loader: CreateOrderParams
        get() = CreateOrderParams()

    override fun getVM(): BaseViewModel = vm

    companion object {

        /** Opens this page from [context]. */
        @JvmStatic
        fun start(context: android.content.Context) {
            val intent = android.content.Intent(context, SubscribePageFront2Activity::class.java)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity.
            if (context !is android.app.Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        /**
         * Returns the phase price in micros per day, using integer division that drops the
         * remainder. It returns null when there is no phase or the period parses to 0 days, so it
         * never divides by zero.
         */
        private fun getUnitPrice(phase: PricingPhase?): Long? {
            val price = phase?.priceAmountMicros
            val days = SubscriptionViewHelper.parsePeriodDays(phase?.billingPeriod) ?: 0
            return if (price != null && days != 0) price / days else null
        }

        fun getPriceDescription(detail: ProductDetails): String {

            // Chooses among three texts: an introductory price followed by the normal price, a
            // free-trial text, or the plain base price per period.
            return if (SubscriptionViewHelper.hasPaidPhase(detail)) {
                val (introducePrice, introducePeriod) = detail.let { SubscriptionViewHelper.firstPaidPhase(it) }?.let {
                    Pair(it.formattedPrice, it.billingPeriod)
                } ?: Pair("", "")
                val (normalPrice, normalPeriod) = detail.let { SubscriptionViewHelper.basePhase(it) }?.let {
                    Pair(it.formattedPrice, it.billingPeriod)
                } ?: Pair("", "")

                getFormattedString(R.string.subscribe_introduce_price,
                    introducePrice,
                    SubscriptionViewHelper.periodLabel(introducePeriod),
                    "$normalPrice/${SubscriptionViewHelper.periodLabel(normalPeriod)}")
            } else if (SubscriptionViewHelper.isFreeTrial(detail)) {
                val trialDays = SubscriptionViewHelper
                    .freeTrialDays(detail)
                val basePrice =
                    detail.let { SubscriptionViewHelper.basePhase(it) }
                        ?.formattedPrice
                // A free trial that reports 0 days falls back to the plain price-per-period form.
                if (trialDays == 0)
                    "$basePrice/${SubscriptionViewHelper.periodLabel(detail.let { SubscriptionViewHelper.basePhase(it) }?.billingPeriod ?: "")}"
                else getFormattedString(
                    R.string.ft_price_desc,
                    trialDays.toString(),
                    basePrice ?: ""
                )
            }else{
                val basePrice =
                    detail.let { SubscriptionViewHelper.basePhase(it) }
                        ?.formattedPrice
                val baseBilling =
                    detail.let { SubscriptionViewHelper.basePhase(it) }
                        ?.billingPeriod

                "$basePrice/${SubscriptionViewHelper.periodLabel(baseBilling ?: "")}"
            }
        }
    }

}
