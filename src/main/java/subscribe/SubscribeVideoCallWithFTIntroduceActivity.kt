/*
 * Shows a subscription page listing up to two Play Billing products. One is a product whose first
 * offer opens at zero price, and the other is one with a paid phase; when either kind is missing,
 * other loaded cards take its place. When product details arrive, onProductDetailsLoaded picks the
 * cards and matches them to productInfos to find the default plan. It then fills the list and
 * selects that plan. Each selection reaches onProductSelected, which binds the bottom view, builds
 * the price title and calls refreshSwitchState so the free-trial switch shows only for a
 * free-trial product.
 */
package subscribe

import app.subscribe.SubscribePlanAdapter
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.CommonEmptySubscribeViewModel
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import billing.BaseSubscribeActivity2
import app.ui.binding3.SubscribeListBaseBinding
import com.aiphone.secondphonenumber.R
import app.subscribe.flow.SubscribeVideoCallWithFTIntroduceClickListener
import app.order.CreateOrderParams
import com.android.billingclient.api.ProductDetails
import app.logging2.Logger2
import app.util.SubscriptionViewHelper
import app.util.getStringRes
import app.util.visibilityOf
class SubscribeVideoCallWithFTIntroduceActivity : BaseSubscribeActivity2() {
    /**
     * Replaced on every load; stays null until a load finds both productInfos and picked products.
     */
    private var productAdapter: SubscribePlanAdapter? = null
    /**
     * Cards shown in the list, in pick order: zero-price-start pick, then paid pick, or the first
     * two cards as a fallback.
     */
    private val selectedProducts = arrayListOf<ProductDetails>()
    private val viewModel: CommonEmptySubscribeViewModel by viewModels()

