/*
 * Shows the subscription plans as a gallery banner and rewrites the price title and bottom view
 * each time a plan is selected. onProductsLoaded builds one adapter model per product, with
 * credits taken from productInfos, and preselects the last one. onProductSelected then reads
 * selectedDetail after the base class has handled the selection. The continue button tracks the
 * tap and calls createOrder. Cancel, which is also reached through the back button, tracks the
 * cancel, opens the privacy policy and closes the page.
 */
package subscribe

import app.subscribe.PlanBannerAdapter
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.CommonEmptySubscribeViewModel
import ai.braw.common.model.SubscribeSelectAdapterModel
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import billing.BaseSubscribeActivity2
import com.aiphone.secondphonenumber.R
import app.ui.binding3.SubscribeBottomBaseBinding
import app.devicelist.PageSelectedListener
import app.info.ISubModule
import app.info.ISetting
import app.order.CreateOrderParams
import com.android.billingclient.api.ProductDetails
import unnamed.load
import app.util.SubscriptionViewHelper
import app.util.getStringRes
class SubscribeSelectPlanActivity : BaseSubscribeActivity2() {

    private val vm: CommonEmptySubscribeViewModel by viewModels()

    override val bindingVariable: Int
        get() = 36

    override fun getLayoutId(): Int = R.layout.layout_subscribe_select_plan_activity

    override fun initBinding(binding: ViewDataBinding) {
        binding as SubscribeBottomBaseBinding
        this.binding as SubscribeBottomBaseBinding
        // Page changes in the banner are reported to PageSelectedListener along with this
        // activity.
        binding.banner.addOnPageChangeListener(PageSelectedListener(this, 1))
        binding.descText.setOnClickListener {
            buttonCancel()
        }
        binding.continueButton.setOnClickListener {
            buttonOk()
        }
    }

    override fun onProductsLoaded(
        productType: String,
        productDetails: Map<String, ProductDetails>
    ) {
        // Credits come from the matching productInfos entry and default to 0.0. A product is basic
        // only when its entry is the first one in productInfos; with no match, indexOfFirst gives
        // -1, so the product is not basic.
        val models = productDetails.values.map { detail ->
            SubscribeSelectAdapterModel(
                productDetails = detail,
                credits = productInfos.find { info ->
                    info.productId == detail.productId
                }?.creditNum?:0.0,
                isBasicProduct = productInfos.indexOfFirst {info ->
                    info.productId == detail.productId
                } == 0)
        }
        val adapter = PlanBannerAdapter(ArrayList(models))
        val banner = binding as SubscribeBottomBaseBinding
        banner.banner.apply {
            setAdapter(adapter)
            setBannerGalleryEffect(16, 16, 1f)
        }
        // The last product in the map's iteration order starts out selected.
        selectProduct(models.last().productDetails)
    }

    override fun onProductSelected(detail: ProductDetails?) {
        super.onProductSelected(detail)

        selectedDetail?.let { detail ->
            when {
                // The title is built from one of three string resources: introductory price plus
                // normal price, free days followed by the later price, or the plain price per
                // period.
                SubscriptionViewHelper.hasPaidPhase(detail) -> {
                    val introPrice = detail.let { SubscriptionViewHelper.firstPaidPhase(it) }?.formattedPrice ?: ""
                    val introBilling = detail.let { SubscriptionViewHelper.firstPaidPhase(it) }?.billingPeriod ?: ""
                    val normalPrice = detail.let { SubscriptionViewHelper.basePhase(it) }?.formattedPrice ?: ""
                    val billingPeriod = detail.let { SubscriptionViewHelper.basePhase(it) }?.billingPeriod ?: ""
                    val binding = this.binding as SubscribeBottomBaseBinding
                    binding.titleText.text =
                        String.format(
                            getStringRes(R.string.sub_basic_pro_price),
                            introPrice,
                            SubscriptionViewHelper.periodLabel(introBilling),
                            normalPrice,
                            SubscriptionViewHelper.periodLabel(billingPeriod)
                        )
                }

                SubscriptionViewHelper.isFreeTrial(detail) -> {

                    val binding = this.binding as SubscribeBottomBaseBinding
                    val freeDaysText = String.format(
                        getStringRes(R.string.free_days),
                        SubscriptionViewHelper.freeTrialDays(detail)
                    )
                    val thenText = getStringRes(R.string.ft_then)
                    binding.titleText.text = freeDaysText + " " + String.format(
                        thenText,
                        detail.let { SubscriptionViewHelper.basePhase(it) }?.formattedPrice,
                        SubscriptionViewHelper.periodLabel(detail.let { SubscriptionViewHelper.basePhase(it) }?.billingPeriod
                            ?: "")
                    )
                }

                else -> {
                    val price = detail.let { SubscriptionViewHelper.basePhase(it) }?.formattedPrice ?: ""
                    val billingPeriod = detail.let { SubscriptionViewHelper.basePhase(it) }?.billingPeriod ?: ""
                    val binding = this.binding as SubscribeBottomBaseBinding
                    binding.titleText.text =
                        String.format(
                            getStringRes(R.string.sub_basic_upgrade_pro_price),
                            price, SubscriptionViewHelper.periodLabel(billingPeriod)
                        )
                }
            }

            val binding = this.binding as SubscribeBottomBaseBinding
            // The bottom view gets the selected product and its credit number, which is null when
            // productInfos has no matching entry.
            binding.bottomView.bind(
                detail,
                productInfos.find { it.productId == detail.productId }?.creditNum
            )

        }
    }

    val loader: CreateOrderParams
        get() = CreateOrderParams()

    override fun getVM(): BaseViewModel = vm

    /**
     * Back runs the same path as tapping descText: the cancel is tracked, the privacy policy opens
     * and the page finishes.
     */
    override fun onBackPressed() {
        (binding as SubscribeBottomBaseBinding).descText.performClick()
    }

    override fun onUpdate(result: String?, order: String?, token: String?, isSuccess: Boolean) {
        super.onUpdate(result, order, token, isSuccess)

        // After the base handling, the completion page is opened from baseContext with two empty
        // string arguments.
        load(ISubModule::class.java).toSubAndCreditCompletePage(baseContext, "", "")
    }

    private fun buttonCancel() {
        FlowPlanViewCompatUtils.trackCancel(this)

        load(ISetting::class.java).openPrivacyPolicy(this)

        finish()
    }

    private fun buttonOk() {
        FlowPlanViewCompatUtils.trackSubBtnClick(
            this,
            TrackVal.BUTTON_CONTINUE
        )

        createOrder()
    }

    companion object {
        /** Opens this page from [context]. */
        @JvmStatic
        fun start(context: android.content.Context) {
            val intent = android.content.Intent(context, SubscribeSelectPlanActivity::class.java)
            if (context !is android.app.Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

    }
}
