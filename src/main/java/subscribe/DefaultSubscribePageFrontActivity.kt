/*
 * Builds a subscription page that shows up to two products. The product with the longest base
 * billing period goes in a highlighted top card, and the shortest of the rest goes in a bottom
 * card. When product details arrive, the page ranks the products, preselects the one flagged as
 * the default meal, and fills both cards with price text, a savings percentage and a per-week
 * price. The companion helpers turn billing phases into description strings and per-day prices in
 * micros. The top card uses these for its savings and weekly price, and both cards use the
 * description text.
 */
package subscribe

import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.CommonEmptySubscribeViewModel
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import billing.BaseSubscribeActivity2
import app.ui.binding3.FeatureListBindingBase
import com.aiphone.secondphonenumber.R
import app.order.CreateOrderParams
import app.subscribe.flow.SubscribeFrontClickListener
import app.subscribe.flow.SubscribeProductClickListener
import app.util.SubscriptionViewHelper.basePhase
import app.util.SubscriptionViewHelper.firstPaidPhase
import app.util.SubscriptionViewHelper.freeTrialDays
import app.util.getFormattedString
import app.util.getStringRes
import app.util.SubscriptionViewHelper.hasPaidPhase
import app.util.SubscriptionViewHelper.isFreeTrial
import app.util.SubscriptionViewHelper.parsePeriodDays
import app.util.SubscriptionViewHelper.periodLabel
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.android.billingclient.api.ProductDetails

class DefaultSubscribePageFrontActivity : BaseSubscribeActivity2() {

    private val viewModel by viewModels<CommonEmptySubscribeViewModel>()

    override fun getLayoutId() = R.layout.layout_default_subscribe_page_front_activity

    override val bindingVariable get() = 5

    override fun initViews(binding: ViewDataBinding) {
        // Assumes the layout's binding is FeatureListBindingBase; any other binding throws
        // ClassCastException here and in onProductDetailsLoaded.
        val b = binding as FeatureListBindingBase
        // 第二个参数区分各按钮的点击动作
        b.txtTerms.setOnClickListener(SubscribeFrontClickListener(this, 0))
        b.txtPrivacy.setOnClickListener(SubscribeFrontClickListener(this, 1))
        b.txtRestore.setOnClickListener(SubscribeFrontClickListener(this, 2))
        b.tvLater.setOnClickListener(SubscribeFrontClickListener(this, 3))
    }

    fun createAdapter() = CreateOrderParams()

    /**
     * Products whose period fails to parse count as 0 days in every ranking below, so they lose to
     * any parsed period.
     */
    override fun onProductDetailsLoaded(
        productType: String,
        productDetails: Map<String, ProductDetails>
    ) {
        val allProducts = productDetails.values

        val bestOffer: ProductDetails
        val secondOffer: ProductDetails
        when {
            // With one product it fills both slots, and the id check near the end then hides the
            // bottom card.
            productDetails.size == 1 -> {
                bestOffer = allProducts.first()
                secondOffer = bestOffer
            }

            productDetails.size == 2 -> {
                val first = allProducts.first()
                val second = allProducts.first { it.productId != first.productId }
                val days1 = parsePeriodDays(basePhase(first)?.billingPeriod) ?: 0
                val days2 = parsePeriodDays(basePhase(second)?.billingPeriod) ?: 0
                // The comparison is strict, so equal periods (e.g. 30 and 30 days) make the second
                // product the best offer.
                if (days1 > days2) {
                    bestOffer = first
                    secondOffer = second
                } else {
                    bestOffer = second
                    secondOffer = first
                }
            }

            else -> {
                // With three or more products, e.g. 7, 30 and 365 days, the best offer is 365 and
                // the second is the shortest remaining, 7.
                bestOffer = allProducts.maxByOrNull {
                    parsePeriodDays(basePhase(it)?.billingPeriod) ?: 0
                } ?: allProducts.first()
                val others = allProducts.filter { it.productId != bestOffer.productId }
                secondOffer = others.minByOrNull {
                    parsePeriodDays(basePhase(it)?.billingPeriod) ?: 0
                } ?: others.first()
            }
        }

        // Selection falls back to the best offer when no product carries defaultMeal == 1 or its
        // id matches neither offer.
        val defaultMeal = products.firstOrNull { it.defaultMeal == 1 }?.productId
        var defaultSelect: ProductDetails? = if (defaultMeal == bestOffer.productId) bestOffer else null
        if (defaultMeal == secondOffer.productId)
            defaultSelect = secondOffer
        if (defaultSelect == null)
            defaultSelect = bestOffer

        // Selected before the cards are filled; only the top card is marked selected here.
        selectProduct(defaultSelect)

        (binding as FeatureListBindingBase).topPayView.visibility = View.VISIBLE
        (binding as FeatureListBindingBase).topPayView.isSelected = true
        (binding as FeatureListBindingBase).topPayView.setOnClickListener(
            SubscribeProductClickListener(this, bestOffer, 0)
        )
        (binding as FeatureListBindingBase).topProductName.text = bestOffer.name
        val descText = getPriceDescription(bestOffer)
        (binding as FeatureListBindingBase).topPayPrice.text = descText

        // With a paid intro phase the savings tip compares base and intro prices, e.g. 9,990,000
        // and 4,990,000 micros give ceil(50.05) = 51%; no tip when intro is not cheaper.
        val avgPrice: Long? = if (hasPaidPhase(bestOffer)) {
            val firstPhasePrice = basePhase(bestOffer)?.priceAmountMicros?.toDouble()
            val introPhasePrice = firstPaidPhase(bestOffer)?.priceAmountMicros?.toDouble()
            if (firstPhasePrice != null && introPhasePrice != null && firstPhasePrice > 0) {
                if (firstPhasePrice > introPhasePrice) {
                    val percent = kotlin.math.ceil((firstPhasePrice - introPhasePrice) / firstPhasePrice * 100).toInt().toString()
                    (binding as FeatureListBindingBase).saveTip.visibility = View.VISIBLE
                    (binding as FeatureListBindingBase).saveTip.text =
                        getFormattedString(R.string.dialog_sub_save, "$percent%")
                }
            }
            // The per-week price uses the intro phase's unit price when one exists, otherwise the
            // base phase's.
            calculateUnitPrice(firstPaidPhase(bestOffer))
        } else {
            calculateUnitPrice(basePhase(bestOffer))
        }
        // Hidden when no unit price could be computed or it is zero. The shown text is the
        // currency code followed by the amount, not a symbol.
        if (avgPrice != null && avgPrice != 0L) {
            (binding as FeatureListBindingBase).topPayPricePerWeek.visibility = View.VISIBLE
            // 单位价格（微币）× 7 换算为周，转为可读金额后拼货币符号（例：1,980,000 × 7 → $13.86）
            val priceText = basePhase(bestOffer)?.priceCurrencyCode +
                    String.format("%.2f", avgPrice * 7 / 1_000_000.0)
            (binding as FeatureListBindingBase).topPayPricePerWeek.text =
                getFormattedString(
                    R.string.sub_basic_and_pro_basic_unsub_pay_subtitle,
                    priceText,
                    getStringRes(R.string.time_week)
                )
        } else (binding as FeatureListBindingBase).topPayPricePerWeek.visibility = View.GONE

        // Distinct ids mean at least two products, so the bottom card is shown only then.
        if (secondOffer.productId != bestOffer.productId) {
            (binding as FeatureListBindingBase).bottomPayView.visibility = View.VISIBLE
            (binding as FeatureListBindingBase).bottomPayView.setOnClickListener(
                SubscribeProductClickListener(this, secondOffer, 1)
            )
            (binding as FeatureListBindingBase).bottomProductName.text = secondOffer.name
            val descText = getPriceDescription(secondOffer)
            (binding as FeatureListBindingBase).bottomPayPrice.text = descText
        } else {
            (binding as FeatureListBindingBase).bottomPayView.visibility = View.GONE
        }
    }

