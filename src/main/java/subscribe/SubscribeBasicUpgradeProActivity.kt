/*
 * Shows an upgrade-to-pro subscription screen for the current user. On create it asks the server
 * for upgrade product config based on the user's first plan, passes the returned product ids to
 * startSubsConnect, and fills in the price of the first id when onOrderResult delivers product
 * details. Server failure, empty data or an exception shows noNetLayout and reports the failure
 * through reportProductFailedFromServer with a reason tag. getUpdateList must fill productIds
 * before onOrderResult reads productIds[0], and onSubscriptionChanged opens the completion screen
 * only if onOrderResult has already set skuDetails.
 */
package subscribe

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.ProductConfigReq
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.billing.purchase.ProductType
import app.order.OrderCredentials
import app.ui.binding3.PayDialogBindingBase
import app.util.GsonUtils
import app.logging2.Logger2
import app.util.SubscriptionViewHelper
import app.util.getDataStore2
import app.util.getPreference
import app.util.getStringRes
import app.util.putPreference
import app.util.setOnClick
import app.util.setTransparentSystemBars
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.aiphone.secondphonenumber.R
import app.subscribe.flow.CameraControl
import app.subscribe.flow.fetchUserAssetsForBasicUpgrade
import kotlinx.coroutines.launch

class SubscribeBasicUpgradeProActivity :
    Hilt_SubscribeBasicUpgradeProActivity<SubscribeBasicUpgradeProViewModel, PayDialogBindingBase>() {

    companion object {
        /** Opens this page from [context]. */
        @JvmStatic
        fun start(context: android.content.Context) {
            val intent = android.content.Intent(context, SubscribeBasicUpgradeProActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so
            // the flag is added only in that case.
            if (context !is android.app.Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

    }
    init {
        // Fetches the current user as soon as the screen is constructed.
        BaseApplication.instance.user
    }

    /**
     * getUpdateList appends the server's product ids here, and onOrderResult reads only the first
     * entry.
     */
    val productIds: ArrayList<String> = arrayListOf()
    @JvmField
    var subCountryCode: String? = ""
    @JvmField
    var subAreaCode: String? = ""
    @JvmField
    var skuDetails: ProductDetails? = null
    lateinit var binding: PayDialogBindingBase
    private val viewModel: SubscribeBasicUpgradeProViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentSystemBars()

        // binding is lateinit, so this assignment must happen before any callback or getUpdateList
        // touches the views.
        binding = DataBindingUtil.setContentView(
            this@SubscribeBasicUpgradeProActivity, R.layout.subscribe_basic_upgrade_pro
        )
        binding.lifecycleOwner = this
        intent?.extras?.getString("SUB_NUM", null)
        // subCountryCode and subAreaCode become null when the SUB_CC or SUB_AC extra is missing.
        intent.extras?.getString("SUB_CC", null).also { subCountryCode = it }
        intent.extras?.getString("SUB_AC", null).also { subAreaCode = it }
        intent.extras?.getString("SUB_PID", null)
        viewModel.loadData()
        binding.retryText.setOnClickListener(CameraControl(this, 0))
        binding.upgradeButton.setOnClickListener(CameraControl(this, 1))
        binding.closeImage.setOnClick {
            onBackPressed()
        }
        binding.termsText.setOnClickListener(CameraControl(this, 2))
        binding.privacyText.setOnClickListener(CameraControl(this, 3))
        binding.restoreText.setOnClickListener(CameraControl(this, 4))
        // The loading indicator stays up until a result callback or a failure path in
        // getUpdateList dismisses it.
        loading?.show()
        // getUpdateList suspends on the network call, so it runs in lifecycleScope rather than on
        // the creating call.
        lifecycleScope.launch {
            getUpdateList()
        }

        // Once the user has reached the main page, opening this screen sets a second flag
        // recording that.
        getPreference(getDataStore2(this), "has_into_main_page", false).let {
            if (it) {
                putPreference(getDataStore2(this), "has_into_subscribe_page_after_show_main", true)
            }
        }
    }

    override fun onBackPressed() {

    }

    override fun onSubscriptionChanged(
        productType: ProductType?,
        productId: String?,
        purchaseToken: String?,
        isFlowNull: Boolean
    ) {
        super.onSubscriptionChanged(productType, productId, purchaseToken, isFlowNull)
        // The asset fetch is launched asynchronously, and finish() runs without waiting for it.
        lifecycleScope.launch {
            fetchUserAssetsForBasicUpgrade(this@SubscribeBasicUpgradeProActivity)
        }
        loading?.dismiss()
        // skuDetails is non-null only when onOrderResult found details for the first product id.
        if (skuDetails != null) {
            AISubAndCreditCompleteActivity.start(this, "")
        }

        finish()
    }

    override fun onOrderResult(
        productType: ProductType,
        purchaseMap: LinkedHashMap<String?, ProductDetails>?,
        code: Int,
        errorMsg: String?
    ) {
        // A null or empty map selects the noNetLayout view through setContentVisible(true), and
        // any entries select hasNetLayout.
        if (purchaseMap == null || purchaseMap.size < 1) {
            setContentVisible(true)
        } else {
            setContentVisible(false)
        }

        Logger2.logTagged("SubscribeBasicUpgradeProActivity", "onGetSkuDetails")
        // The map is keyed by product id. getOrNull gives a null key when productIds is empty, so
        // skuDetails ends up null.
        skuDetails = purchaseMap?.get(productIds.getOrNull(0))
        skuDetails?.let {
            // This picks the offer whose offerId is null or empty and takes its first pricing
            // phase. For example, a phase with formattedPrice "$9.99" and billingPeriod "P1M"
            // passes "$9.99" and periodLabel("P1M") into the format string.
            val priceObj = it.subscriptionOfferDetails?.firstOrNull { itSd -> itSd.offerId.isNullOrEmpty() }?.pricingPhases?.pricingPhaseList?.firstOrNull()
            val price =priceObj?.formattedPrice
            // With no matching phase, period is "" and price is null, and String.format renders a
            // null price as "null".
            val period = priceObj?.billingPeriod ?: ""
            binding.payPriceText.text = String.format(getStringRes(R.string.sub_basic_upgrade_pro_price), price, SubscriptionViewHelper.periodLabel(period))
        }
        loading?.dismiss()
        binding.dialogRoot.visibility = View.VISIBLE
    }

    override fun onPurchasesUpdated(
        purchaseMap: List<*>?,
        isPurchasesLost: Boolean
    ) {
        Logger2.logTagged("SubscribeBasicUpgradeProActivity", "onQueryPurchaseFinish")
    }

    override fun onPurchaseStarted(
        productType: ProductType?,
        status: Int,
        subId: String?,
        backUpCount: Int,
        credentials: OrderCredentials?,
        isLoading: Boolean
    ) {
        // Starting a purchase hides the retry view and shows the priced content.
        super.onPurchaseStarted(productType, status, subId, backUpCount, credentials, isLoading)
        loading?.dismiss()
        binding.dialogRoot.visibility = View.VISIBLE
        binding.hasNetLayout.visibility = View.VISIBLE
        binding.noNetLayout.visibility = View.GONE
    }


    suspend fun getUpdateList() {
        val userData = BaseApplication.instance.user
        // apPls must have at least one element, because this index sits outside the try and an
        // empty list would throw out of the coroutine. For example, apTp "2" maps to "callPlan",
        // and any other value not listed maps to "".
        val type = when (userData.apPls[0].apTp) {
            "1" -> "credit"
            "2" -> "callPlan"
            "3" -> "phonePlan"
            else -> ""
        } //老订阅类型（ 积分 1，通话套餐 2，号码套餐 3）
        val currentProductId = userData.apPls[0].apProdId ?: ""
        // This prefix is put in front of the detail text in every failure report below.
        val msg =
            "proType:${type}, showClientType:1"
        try {
            val params = ProductConfigReq(
                currentProductId,
                4,
                type,
                userData.aiToken ?: "",
                showClientType = 26,
            )
            val productInfoBean =
                commonService.upgradeProductConfig(params)
            Logger2.log("getUpdateProductConfig==>${type}:$type,curSubId:${currentProductId},showClientType:26----${productInfoBean.data}")
            // Each failure path shows noNetLayout, reports a distinct reason ("server", "empty" or
            // "exception") and returns without starting billing.
            if (!productInfoBean.isSuccess) {
                loading?.dismiss()
                binding.dialogRoot.visibility = View.VISIBLE
                binding.hasNetLayout.visibility = View.GONE
                binding.noNetLayout.visibility = View.VISIBLE
                reportProductFailedFromServer(
                    ProductType.SUBS,
                    productInfoBean.errorCode,
                    msg + GsonUtils.toJson(productInfoBean),
                    "server",
                    currentProductId,
                    apiType = "upgradeList"
                )
                return
            }
            if (productInfoBean.data.isNullOrEmpty()) {
                loading?.dismiss()
                binding.dialogRoot.visibility = View.VISIBLE
                binding.hasNetLayout.visibility = View.GONE
                binding.noNetLayout.visibility = View.VISIBLE
                reportProductFailedFromServer(
                    ProductType.SUBS,
                    productInfoBean.errorCode,
                    msg + GsonUtils.toJson(productInfoBean),
                    "empty",
                    currentProductId,
                    apiType = "upgradeList"
                )
                return
            }
            // The full product list is kept in products, and only the ids go to the billing
            // connection.
            products = productInfoBean.data
            val listSkuProductIds: List<String> = productInfoBean.data!!.map {
                it.productId
            }
            if (listSkuProductIds.isEmpty()) {
                Logger2.log("productListInfo==>Update phonePlan empty")
                setContentVisible(true)
                return
            }
            productIds.addAll(listSkuProductIds)
            // This starts the billing query for the collected ids, and its results come back
            // through onOrderResult.
            startSubsConnect(productIds, true)
        } catch (e: Exception) {
            e.printStackTrace()
            loading?.dismiss()
            binding.dialogRoot.visibility = View.VISIBLE
            binding.hasNetLayout.visibility = View.GONE
            binding.noNetLayout.visibility = View.VISIBLE
            // An exception has no server error code, so -1 is reported together with the exception
            // message.
            reportProductFailedFromServer(
                ProductType.SUBS,
                -1,
                msg + e.message,
                "exception",
                currentProductId,
                apiType = "upgradeList"
            )
        }
    }

    /**
     * Passing true shows noNetLayout and hides hasNetLayout, and passing false does the reverse.
     * dialogRoot is made visible in both cases and loading is always dismissed.
     */
    private fun setContentVisible(isVisible: Boolean) {
        loading?.dismiss()
        if (isVisible) {
            binding.dialogRoot.visibility = View.VISIBLE
            binding.noNetLayout.visibility = View.VISIBLE
            binding.hasNetLayout.visibility = View.GONE
        } else {
            binding.dialogRoot.visibility = View.VISIBLE
            binding.noNetLayout.visibility = View.GONE
            binding.hasNetLayout.visibility = View.VISIBLE
        }
    }
}
