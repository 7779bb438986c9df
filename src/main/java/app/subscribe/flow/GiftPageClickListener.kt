/*
 * Dispatches callbacks for the gift subscription page by the fixed index chosen at construction.
 * Index 0 handles the close tap: it exits, opens the main tab, or shows a retention dialog once.
 * Index 1 takes the product list and starts a subscription connection for phone plan products.
 * Index 2 shows or hides the loading dialog. Any other index fills the dialog container with a
 * gift description banner. Indexes 0 and the default share activity.binding.dialogContainer, and
 * the retain dialog relies on retainedProduct and hasPendingSku.
 */
package app.subscribe.flow

import ai.braw.common.model.ProductInfo
import android.view.View
import androidx.databinding.DataBindingUtil
import app.info.IAppModule
import app.ui.binding3.BannerBaseBinding as SubscribeGiftDialogBinding
import app.ui.binding3.SubscribeWithGiftRetainDialogBinding
import app.logging2.Logger2
import app.util.SubscriptionViewHelper
import app.util.getDataStore2
import app.util.getPreference
import app.util.getStringRes
import app.widget.BannerHelper
import com.aiphone.secondphonenumber.R
import java.util.ServiceLoader
import subscribe.SubscribeWithGiftPageActivity

class GiftPageClickListener(
    private val activity: SubscribeWithGiftPageActivity,
    private val index: Int,
) : Function1<Any?, Unit> {

    /**
     * The type of obj depends on index: anything for 0, a product list for 1, a Boolean for 2, a
     * Number otherwise. A mismatch throws ClassCastException.
     */
    override fun invoke(obj: Any?) {
        when (index) {
            0 -> {
                // While any dialog is on screen, close taps are ignored.
                if (activity.binding.dialogContainer.visibility == View.VISIBLE) {
                    return
                }
                Logger2.log("SubscribeWithGiftPageActivity", "closeImg click")
                // A positive retainPageType exits directly and skips the preference and retention
                // checks.
                if (activity.retainPageType > 0) {
                    activity.exitToMain(activity)
                } else if ((getPreference(getDataStore2(activity), "has_into_main_page", false) as Boolean)) {
                    Logger2.log("SubscribeWithGiftPageActivity", "has into main page, not show retain dialog")
                    // ServiceLoader's first() throws NoSuchElementException if no IAppModule
                    // provider is registered.
                    val bridge = ServiceLoader.load(IAppModule::class.java).first()
                    // If the main activity is already open, finishing returns to it. Otherwise tab
                    // 0 is opened before finishing.
                    if (bridge.isMainActivityOpen()) {
                        activity.finish()
                    } else {
                        val module = ServiceLoader.load(IAppModule::class.java).first()
                        module.openMainTab(activity.baseContext, 0)
                        activity.finish()
                    }
                } else {
                    val config = activity.viewModel.subPageConfig
                    if ((config == null || config.pageStyle == -1) &&
                        activity.retainedProduct != null &&
                        !activity.hasPendingSku
                    ) {
                        Logger2.log("SubscribeWithGiftPageActivity", "show retain dialog")
                        val retainBinding = DataBindingUtil.inflate<SubscribeWithGiftRetainDialogBinding>(
                            activity.layoutInflater,
                            R.layout.subscribe_with_gift_retain_dialog,
                            null,
                            false,
                        )
                        // Clearing first keeps the retain dialog as the container's only child.
                        val layout = activity.binding.dialogContainer
                        layout.removeAllViews()
                        layout.visibility = View.VISIBLE
                        layout.addView(retainBinding.root)
                        // INVISIBLE hides the page but keeps its layout space.
                        activity.binding.mainContent.visibility = View.INVISIBLE
                        val format = getStringRes(R.string.only_price_cancel_anytime)
                        // A free first pricing phase means the second phase holds the price to show.
                        val isFreeTrial = activity.retainedProduct?.let { it.subscriptionOfferDetails?.get(0)!!.pricingPhases.pricingPhaseList[0].priceAmountMicros == 0L } ?: false
                        // For example, phases [0 micros, $4.99] show $4.99. A first phase of $2.99
                        // shows $2.99. This needs a first offer and, when that offer has a free
                        // trial, a second pricing phase.
                        val price = if (isFreeTrial) {
                            activity.retainedProduct!!.subscriptionOfferDetails?.get(0)!!.pricingPhases.pricingPhaseList[1].formattedPrice
                        } else {
                            activity.retainedProduct!!.subscriptionOfferDetails?.get(0)!!.pricingPhases.pricingPhaseList[0].formattedPrice
                        }
                        // The title fills the format with the price, a slash, and the label for
                        // the retained product's billing period.
                        retainBinding.titleText.text = String.format(
                            format,
                            "$price/" + SubscriptionViewHelper.periodLabel(
                                SubscriptionViewHelper.billingPeriod(activity.retainedProduct!!)
                            ),
                        )
                        retainBinding.closeButton.setOnClickListener(SubscribeGiftClickListener(activity, 7))
                        retainBinding.subscribeButton.setOnClickListener(SubscribeGiftClickListener(activity, 8))
                        // Each option listener receives the binding and its own position (0, 1 or
                        // 2).
                        retainBinding.firstOption.setOnClickListener(RetainDialogClickListener(activity, retainBinding, 0))
                        retainBinding.secondOption.setOnClickListener(RetainDialogClickListener(activity, retainBinding, 1))
                        retainBinding.thirdOption.setOnClickListener(RetainDialogClickListener(activity, retainBinding, 2))
                        // The retain dialog always uses banner style 3, unlike the gift dialog,
                        // which uses the passed style.
                        BannerHelper(activity, 3, 11).bindAndAutoPlay(retainBinding.banner)
                        activity.hasPendingSku = true
                    } else {
                        Logger2.log("SubscribeWithGiftPageActivity", "not show retain dialog, open home")
                        val module = ServiceLoader.load(IAppModule::class.java).first()
                        module.openMainTab(activity.baseContext, 0)
                        activity.finish()
                    }
                }
            }
            1 -> {
                // A null or empty list returns early and leaves activity.products unchanged.
                val products = obj as List<ProductInfo>?
                if (products == null || products.isEmpty()) {
                    return
                }
                activity.products = products
                // For example, products [A phonePlan, B other] give skus [A]. Only these ids reach
                // startSubsConnect.
                val skus = products
                    .filter { it.type == "phonePlan" }
                    .map { it.productId }
                if (skus.isNotEmpty()) {
                    Logger2.logMessage("productListInfo==>phonePlan $skus")
                    activity.startSubsConnect(skus, true)
                } else {
                    // If no phone plan product exists, the view model's empty handler runs instead
                    // of the billing connection.
                    activity.viewModel.onEmpty()
                }
            }
            2 -> {
                val isLoading = obj as Boolean
                // If activity.loading is null, neither showing nor dismissing happens.
                if (isLoading) {
                    val loading = activity.loading
                    if (loading != null) {
                        loading.show()
                    }
                } else {
                    val loading = activity.loading
                    if (loading != null) {
                        loading.dismiss()
                    }
                }
            }
            else -> {
                // The number becomes the banner style used below.
                val subPageStyle = (obj as Number).toInt()
                val cacheIndex = SubscribeWithGiftPageActivity.INITIAL_INDEX
                val binding = DataBindingUtil.inflate<SubscribeGiftDialogBinding>(
                    activity.layoutInflater,
                    R.layout.subscribe_gift_desc_dialog,
                    null,
                    false,
                )
                val layout = activity.binding.dialogContainer
                // Unlike the retain dialog, mainContent stays visible behind this dialog.
                layout.visibility = View.VISIBLE
                layout.removeAllViews()
                layout.addView(binding.root)
                binding.titleText.setOnClickListener(SubscribeGiftClickListener(activity, 0))
                BannerHelper(activity, subPageStyle, 11).bindAndAutoPlay(binding.banner)
            }
        }
    }
}
