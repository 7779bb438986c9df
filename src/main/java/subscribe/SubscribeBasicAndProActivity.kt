/*
 * Shows a basic-and-pro subscription offer and drives its purchase through Play Billing. onCreate
 * wires the click listeners and launches fetchProductList, which requests product configs from the
 * server, appends their ids to productIds in server order and starts a subscription query for
 * them. onOrderResult then receives a map of ProductDetails keyed by id: it takes the first id as
 * the basic product and the second as the pro product, and fills the price texts from them.
 * subscribeProduct starts a purchase. onSubscriptionChanged refreshes the user's plan, opens the
 * completion page and closes this one.
 */
package subscribe

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.ProductConfigReq
import ai.braw.common.model.UserInfo
import app.analytics.EventRouter
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import billing.BillingCallback
import app.subscribe.flow.fetchBasicProUserInfo
import com.aiphone.secondphonenumber.R
import com.android.billingclient.api.Purchase
import dagger.hilt.android.AndroidEntryPoint
import app.subscribe.flow.SubscribeBasicAndProClickListener
import kotlinx.coroutines.launch
import app.order.CreateOrderParams
import app.order.OrderCredentials
import com.android.billingclient.api.ProductDetails
import app.billing.purchase.PlayBillingClient
import app.billing.purchase.ProductType
import runnables.ChatDelayedRunnable
import app.ui.binding3.PayHeaderBindingBase
import app.util.GsonUtils
import app.logging2.Logger2
import app.util.SubscriptionViewHelper.basePhase
import app.util.getDataStore2
import app.util.SubscriptionViewHelper.firstPaidPhase
import app.util.getFormattedString
import app.util.getPreference
import app.util.SubscriptionViewHelper.hasPaidPhase
import app.util.SubscriptionViewHelper.periodLabel
import app.util.putPreference
import app.util.setOnClick
import app.util.setTransparentSystemBars
@AndroidEntryPoint
class SubscribeBasicAndProActivity : Hilt_SubscribeBasicAndProActivity<SubscribeBasicAndProViewModel, PayHeaderBindingBase>(){
    /**
     * Read once when the activity is constructed; fetchProductList builds its request from this
     * token and low-price flag.
     */
    val user: UserInfo = BaseApplication.instance.user
    /**
     * Only fetchProductList appends to this list; onOrderResult reads index 0 as basic and index 1
     * as pro, so the server's order decides which product is which.
     */
    val productIds = ArrayList<String>()
    /**
     * Both stay null until onOrderResult finds a detail whose key matches the id at the same
     * index.
     */
    var basicProduct: ProductDetails? = null
    var proProduct: ProductDetails? = null
    /**
     * Assigned in onCreate; setLoadingVisible or onOrderResult running before that would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PayHeaderBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentSystemBars()
        binding = DataBindingUtil.setContentView(this, R.layout.subscribe_basic_and_pro)
        binding.activity = this
        intent?.extras?.getString("SUB_NUM", null)
        binding.payFooter.setOnClickListener(SubscribeBasicAndProClickListener(this, 0))
        binding.tvLater.setOnClick(LaterExitToMainClick(this))
        binding.headerLayout.setOnClickListener(SubscribeBasicAndProClickListener(this, 1))
        binding.payOptionLayout.setOnClickListener(SubscribeBasicAndProClickListener(this, 2))
        binding.payNote.setOnClickListener(SubscribeBasicAndProClickListener(this, 3))
        binding.payDescription.setOnClickListener(SubscribeBasicAndProClickListener(this, 4))
        binding.payAction.setOnClickListener(SubscribeBasicAndProClickListener(this, 5))
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            fetchProductList(this@SubscribeBasicAndProActivity)
        }
        // Marks that this page was reached after the main page had been shown; nothing is written
        // unless has_into_main_page reads exactly true.
        if (getDataStore2(this).getPreference(
                "has_into_main_page",
                false
            ) == true
        ) getDataStore2(this).putPreference("has_into_subscribe_page_after_show_main", true)
    }

    override fun onOrderResult(
        billingType: ProductType,
        productMap: LinkedHashMap<String, ProductDetails>?,
        resultCode: Int,
        sku: String
    ) {
        // Both tiers are needed to show the pay layout, so a null map or one with 0 or 1 entries
        // keeps the product layout showing instead.
        if (productMap != null && productMap.size >= 2) setLoadingVisible(false) else setLoadingVisible(
            true
        )
        Logger2.debug("SubscribeBasicAndProActivity", "onGetSkuDetails")
        // getOrNull keeps a short productIds list from throwing; the key is then null and the
        // lookup gives null.
        basicProduct = productMap?.get(productIds.getOrNull(0))
        proProduct = productMap?.get(productIds.getOrNull(1))

        basicProduct?.let { detail ->
            val firstPhase = if (detail.hasPaidPhase()) detail.firstPaidPhase() else detail.basePhase()
            val price = firstPhase?.price.orEmpty()
            val period = firstPhase?.billingPeriod.orEmpty()
            val periodLabel = period.periodLabel()
            // INVISIBLE rather than GONE keeps the subtitle's space in the layout when price or
            // period label is missing.
            if (price.isNotEmpty() && periodLabel.isNotEmpty()) {
                binding.subTitle.visibility = View.VISIBLE
                val text = getFormattedString(R.string.sub_basic_and_pro_subtitle, price, periodLabel)
                val view = binding.subTitle
                // Highlight the price inside the subtitle
                val highlightColor = Color.parseColor("#D9F190")
                val spannable = SpannableString(text)
                // Only the first occurrence of the price text is coloured; if the formatted string
                // doesn't contain it verbatim, start is -1 and the subtitle shows without a
                // highlight.
                val start = text.indexOf(price)
                if (start != -1) {
                    spannable.setSpan(
                        ForegroundColorSpan(highlightColor),
                        start,
                        start + price.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                view.text = spannable
            } else {
                binding.subTitle.visibility = View.INVISIBLE
            }
            // Set whether or not the price and label are empty, so the header can show the
            // template with blank values.
            binding.headerTitle.text =
                getFormattedString(R.string.sub_basic_and_pro_basic_pay_subtitle, price, periodLabel)
        }

        proProduct?.let { detail ->
            val basePhase = detail.basePhase()
            val renewPrice = basePhase?.price.orEmpty()
            val renewPeriod = (basePhase?.billingPeriod.orEmpty()).periodLabel()
            // With an intro phase the text carries three values, the intro price and then the
            // renewal price and period; otherwise it reuses the basic template with just the
            // renewal price and period.
            binding.payTitle.text = if (detail.hasPaidPhase()) {
                val firstPhase = detail.firstPaidPhase()
                getString(
                    R.string.sub_basic_and_pro_pro_pay_subtitle,
                    firstPhase?.price,
                    renewPrice,
                    renewPeriod
                )
            } else {
                getFormattedString(R.string.sub_basic_and_pro_basic_pay_subtitle, renewPrice, renewPeriod)
            }
        }

        // Runs on every call, including when fewer than two products came back.
        loading?.dismiss()
    }

    override fun onPurchaseStarted(
        billingType: ProductType?,
        produceTag: Int,
        productId: String?,
        code: Int,
        credentials: OrderCredentials?,
        isNeedFreeze: Boolean
    ) {
        super.onPurchaseStarted(billingType, produceTag, productId, code, credentials, isNeedFreeze)
        // Closes the loading dialog once the base class has handled the purchase start.
        loading?.dismiss()
    }

    override fun onSubscriptionChanged(
        billingType: ProductType?,
        productId: String?,
        orderId: String?,
        force: Boolean
    ) {
        super.onSubscriptionChanged(billingType, productId, orderId, force)
        lifecycleScope.launch {
            // A failed upgrade call is swallowed so that fetchBasicProUserInfo still runs.
            try { userService.upgradeSubscription() } catch (e: Exception) {}
            fetchBasicProUserInfo(this@SubscribeBasicAndProActivity)
        }
        loading?.dismiss()

        // The completion page is opened before finish(), so this page is replaced rather than
        // followed by a return to it.
        AISubAndCreditCompleteActivity.start(this, "")

        finish()
    }

    override fun onPurchasesUpdated(list: List<*>?, isInit: Boolean) {
        Logger2.debug("SubscribeBasicAndProActivity", "onQueryPurchaseFinish")
    }

    fun subscribeProduct(productDetails: ProductDetails) {
        Logger2.debug("SubscribeBasicAndProActivity", "subscribeProduct productDetails=$productDetails")
        // Always a SUBS purchase of the given product id, with empty order params and this
        // activity as the billing listener.
        PlayBillingClient.purchaseProduct(
            null,
            commonService,
            this,
            ProductType.SUBS,
            productDetails.productId,
            CreateOrderParams(),
            this,
            BillingCallback(this, 25)
        )
    }

    /**
     * true shows the product layout and hides the pay layout; false does the reverse, so exactly
     * one of them is visible.
     */
    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding.payLayout.visibility = View.GONE
            binding.productLayout.visibility = View.VISIBLE
        } else {
            binding.payLayout.visibility = View.VISIBLE
            binding.productLayout.visibility = View.GONE
        }
    }

    // Back navigation is disabled on this page
    override fun onBackPressed() {
    }

    companion object {
        /** Opens this page from [context] (the retain page that exitToMain shows). */
        fun start(context: android.content.Context) {
            // The intent carries no extras.
            context.startActivity(android.content.Intent(context, SubscribeBasicAndProActivity::class.java))
        }

        // Loads the subscription products from the server and starts the billing query for them
        suspend fun fetchProductList(activity: SubscribeBasicAndProActivity) {
            // Any exception shows the product layout and reports the failure with code -1 under
            // "exception".
            try {
                val request = ProductConfigReq(
                    aiToken = activity.user.aiToken.orEmpty(),
                    showClientType = 36,
                    isoCcLevel = if (activity.user.useLowPricePackage()) 3 else 0,
                    campaign = BaseApplication.instance.adCompaign
                )
                val resp = activity.commonService.getProductList(request)
                // A failed response reports "server" and shows the product layout; an empty list
                // only reports "empty" and leaves the layouts unchanged.
                if (!resp.isSuccess) {
                    activity.reportProductFailedFromServer(ProductType.SUBS, resp.errorCode, GsonUtils.toJson(resp), "server", "", "productList")
                    activity.setLoadingVisible(true)
                } else if (resp.data.isNullOrEmpty()) {
                    activity.reportProductFailedFromServer(ProductType.SUBS, resp.errorCode, GsonUtils.toJson(resp), "empty", "", "productList")
                } else {
                    // The full config list is kept on the activity before the billing query
                    // starts.
                    activity.products = resp.data
                    activity.runOnUiThread(ChatDelayedRunnable(activity, 6))
                    val ids = resp.data!!.map { it.productId }
                    // Empty only if data had no items; the earlier isNullOrEmpty check already
                    // rules that out, so this is a second guard.
                    if (ids.isEmpty()) {
                        Logger2.info("productListInfo==>Update phonePlan empty")
                        activity.setLoadingVisible(true)
                    } else {
                        activity.productIds.addAll(ids)
                        // Ids are appended, not replaced, before the query starts with the whole
                        // list.
                        activity.startSubsConnect(activity.productIds, true)
                    }
                }
                // Sent on every path that doesn't throw, including failed and empty responses,
                // with the success flag attached.
                EventRouter.instance.reportPageShow(request.showClientType, GsonUtils.toJson(request), resp.isSuccess)
            } catch (e: Exception) {
                Logger2.error(AICallSubcriptionActivity.TAG, e.message.toString())
                activity.setLoadingVisible(true)
                activity.reportProductFailedFromServer(ProductType.SUBS, -1, e.message, "exception", "", "productList")
                e.printStackTrace()
            }
        }
    }
}