    companion object {
        /** Opens this page from [context]. */
        @JvmStatic
        fun start(context: android.content.Context) {
            val intent = android.content.Intent(context, SubscribeVideoCallWithFTIntroduceActivity::class.java)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context such as the application, so the flag is added only then.
            if (context !is android.app.Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

    }
    override fun getLayoutId(): Int {
        return R.layout.layout_subscribe_video_call_with_ft_introduct_activity
    }

    // 数据绑定变量 id
    override fun getVariableId() = 19

    override fun initView(binding: ViewDataBinding) {
        binding as SubscribeListBaseBinding
        // One listener class serves both views: it gets 0 for the subtitle and 1 for the subscribe
        // button; onBackPressed reuses the 0 path.
        binding.subtitleText.setOnClickListener(SubscribeVideoCallWithFTIntroduceClickListener(this, 0))
        binding.subscribeButton.setOnClickListener(SubscribeVideoCallWithFTIntroduceClickListener(this, 1))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onProductDetailsLoaded(productType: String, productDetails: Map<String, ProductDetails>) {
        // Cleared first so a repeated callback replaces the earlier picks instead of adding to
        // them.
        selectedProducts.clear()

        // The cast is unchecked, so every map value must be a ProductDetails or null. Any other
        // type fails only later, when filterNotNull or the filters read it.
        val cards = productDetails.values as Collection<ProductDetails?>
        val oneTimeProducts = cards
            .filterNotNull()
            .filter { card ->
                val price = card.subscriptionOfferDetails?.get(0)!!.pricingPhases.pricingPhaseList[0].priceAmountMicros
                price == 0L
            }
        val subscriptionProducts = cards
            .filterNotNull()
            .filter { SubscriptionViewHelper.hasPaidPhase(it) }
        (getBinding() as SubscribeListBaseBinding).contentLayout.visibility =
            visibilityOf(oneTimeProducts.isNotEmpty())
        if (oneTimeProducts.isEmpty()) {
            // With no zero-price-start card, the first card that has no paid phase takes this slot
            // instead.
            cards.firstOrNull { it !in subscriptionProducts }?.let { selectedProducts.add(it) }
        } else if (oneTimeProducts.size > 1) {
            // 有多个时取基础阶段周期最长的那一个。
            selectedProducts.add(oneTimeProducts.maxBy { product ->
                val phase = SubscriptionViewHelper.basePhase(product)
                // Longest base period wins. If parsePeriodDays gives 7 and 30, the 30-day card is
                // picked; a null period counts as 0, and on a tie maxBy keeps the earlier card.
                SubscriptionViewHelper.parsePeriodDays(phase?.billingPeriod) ?: 0
            })
        } else {
            selectedProducts.add(oneTimeProducts.first())
        }
        if (subscriptionProducts.isEmpty()) {
            // This fallback skips zero-price-start cards and anything already picked, so it never
            // repeats the first slot's card.
            cards.firstOrNull { it !in oneTimeProducts && it !in selectedProducts }?.let { selectedProducts.add(it) }
        } else if (subscriptionProducts.size > 1) {
            selectedProducts.add(subscriptionProducts.maxBy { product ->
                val phase = SubscriptionViewHelper.firstPaidPhase(product)
                // Paid cards are ranked by their first paid phase, not the base phase used above.
                SubscriptionViewHelper.parsePeriodDays(phase?.billingPeriod) ?: 0
            })
        } else {
            selectedProducts.add(subscriptionProducts.first())
        }
        if (selectedProducts.isEmpty()) {
            Logger2.error("SubscribeVideoCallWithFTIntroduceActivity", "No suitable products found for adapter list.")
            // Last resort: the first two loaded cards in map order.
            selectedProducts.run { addAll(cards.take(2) as List<ProductDetails>) } // 默认两个
        }
        if (productInfos.isNotEmpty() && selectedProducts.isNotEmpty()) {
            // ★★★ 定义逻辑变量和获取默认值 ★★★
            val productIds = selectedProducts.map { it.productId }
            val adapterProductInfos = productInfos.filter { it.productId in productIds }
            val defaultRecommendedProductId =
                adapterProductInfos.find { it.defaultMeal == 1 }?.productId ?: selectedProducts.first().productId

            productAdapter = SubscribePlanAdapter(defaultRecommendedProductId) {
                selectProduct(it as ProductDetails?)
            }
            (getBinding() as SubscribeListBaseBinding).productList.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = productAdapter
            }
            productAdapter!!.submitList(selectedProducts)
            // Cannot throw: the default id comes either from productInfos filtered to the picked
            // ids or from the first picked card itself.
            val initialDetail = selectedProducts.first { it.productId == defaultRecommendedProductId }
            selectProduct(initialDetail)

        } else {
            Logger2.error("SubscribeVideoCallWithFTIntroduceActivity", "Product info list is empty or adapter list is empty, cannot create adapter.")
            // Reached when productInfos is empty, which leaves the list without an adapter.
            viewModel.showError()
        }
    }

    override fun onProductSelected(product: ProductDetails?) {
        // super is called before the null check, so it sees null selections too.
        super.onProductSelected(product)
        if (product == null) return

        (getBinding() as SubscribeListBaseBinding).bottomView.bind(
            product,
            productInfos.find { it.productId == product.productId }?.creditNum
        )
        (getBinding() as SubscribeListBaseBinding).titleText.visibility = View.VISIBLE
        // Branch order matters: a free-trial card may also have a paid phase, and it gets the
        // trial wording.
        val full = if(SubscriptionViewHelper.isFreeTrial(product)) {
            val ft = getStringRes(R.string.free_days).format(SubscriptionViewHelper.freeTrialDays(product))
            val ft2 = getStringRes(R.string.ft_then).format(
                SubscriptionViewHelper.basePhase(product)?.formattedPrice,
                SubscriptionViewHelper.periodLabel(SubscriptionViewHelper.basePhase(product)?.billingPeriod.let { it ?: "" })
            )
            "$ft ${ft2}"
        } else if(SubscriptionViewHelper.hasPaidPhase(product)) {
            // Paid case shows the first paid phase as the opening price and the base phase as the
            // later price; missing values become empty strings.
            val price1 = SubscriptionViewHelper.firstPaidPhase(product)?.formattedPrice ?: ""
            val period1 = SubscriptionViewHelper.firstPaidPhase(product)?.billingPeriod ?: ""
            val price2 = SubscriptionViewHelper.basePhase(product)?.formattedPrice ?: ""
            val period2 = SubscriptionViewHelper.basePhase(product)?.billingPeriod ?: ""
            getStringRes(R.string.sub_basic_pro_price).format(
                price1,
                SubscriptionViewHelper.periodLabel(period1),
                price2,
                SubscriptionViewHelper.periodLabel(period2)
            )
        } else {
            val price2 = SubscriptionViewHelper.basePhase(product)?.formattedPrice ?: ""
            val period2 = SubscriptionViewHelper.basePhase(product)?.billingPeriod ?: ""
            getStringRes(R.string.sub_basic_upgrade_pro_price).format(price2, SubscriptionViewHelper.periodLabel(period2))
        }
        (getBinding() as SubscribeListBaseBinding).titleText.text=full
        // Called last so the switch reflects the selection that was just bound.
        refreshSwitchState()

    }

    /**
     * Returns a new CreateOrderParams on every call.
     */
    fun createPurchaseHelper() = CreateOrderParams()

    fun refreshSwitchState() {
        if (selectedProduct != null) {
            // The switch is marked selected and shown only for a free-trial card; for any other
            // card, or with nothing selected, the switch is hidden.
            val isFree= SubscriptionViewHelper.isFreeTrial(selectedProduct)
            (getBinding() as SubscribeListBaseBinding).contentLayout.isSelected = isFree
            if (SubscriptionViewHelper.isFreeTrial(selectedProduct)) {
                (getBinding() as SubscribeListBaseBinding).contentLayout .visibility = View.VISIBLE
                (getBinding() as SubscribeListBaseBinding).closeImage.setImageResource(R.drawable.icon_switch_open)
            }else{
                (getBinding() as SubscribeListBaseBinding).contentLayout.visibility = View.GONE
            }
        } else {
            (getBinding() as SubscribeListBaseBinding).contentLayout.visibility = View.GONE
        }
    }

    /**
     * The same instance that onProductDetailsLoaded calls showError on.
     */
    override fun getVM(): BaseViewModel = viewModel

    /**
     * Back is routed through the subtitle's listener (index 0), not the default back handling.
     */
    override fun onBackPressed() {
        (getBinding() as SubscribeListBaseBinding).subtitleText.performClick()
    }
}
