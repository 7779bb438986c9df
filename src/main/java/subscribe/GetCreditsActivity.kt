/*
 * Shows the user's credit balance and a list of credit products to buy, loading the product IDs
 * from the server and passing them to the inherited purchase flow. onCreate formats the stored
 * credit count and launches loadCreditList. That method requests the product list, keeps only
 * entries typed "credit", lowercases their IDs and hands them to startCreditsConnect. Most billing
 * callbacks call super and then close the shared loading dialog. onOrderResult fills the
 * RecyclerView from the returned product details, and onSubscriptionChanged refetches assets so
 * the balance on screen updates.
 */
package subscribe

import ai.braw.common.base.app.BaseApplication
import billing.getCommonService
import ai.braw.common.model.ProductConfigReq
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventRouter
import app.billing.ProductInfoHolder
import app.billing.purchase.ProductType
import com.android.billingclient.api.ProductDetails
import app.order.MessagingAutoInit
import app.order.OrderCredentials
import app.subscribe.MultiModeAdapter
import app.databinding2.PlainBaseBinding
import app.util.GsonUtils
import app.util.logH
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.launch

class GetCreditsActivity : Hilt_GetCreditsActivity<AINumberSubVm, PlainBaseBinding>() {

    private var creditNumView : TextView? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * Cleared and refilled on each successful load, so running loadCreditList again replaces the
     * IDs instead of adding duplicates.
     */
    private val productIds = ArrayList<String>()
    /**
     * Built once with this activity as context and reused each time onOrderResult attaches a new
     * adapter.
     */
    private val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

    override fun onPurchaseStarted(
        productType: ProductType?,
        purchaseId: Int,
        productId: String?,
        eventType: Int,
        orderCredentials: OrderCredentials?,
        isNewUser: Boolean
    ) {
        super.onPurchaseStarted(productType, purchaseId, productId, eventType, orderCredentials, isNewUser)
        loading?.dismiss()
    }

    override fun onOrderCreated(
        productType: ProductType?,
        productId: String,
        gpa: String,
        purchaseId: Int,
        purchaseToken: String?
    ) {
        super.onOrderCreated(productType, productId, gpa, purchaseId, purchaseToken)
        loading?.dismiss()
    }

    override fun onOrderResult(
        productType: ProductType?,
        data: LinkedHashMap<String, ProductDetails>?,
        status: Int,
        errorCode: String?
    ) {
        // Dismissed before the check, so the dialog closes whether or not any details came back.
        loading?.dismiss()
        // A null or empty map is reported with the billing status and error code, and no list is
        // shown.
        if (data.isNullOrEmpty()) {
            logH(TAG, "onGetSkuDetails failed is empty")
            reportProductFailedFromGp(productType, status, errorCode)
            return
        }
        logH(TAG, "onGetSkuDetails success size:${data.size}")
        // recyclerView is lateinit and is assigned only here, so reading it before the first
        // non-empty result would throw.
        recyclerView = findViewById(R.id.product_recyclerview)
        recyclerView.layoutManager = layoutManager
        // The adapter gets the LinkedHashMap, so products appear in the map's insertion order.
        recyclerView.adapter = MultiModeAdapter(data, this)

    }

    override fun onPurchasesUpdated(purchases: List<*>?, spuInfo: Boolean) {

    }

    override fun onPurchaseUpdated(
        productType: ProductType?,
        purchaseId: Int,
        productId: String?,
        orderCredentials: MessagingAutoInit?
    ) {
        super.onPurchaseUpdated(productType, purchaseId, productId, orderCredentials)
        loading?.dismiss()
    }

    override fun onPurchaseRestored(productType: ProductType?, productId: String) {
        super.onPurchaseRestored(productType, productId)
        loading?.dismiss()
    }

    override fun onPurchaseError(
        productType: ProductType?,
        productId: String,
        errorCode: Int,
        detail: String?
    ) {
        super.onPurchaseError(productType, productId, errorCode, detail)
        loading?.dismiss()
    }

    override fun onProductQueried(productType: ProductType?, productId: String, details: String?) {
        super.onProductQueried(productType, productId, details)
        loading?.dismiss()
    }

    override fun onOrderFailed(productType: ProductType?, productId: String) {
        super.onOrderFailed(productType, productId)
        loading?.dismiss()
    }

