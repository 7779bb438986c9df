/*
 * Shows an upgrade offer for the user's current subscription and routes the user on once the
 * subscription changes. onCreate reads the current plan id and asks SubscribeUpgradeVM for upgrade
 * plans. Each result, including null, goes to queryProductDetails. onOrderResult then gets a map
 * of store product details and prices both the current plan and the upgrade target. The upgrade it
 * renders is kept in selectedUpgradeSku, and onSubscriptionChanged uses it to pick the follow-up
 * screen. loadingState in the view model drives the loading dialog across these steps.
 */
package renreLor

import ai.braw.common.model.UserInfo
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.subscribe.upgrade.queryProductDetails
import com.aiphone.secondphonenumber.R
import app.common.util.AbstractEncoder
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding3.SubscriptionUpgradeBinding
import kotlinx.coroutines.launch
import app.info.ISubModule
import unnamed.load
import com.android.billingclient.api.ProductDetails
import app.billing.purchase.ProductType
import subscribe.SubscribeWithGiftSuccessActivity
import app.logging2.Logger2
import app.util.SubscriptionViewHelper
import app.util.getStringRes
import app.util.visibilityOf
@AndroidEntryPoint
class SubscribeUpgradeForGiftActivity :
    Hilt_SubscribeUpgradeForGiftActivity<SubscribeUpgradeVM, SubscriptionUpgradeBinding>() {
    lateinit var binding: SubscriptionUpgradeBinding
    /**
     * Product id of the user's first plan. It is the key for finding the current product in
     * onOrderResult, and an empty value means there is nothing to upgrade.
     */
    lateinit var currentSubProductID: String

    private val viewModel: SubscribeUpgradeVM by viewModels()
    private val userInfo: UserInfo by lazy { ai.braw.common.base.app.BaseApplication.getInstance().user }
    /**
     * Set only after both products have been rendered. onSubscriptionChanged navigates and
     * finishes only when this is non-null.
     */
    @JvmField var selectedUpgradeSku: ProductDetails? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.layout_subscribe_upgrade_for_gife)

        // Every posted value goes to queryProductDetails, including the null the view model posts
        // after a failure.
        viewModel.upgradeResult.observe(this) { result: Any? ->
            queryProductDetails(result)
        }

        // True shows the dialog and false dismisses it. The view model posts true on failures, and
        // onOrderResult sets it back to false.
        viewModel.loadingState.observe(this) {
            if (it) {
                loading?.show()
            } else {
                loading?.dismiss()
            }
        }

        // With no plans, or a first plan without a product id, this becomes "" and the activity
        // closes below.
        currentSubProductID = userInfo.apPls.firstOrNull()?.apProdId ?: ""

        if (currentSubProductID.isEmpty()) {
            Logger2.log(
                "SubscribeUpgradeForGiftActivity",
                "No subscription items are currently available"
            )
            finish()
        } else {
            loading?.show()
            // The 5 is passed on as showClientType in the upgrade request.
            viewModel.fetchUpgradeList(5, currentSubProductID)

            // Both views act as retry buttons and repeat the same request while a plan id is
            // known.
            binding.durationText.setOnClickListener {
                if (currentSubProductID.isNotEmpty()) {
                    viewModel.fetchUpgradeList(5, currentSubProductID)
                    loading?.show()
                }
            }
            binding.iconImage.setOnClickListener {
                if (currentSubProductID.isNotEmpty()) {
                    viewModel.fetchUpgradeList(5, currentSubProductID)
                    loading?.show()
                }
            }
        }
    }

    override fun onOrderResult(
        productType: ProductType,
        map: LinkedHashMap<String, ProductDetails>?,
        errorCode: Int,
        errorMsg: String?
    ) {
        loading?.dismiss()

        // Because the map keeps insertion order, newProduct is the first entry whose id differs
        // from the current plan.
        val oldProductDetail: ProductDetails? = map?.get(currentSubProductID)
        val newProduct: ProductDetails? = map?.values?.find { it.productId != currentSubProductID }

        // Missing either product counts as a failure. The subtitle is hidden and the error is
        // reported instead of rendering a half-filled card.
        if (map.isNullOrEmpty() || oldProductDetail == null || newProduct == null) {
            viewModel.loadingState.value = false
            binding.subtitleText.visibility = View.GONE
            reportProductFailedFromGp(productType, errorCode, errorMsg)

        } else {
            binding.subtitleText.visibility = View.VISIBLE
            viewModel.loadingState.value = false
            // Only the first offer of the current product is priced.
            val oldProductDetails = oldProductDetail.getSubscriptionOfferDetails()!!.first()!!

            var price = ""
            var period = ""

            // A zero first phase means a free trial, so the shown price comes from the next phase.
            // For example, phases [free, $9.99 per P1M] display $9.99 with the periodName of P1M.
            val freeTrialPrice =
                oldProductDetails.getPricingPhases().getPricingPhaseList().first().getPriceAmountMicros()
            if (freeTrialPrice == 0L) {
                val pricingPhase = oldProductDetails.getPricingPhases().getPricingPhaseList()[1]
                price = pricingPhase.getFormattedPrice()
                period = SubscriptionViewHelper.periodName(pricingPhase.getBillingPeriod())

            } else {
                price = oldProductDetails.getPricingPhases().getPricingPhaseList()
                    .first().getFormattedPrice()
                // For a paid first phase, the period text is the second element of the pair
                // returned by parsePeriodDays.
                period = AbstractEncoder.parsePeriodDays(oldProductDetails.getPricingPhases().getPricingPhaseList().first().getBillingPeriod()).second as String
            }

            binding.titleText.text = oldProductDetail.getTitle()
            binding.subtitleText.text = "${price}/${period}"
            binding.rootLayout.visibility = visibilityOf(true)
            binding.currentPriceText.text =
                R.string.str_upgrade_annual_plan.getStringRes()
            val upgradeProductDetail = newProduct.getSubscriptionOfferDetails()!!
            val upgradeFirstPhase =
                upgradeProductDetail.first()!!.getPricingPhases().getPricingPhaseList().first()
            val freeTrialUpgradePrice =
                upgradeFirstPhase.getPriceAmountMicros()

            val description: String
            // For a free upgrade trial, the description is the free phase's price followed by the
            // ft_then text, filled with the second phase's price and period label.
            if (freeTrialUpgradePrice == 0L) {
                val pricingPhase =
                    upgradeProductDetail[0]!!.getPricingPhases()
                        .getPricingPhaseList()[1]
                val period = SubscriptionViewHelper.periodLabel(pricingPhase.getBillingPeriod())

                val discountDescTemp =
                    R.string.ft_then .run {
                        getString(
                            this,
                            pricingPhase.getFormattedPrice(),
                            period
                        )
                    }

                description =
                    upgradeFirstPhase.getFormattedPrice() + discountDescTemp

            } else if (SubscriptionViewHelper.hasPaidPhase(newProduct)) {
                // Pairs the base plan, which is the offer with no offerId, with a promotional
                // offer on a base plan. The promotional price is that offer's first recurring
                // phase with a nonzero price. If either price is missing, the description stays
                // empty.
                val skuList = upgradeProductDetail
                val basePlanOffer = skuList.firstOrNull {
                    it.offerId.isNullOrEmpty()
                }
                val basePlanPhase = basePlanOffer?.pricingPhases?.pricingPhaseList?.firstOrNull()
                val basePlanPrice = basePlanPhase?.formattedPrice

                val offerPriceOffer = skuList.firstOrNull {
                    !it.offerId.isNullOrEmpty() && it.basePlanId.isNotEmpty()
                }
                val offerPricePhase = offerPriceOffer?.pricingPhases?.pricingPhaseList?.firstOrNull {
                    it.recurrenceMode > 0 && it.priceAmountMicros > 0
                }
                val offerPrice = offerPricePhase?.formattedPrice

                if (!basePlanPrice.isNullOrEmpty() && !offerPrice.isNullOrEmpty()) {
                    // The template gets the promotional price, the base period label, and
                    // "basePrice/period", for example "$4.99", the yearly label and "$9.99/" plus
                    // that label.
                    description = R.string.subscribe_introduce_price.getStringRes().format(
                        offerPrice,
                        SubscriptionViewHelper.periodLabel(basePlanPhase!!.billingPeriod),
                        "$basePlanPrice/${SubscriptionViewHelper.periodLabel(basePlanPhase.billingPeriod)}"
                    )
                } else {
                    description = ""
                }


            } else {
                // In the remaining case, the description is the first offer's first phase shown as
                // price/period.
                description =
                    "${upgradeProductDetail[0]!!.pricingPhases.pricingPhaseList[0].formattedPrice}/${
                        SubscriptionViewHelper.periodLabel(
                            upgradeProductDetail[0]!!.pricingPhases.pricingPhaseList[0].getBillingPeriod()
                        )
                    }"
            }
            binding.descriptionText.text = description

            binding.backgroundView.isSelected = true
            // Remembered so that onSubscriptionChanged can choose the screen to open after the
            // purchase.
            selectedUpgradeSku = newProduct
        }
    }

    override fun onPurchasesUpdated(list: List<*>?, isRestore: Boolean) {
    }

    override fun onSubscriptionChanged(
        productType: ProductType?,
        randomId: String?,
        oid: String?,
        isSubs: Boolean
    ) {
        super.onSubscriptionChanged(productType, randomId, oid, isSubs)
        // The gift data update runs in lifecycleScope separately from the navigation below.
        lifecycleScope.launch {
            dbUtils.updateSendGiftData()
        }

        selectedUpgradeSku?.let {
            // "P1Y" is the ISO 8601 one-year period. Yearly upgrades open the gift success screen,
            // and any other period opens the sub module's completion page with empty arguments.
            if (SubscriptionViewHelper.billingPeriod(it) == "P1Y") {
                startActivity(Intent(this@SubscribeUpgradeForGiftActivity, SubscribeWithGiftSuccessActivity::class.java))

            } else {
                val subModule: ISubModule = load(ISubModule::class.java)
                subModule.toSubAndCreditCompletePage(
                    this@SubscribeUpgradeForGiftActivity.baseContext,
                    "",
                    ""
                )
            }
            finish()
        }
        // The loading dialog is dismissed whether or not an upgrade was selected.
        loading?.dismiss()
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