    override fun getVM(): BaseViewModel = viewModel


    companion object {
        /** Opens this page from [context]. */
        @JvmStatic
        fun start(context: android.content.Context) {
            val intent = android.content.Intent(context, DefaultSubscribePageFrontActivity::class.java)
            if (context !is android.app.Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        /**
         * 根据商品类型生成价格描述字符串。
         */
        fun getPriceDescription(product: ProductDetails): String {
            // Three cases, in order: a paid intro phase gives intro price and period plus the
            // regular price per period; a free trial gives the trial days and regular price;
            // anything else gives the regular price per period.
            return if (hasPaidPhase(product)) {
                val (paid, period) =
                    firstPaidPhase(product)?.let { Pair(it.formattedPrice, it.billingPeriod) } ?: Pair("", "")
                val (regular, regularPeriod) =
                    basePhase(product)?.let { Pair(it.formattedPrice, it.billingPeriod) } ?: Pair("", "")
                getFormattedString(
                    R.string.subscribe_introduce_price,
                    paid,
                    periodLabel(period),
                    "$regular/${periodLabel(regularPeriod)}"
                )
            } else if (isFreeTrial(product)) {
                val trialDays = freeTrialDays(product)
                val regular = basePhase(product)?.formattedPrice
                // A free trial whose day count is 0 is shown like a plain subscription, as regular
                // price per period.
                if (trialDays == 0) {
                    val period = basePhase(product)?.billingPeriod.orEmpty()
                    "$regular/${periodLabel(period)}"
                } else {
                    getFormattedString(R.string.ft_price_desc, trialDays.toString(), regular.orEmpty())
                }
            } else {
                val regular = basePhase(product)?.formattedPrice
                val period = basePhase(product)?.billingPeriod.orEmpty()
                "$regular/${periodLabel(period)}"
            }
        }

        /**
         * 根据价格阶段计算每日均价（单位：微币）。
         */
        fun calculateUnitPrice(phase: PricingPhase?): Long? {
            // Integer division truncates, so 4,990,000 over 7 days gives 712,857. Returns null
            // when the price is missing or the period parses to 0 days or fails to parse.
            val priceAmountMicros = phase?.priceAmountMicros
            val days = parsePeriodDays(phase?.billingPeriod) ?: 0
            if (priceAmountMicros != null && days != 0) {
                // Long divided by Int yields a Long in micros per day, which the top card
                // multiplies by 7 for its weekly price.
                return priceAmountMicros / days
            }
            return null
        }
    }
}