    override fun onSubscriptionChanged(
        productType: ProductType?,
        subscriptionId: String?,
        purchaseToken: String?,
        isSub: Boolean
    ) {
        super.onSubscriptionChanged(productType, subscriptionId, purchaseToken, isSub)
        // getAssetsAndRefreshUI is a suspend function and needs a coroutine; lifecycleScope
        // cancels it if the activity is destroyed.
        lifecycleScope.launch {
            getAssetsAndRefreshUI()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_credits)
        setPageName("GetCreditsPage")
        // Falls back to "Unknown" when the intent or its "from" extra is missing.
        setFrom(intent?.getStringExtra("from") ?: "Unknown")
        val imageView = findViewById<ImageView>(R.id.ivRightArrow)
        creditNumView = findViewById<TextView>(R.id.num)
        // creditNum is text; "12.5" shows as "12.50" in the default locale, while a missing or
        // non-numeric value becomes a null argument, which the formatter prints as "null".
        creditNumView?.text = String.format("%.2f", BaseApplication.instance.user.creditNum?.toDoubleOrNull())

        findViewById<ConstraintLayout>(R.id.number_cl)?.setOnClickListener(OpenBalanceClickListener(this))


        // Runs the product request in a coroutine so onCreate is not blocked by the network call.
        lifecycleScope.launch {
            loadCreditList()
        }

        EventRouter.instance.trackSimpleEvent("apPayPageShow", mapOf(
            "pageName" to pageName,
            "from" to from,
            "displayCode" to displayCode,
            "test" to ProductInfoHolder.getGrayScaleType2()
        ))
    }

    suspend fun loadCreditList() {
        try {
            // This local value matches the companion TAG; the catch block below is outside its
            // scope and uses the companion one.
            val TAG = "tagApSubGetCreditsActivity"
            loading?.show()
            logH(TAG, "begin loadCreditList")
            EventRouter.instance.trackSimpleEvent("inapp_request_products_list", null)
            // aiToken falls back to an empty string, and isoCcLevel is 3 for users on the
            // low-price package and 0 otherwise.
            val res = getCommonService().getProductList(
                ProductConfigReq(
                    prodTp = "credit",
                    aiToken = BaseApplication.instance.user.aiToken ?: "",
                    apiVer = 12,
                    isoCcLevel = if (BaseApplication.instance.user.useLowPricePackage()) 3 else 0,
                    campaign = BaseApplication.instance.adCompaign
                )
            )
            // Closed right after the response arrives, so each early return below leaves the
            // dialog dismissed.
            loading?.dismiss()

            // Each failure path reports a different reason string: "server", "empty",
            // "planTypeEmpty" or "exception".
            if (!res.isSuccess) {
                logH(TAG, "loadCreditList failed ${GsonUtils.toJson(res)}")
                reportProductFailedFromServer(ProductType.INAPP, res.errorCode, GsonUtils.toJson(res), "server", "", "productList")
                return
            }

            if (res.data.isNullOrEmpty()) {
                logH(TAG, "loadCreditList failed product is empty")
                reportProductFailedFromServer(ProductType.INAPP, res.errorCode, GsonUtils.toJson(res), "empty", "", "productList")
                return
            }

            productIds.clear()
            // For example, an entry with type "credit" and productId "Credit_100" adds
            // "credit_100", while entries of any other type are dropped.
            productIds.addAll(res.data!!.filter {
                it.type == "credit"
            }.map { it.productId.lowercase() })



            // The return skips the "planTypeEmpty" report below, which is reached only when the
            // server sent products but none were typed "credit".
            if (productIds.isNotEmpty()) {
                EventRouter.instance.trackSimpleEvent("inapp_reponse_success", null)
                startCreditsConnect(productIds)
                return
            }

            logH(TAG, "loadCreditList failed product is empty")
            reportProductFailedFromServer(ProductType.INAPP, res.errorCode, GsonUtils.toJson(res), "planTypeEmpty", "", "productList")
        } catch (e: Exception) {
            e.printStackTrace()
            loading?.dismiss()
            reportProductFailedFromServer(ProductType.INAPP, -1, e.message, "exception", "", "productList")
            logH(TAG, "loadCreditList ${e.message}")
        }
    }

    suspend fun getAssetsAndRefreshUI() {
        logH(TAG, "getAssetsAndRefreshUI")
        val res = getCommonService().getAssets()
        loading?.dismiss()
        // The cached user data and the balance view change only when data is present and Result
        // equals 1; any other response leaves them untouched.
        if (res.data != null && res.Result == 1) {
            // Each list is cleared before addAll, so the server's lists replace the cached ones
            // instead of being appended.
            BaseApplication.instance.user.apPls.clear()
            BaseApplication.instance.user.apPls.addAll(res.data?.apPls ?: emptyList())
            BaseApplication.instance.user.creditNum = res.data?.apCreNum
            BaseApplication.instance.user.apCrds.clear()
            BaseApplication.instance.user.apCrds.addAll(res.data?.apCrds ?: emptyList())

            creditNumView?.text = String.format("%.2f", BaseApplication.instance.user.creditNum?.toDoubleOrNull())
        }
    }

    companion object {
        /** Opens this page from [context]; [from] names the page or feature that opened it. */
        @JvmStatic
        fun start(context: android.content.Context, from: String?) {
            val intent = android.content.Intent(context, GetCreditsActivity::class.java)
            intent.putExtra("from", from)
            // A context that is not an Activity has no task to start into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK in that case.
            if (context !is android.app.Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        private const val TAG ="tagApSubGetCreditsActivity"
    }
}
