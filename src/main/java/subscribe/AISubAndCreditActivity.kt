/*
 * Runs the page where a user buys a phone-number subscription, possibly with credits, or upgrades
 * a plan that is still active. onCreate reads the number, country, area and product from the
 * intent extras and calls checkUpgradeStatus. When the user's first plan has not yet ended,
 * checkUpgradeStatus takes the upgrade path through loadUpgradeList; otherwise it calls
 * loadHcRate, which then calls loadProducts. Both paths collect product ids and start the billing
 * queries. The answers arrive in onOrderResult, which fills pendingDetails, picks its first entry
 * as selectedProduct and binds the list adapter. lockNumber locks the chosen number, when one was
 * passed, before purchase starts billing, and onSubscriptionChanged opens a completion page and
 * finishes the activity.
 */
package subscribe

import app.subscribe.SubscribeAdapter
import billing.getCommonService
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.NumLockReq
import ai.braw.common.model.ProductConfigReq
import app.analytics.EventRouter
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import billing.BillingCallback
import com.aiphone.secondphonenumber.R
import com.android.billingclient.api.ProductDetails
import app.ui.binding3.SingleTextBindingBase
import app.ui.binding3.SettingsPageBaseBinding
import app.dialog.PaddedDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import app.info.ISubModule
import app.order.CreateOrderParams
import app.order.MessagingAutoInit
import app.order.OrderCredentials
import app.billing.ProductInfoHolder
import app.billing.purchase.ProductType
import app.billing.purchase.PlayBillingClient
import sorting.SortKeyCallback
import app.subscribe.flow.AISubAndCreditClickListener
import app.subscribe.flow.AISubCreditBinder
import app.subscribe.flow.purchaseAISubCredit
import app.subscribe.flow.SubscriptionPriceComparator
import app.util.CompareDelegate
import app.util.GsonUtils
import app.logging2.Logger2
import app.util.SubscriptionViewHelper
import app.util.getStringRes
import app.util.setOnClick
import app.util.setTransparentSystemBars
import app.util.showToast
import java.net.ConnectException
import java.util.Collections
import java.util.ServiceLoader

private const val TAG = "tagApSubAINumberActivity"

/**
 * Each billing callback override below runs the base handling first and then dismisses the
 * inherited loading dialog, so the dialog closes whatever the outcome.
 */
class AISubAndCreditActivity :
    Hilt_AISubAndCreditActivity<AINumberSubVm, SettingsPageBaseBinding>() {


    companion object {}

    lateinit var binding: SettingsPageBaseBinding

    /**
     * Fetches the discount rate and only then loads products. A null hcRateConfig throws at the
     * non-null assertion, and the exception catch turns that into the no-products view.
     */
    suspend fun loadHcRate() {
        try {
        val result = getCommonService().getPstnConfig()
        if (result.isSuccess) {
            val discountRate = result.data?.hcRateConfig!!
            // Example: a rate of 0.5 becomes 50.0, toInt gives 50, and the text is "50%".
            discountText = "${discountRate.times(100).toInt()}%"
            // Products load only after a successful rate call. If the rate call fails or throws,
            // the page shows its no-products view.
            loadProducts()
        }
        if (!result.isSuccess) setPageVisible(false)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the lifecycle coroutine stops the work instead of being
            // shown as a load failure.
            throw e
        } catch (e: Exception) {
            setPageVisible(false)
        }

    }

    /**
     * The property setter gets another JVM name because its default name would clash with the
     * explicit setSelectedProduct(ProductDetails) function below. Assigning the property directly
     * does not refresh the price text; the function does.
     */
    @set:JvmName("setSelectedProductValue")
    var selectedProduct: ProductDetails? = null

    /**
     * The four fields below hold the intent extras read in onCreate. They stay null when an extra
     * is absent.
     */
    private var subNumber: String? = ""
    private var countryCode: String? = ""
    private var areaCode: String? = ""
    private var productId: String? = ""
    /**
     * dedupedDetails and detailValues are cleared and rebuilt, in ascending price order, on every
     * subscription result in onOrderResult.
     */
    val dedupedDetails = ArrayList<ProductDetails>()
    val detailValues = ArrayList<ProductDetails>()
    /**
     * allDetails collects every non-subscription detail received. It is never cleared, so results
     * from later callbacks add to it.
     */
    private val allDetails = ArrayList<ProductDetails>()
    /**
     * pendingDetails backs the product list adapter and supplies the default selection.
     */
    private val pendingDetails = ArrayList<ProductDetails>()
    private val phonePlanIds = ArrayList<String>()
    private val creditPlanIds = ArrayList<String>()

    var isNumberLocked: Boolean = false
    var displayCode2: Int = 0
    /**
     * Built at construction with the activity as context, and attached to productList in
     * onOrderResult.
     */
    private val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    /**
     * Exposed as a plain field so Java code can read it without a getter. It stays empty until
     * loadHcRate succeeds.
     */
    @JvmField
    var discountText = ""

    /**
     * loads the phone plans the user can upgrade to from the current plan
     */
    suspend fun loadUpgradeList() {
        val currentUser = BaseApplication.getInstance().user
        // Reads apPls[0] outside the try, so an empty plan list throws here. The only caller runs
        // this after checking that the list is not empty.
        val apProdId = currentUser.apPls[0].apProdId ?: ""
        val proType = try {
            // Maps the current plan type to the request's prodTp: "2" gives callPlan, "3" gives
            // phonePlan, and any other value gives credit. If reading the type throws, phonePlan
            // is used.
            when (currentUser.apPls.first().apTp) {
                "2" -> "callPlan"
                "3" -> "phonePlan"
                else -> "credit"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "phonePlan"
        }
        val logPrefix = "proType:$proType, showClientType:4"
        try {
            val res = getCommonService().upgradeProductConfig(
                ProductConfigReq(
                    pid = apProdId, prodTp = proType,
                    aiToken = currentUser.aiToken ?: "", showClientType = 4
                )
            )
            // Failures are reported with a reason string ("server", "empty" or "exception") and
            // the "upgradeList" source, and each one shows the no-products view.
            if (!res.isSuccess) {
                reportProductFailedFromServer(
                    ProductType.SUBS, res.errorCode, logPrefix + GsonUtils.toJson(res),
                    "server", apProdId, "upgradeList"
                )
                setPageVisible(false)
                return
            }
            if (res.data.isNullOrEmpty()) {
                setPageVisible(false)
                reportProductFailedFromServer(
                    ProductType.SUBS, res.errorCode, logPrefix + GsonUtils.toJson(res),
                    "empty", apProdId, "upgradeList"
                )
                return
            }
            phonePlanIds.clear()
            // Only phonePlan entries count as upgrade targets. For example, a response with one
            // phonePlan and one credit entry queries only the phonePlan id.
            val upgradePlanIds = res.data!!.filter { it.type == "phonePlan" }.map { it.productId }
            if (upgradePlanIds.isEmpty()) {
                Logger2.debug("productListInfo==>Update phonePlan empty")
                setPageVisible(false)
                return
            }
            phonePlanIds.addAll(upgradePlanIds)
            // The query result comes back through onOrderResult with the SUBS product type.
            startSubsConnect(phonePlanIds, showLoading = true)
        } catch (e: Exception) {
            setPageVisible(false)
            e.printStackTrace()
            reportProductFailedFromServer(
                ProductType.SUBS, -1, logPrefix + e.message,
                "exception", apProdId, "upgradeList"
            )
        }
    }

    /**
     * locks the chosen number before purchasing the selected plan
     */
    suspend fun lockNumber() {
        // The go-to-pay event is reported before the lock is attempted, so it is recorded even
        // when locking fails.
        reportGoToPay(ProductType.SUBS, selectedProduct?.productId ?: "")
        // With no number to lock, the purchase starts at once.
        if (subNumber.isNullOrEmpty()) {
            selectedProduct?.let { purchase(it) }
            binding.numberLayout.visibility = View.VISIBLE
            return
        }
        Logger2.debug(TAG, "begin lock num $subNumber")
        try {
            val result = getCommonService().lockNumber(NumLockReq(countryCode, productId, subNumber))

            EventRouter.instance.trackSimpleEvent("num_pick_btn_lock", null)
            // A null data value is treated the same as false, which means the lock failed.
            if (result.data == true) {
                Logger2.debug(TAG, " lock num " + subNumber + " success")
                selectedProduct?.let { purchase(it) }
                binding.numberLayout.visibility = View.VISIBLE

            } else {
                Logger2.debug(TAG, " lock num " + subNumber + " failed " + GsonUtils.toJson(result.data))
                // Hides the purchase area and shows a dialog that cannot be cancelled. Confirming
                // the dialog closes the page.
                binding.numberLayout.visibility = View.GONE
                showLockErrorDialog()
            }
        } catch (err: Exception) {
            Logger2.debug(TAG, " lock num " + subNumber + " failed " + err.message)
            err.printStackTrace()

            // A connection failure shows the network-error text. Any other exception shows its own
            // message, and nothing is shown when the message is null.
            if (err is ConnectException) {
                this@AISubAndCreditActivity.showToast(getStringRes(R.string.net_error_network))
            } else {
                err.message?.let { this@AISubAndCreditActivity.showToast(it) }
            }
        }
    }

    /**
     * Keeps only the products whose productId appears once in the receiver list. Every copy of a
     * repeated id is dropped. For example, ids [m, y, m] give [y]. The result is a new list and
     * the receiver is left unchanged.
     */
    fun List<ProductDetails>.removeRedundantProducts(): List<ProductDetails> {
        val mutableList = mutableListOf<ProductDetails>()
        // Create a new list 'mutableList' to store the filtered products.

        for(item in this) {
            var existSameProduct = false
            // Flag to keep track of whether a similar product exists in the list.

            if(isNotEmpty()) {
                forEach {other ->
                    // Iterate through all products in the list.

                    if (other != item && (item.productId).equals(other.productId)) {
                        // Check if the current product is not the same as the product being added (item),
                        // and if they have the same product ID (item.productId == other.productId).

                        existSameProduct = true
                        // If a similar product exists, set the flag to true.

                        return@forEach
                    }
                }
            }

            if(!existSameProduct) {
                // If no similar product exists in the list, add the current product (item) to the 'mutableList'.
                mutableList.add(item)
            }
        }

        return mutableList
        // Return the products whose id no other product shares.
    }

    /**
     * Uses the inherited products list when it is already filled, and calls the service only when
     * it is null or empty. On success the list is also copied into ProductInfoHolder.productList
     * for other screens.
     */
    suspend fun loadProducts() {
        try {
            if (products.isNullOrEmpty()) {
                val currentUser = BaseApplication.getInstance().user
                val res = getCommonService().getProductList(ProductConfigReq(
                    apiVer = 4,
                    aiToken = currentUser.aiToken ?: "", showClientType = 7,
                    isoCcLevel = if (currentUser.useLowPricePackage()) 3 else 0,
                    campaign = BaseApplication.getInstance().adCompaign
                ))
                if (res.isSuccess) {
                    if (!res.data.isNullOrEmpty()) {
                        products = res.data
                        res.data?.let { ProductInfoHolder.productList = it.toMutableList() }

                    } else {
                        reportProductFailedFromServer(
                            ProductType.SUBS, res.errorCode, GsonUtils.toJson(res),
                            "empty", "", "productList"
                        )
                    }
                } else {
                    reportProductFailedFromServer(
                        ProductType.SUBS, res.errorCode, GsonUtils.toJson(res),
                        "server", "", "productList"
                    )
                }
            }

            // A failed or empty fetch leaves products empty, which ends here with the no-products
            // view.
            if (products.isNullOrEmpty()) {
                setPageVisible(false)
                return
            }

            phonePlanIds.clear()
            creditPlanIds.clear()
            // Ids are split by the type field. Entries whose type is neither phonePlan nor credit
            // are ignored.
            val phonePlanIds2 = products?.filter { it.type.equals("phonePlan") }?.map { it.productId }
            val creditPlanIds2 = products?.filter { it.type.equals("credit") }?.map { it.productId }

            // Credits are queried only when at least one phone plan exists. With no phone plan,
            // the page reports "planTypeEmpty" and shows the no-products view even if credit ids
            // exist.
            if (!phonePlanIds2.isNullOrEmpty()) {
                Logger2.debug("productListInfo==>phonePlan $phonePlanIds2")
                phonePlanIds.addAll(phonePlanIds2)
                // The assertion holds because products is not null at this point, so the filtered
                // list is never null.
                creditPlanIds.addAll(creditPlanIds2!!)

                if (phonePlanIds.isNotEmpty()) {
                    // Both connections report back through onOrderResult: subscriptions with the
                    // SUBS type, credits with another type.
                    startSubsConnect(phonePlanIds, showLoading = true)
                }
                if (creditPlanIds.isNotEmpty()) {
                    startCreditsConnect(creditPlanIds)
                }

                pendingDetails.clear()
                setPageVisible(true)
            } else {
                Logger2.debug("productListInfo==>phonePlan empty")
                reportProductFailedFromServer(
                    ProductType.SUBS,
                    -1,
                    "phonePlan empty",
                    "planTypeEmpty",
                    "",
                    "productList"
                )
                setPageVisible(false)
                return
            }
        } catch (e: Exception) {
            setPageVisible(false)
            reportProductFailedFromServer(
                ProductType.SUBS, -1, e.message,
                "exception", "", "productList"
            )
            Logger2.error(e)
        }

    }

    private fun purchase(product: ProductDetails) {
        // The order carries the number, country code and area code from the intent, so a direct
        // purchase without a number sends nulls.
        val orderInfo = CreateOrderParams()
        orderInfo.phoneNumber = subNumber
        orderInfo.countryCode = countryCode
        orderInfo.areaCode = areaCode
        Logger2.info(TAG, "purchase $orderInfo")
        PlayBillingClient.purchaseProduct(
            if (isUpgrade == true) BaseApplication.getInstance().user.apPls[0].apProdId else null,
            getCommonService(),
            this,
            ProductType.SUBS,
            product.productId,
            orderInfo,
            this,
            BillingCallback(this, 24)
        )
        // The tracked "plan" value is the billing period of the first pricing phase of the first
        // offer.
        val offerDetails = product.subscriptionOfferDetails?.get(0)
        EventRouter.instance.trackSimpleEvent(
            "sub_num_btn_buy", mapOf(
                Pair("plan", SubscriptionViewHelper.formatBillingPeriod(offerDetails!!.pricingPhases.pricingPhaseList[0].billingPeriod)),
                Pair("productId", product.productId),
                Pair("test", ProductInfoHolder.getGrayScaleType2())))
    }

    /**
     * page is visible only when sku detail is ready
     */
    private fun setPageVisible(visible: Boolean) {
        // The two layouts are toggled against each other: numberLayout shows the products and
        // transLayout shows the fallback. Only the hidden case logs the page-show event, with res
        // 0.
        if (visible) {
            binding.numberLayout.visibility = View.VISIBLE
            binding.transLayout.visibility = View.GONE
        } else {
            binding.numberLayout.visibility = View.GONE
            binding.transLayout.visibility = View.VISIBLE
            EventRouter.instance.trackSimpleEvent(
                "sub_num_page_show", mapOf(
                    Pair("res", 0), Pair("test", ProductInfoHolder.getGrayScaleType2())))
        }
    }

    override fun onPurchaseStarted(
        productType: ProductType?,
        code: Int,
        product: String?,
        creditBonus: Int,
        payMethod: OrderCredentials?,
        byDialog: Boolean
    ) {
        super.onPurchaseStarted(productType, code, product, creditBonus, payMethod, byDialog)
        loading?.dismiss()
    }

    /**
     * Unlike assigning selectedProduct directly, this also rebinds the price text for the chosen
     * product.
     */
    fun setSelectedProduct(id: ProductDetails) {
        selectedProduct = id
        bindProductPrice(binding.numberText, selectedProduct)
    }

    override fun onOrderResult(
        type: ProductType?,
        productDetails: LinkedHashMap<String, ProductDetails>?,
        session: Int,
        requestTag: String?
    ) {
        loading?.dismiss()
        // Non-subscription results, such as the credits from startCreditsConnect, are appended to
        // allDetails. The ids that appear once there are then added to pendingDetails.
        if (type != ProductType.SUBS) {
            if (productDetails.isNullOrEmpty()) {
                Logger2.info(TAG, "onGetSkuDetials failed $type")
                setPageVisible(false)
                reportProductFailedFromGp(type, session, requestTag)
                return
            }
            Logger2.info(TAG, "onGetSkuDetials success $type size${productDetails.size}")
            setPageVisible(true)

            ArrayList(productDetails.entries).forEach { allDetails.add(it.value) }
            pendingDetails.addAll(allDetails.removeRedundantProducts())
        } else {
            if (productDetails.isNullOrEmpty()) {
                Logger2.info(TAG, "onGetSkuDetials failed $type")
                setPageVisible(false)
                reportProductFailedFromGp(type, session, requestTag)
                return
            }
            Logger2.info(TAG, "onGetSkuDetials success $type size${productDetails.size}")
            setPageVisible(true)

            // Entries are sorted in ascending price order using SubscriptionPriceComparator.
            // detailValues keeps that order.
            val sortedList = ArrayList(productDetails.entries)
            val dedupedList = ArrayList<ProductDetails>()
            dedupedDetails.clear()
            detailValues.clear()
            Collections.sort(sortedList, CompareDelegate(SubscriptionPriceComparator.ASC, 3))
            sortedList.forEach{it -> detailValues.add(it.value)}

            for (pair in sortedList) {
                var existSimilarProduct = false
                dedupedList.forEach {
                    if (it.productId.equals(pair.value.productId)) {
                        existSimilarProduct = true
                        if (!dedupedDetails.contains(it))
                            dedupedDetails.add(it)
                        return@forEach
                    }
                }
                if (!existSimilarProduct) {
                    dedupedDetails.add(pair.value)
                }
            }

            // Only subscription ids that appear once in detailValues reach the list shown to the
            // user.
            pendingDetails.addAll(detailValues.removeRedundantProducts())
        }

        // Shared by both result types, so the adapter is rebuilt each time either query returns.
        binding.productList.layoutManager = layoutManager
        if (pendingDetails.isNotEmpty()) {
            // When there is more than one entry, sorting with SortKeyCallback(4) decides which
            // product is selected by default.
            if (pendingDetails.size > 1)
                pendingDetails.sortWith(SortKeyCallback(4))
            //set the first product details by default
            selectedProduct = pendingDetails[0]
            bindProductPrice(binding.numberText, selectedProduct)
            val adapter = SubscribeAdapter(
                pendingDetails,
                this,
                AISubCreditBinder(this, 4),
                AISubCreditBinder(this, 5),
                AISubCreditBinder(this, 6)
            )
            binding.productList.adapter = adapter
            // A non-empty list logs res 1 and an empty one logs res 0, the same event
            // setPageVisible(false) sends.
            EventRouter.instance.trackSimpleEvent(
                "sub_num_page_show", mapOf(
                    Pair("res", 1), Pair("test", ProductInfoHolder.getGrayScaleType2())))
        } else {
            EventRouter.instance.trackSimpleEvent(
                "sub_num_page_show", mapOf(
                    Pair("res", 0), Pair("test", ProductInfoHolder.getGrayScaleType2())))
        }
    }

    /**
     * Set only by checkUpgradeStatus. It decides whether purchase passes the current product id
     * and whether updateTrialUi changes anything.
     */
    private var isUpgrade: Boolean? = false
    /** The header's recheck (Java app.subscribe.flow.AISubAndCreditRefreshContinuation) runs checkUpgradeStatus through this. */
    fun recheckUpgradeStatus() = checkUpgradeStatus()
    /**
     * Does nothing in upgrade mode. Otherwise false selects the free-trial title and button text
     * and checks the switch, while true selects the regular texts and unchecks it.
     */
    fun updateTrialUi(isUpgradeApply: Boolean) {
        if(isUpgrade == true)
            return
        binding.titleText.text =
            if (!isUpgradeApply) getString(R.string.ai_call_title_ft) else getString(R.string.ai_call_title)
        binding.continueButton.aiphone_text =
            if (!isUpgradeApply) getString(R.string.start_free_trial) else getString(R.string.btn_continue)
        binding.switchView.setChecked(!isUpgradeApply)

    }

    private fun showLockErrorDialog() {
        val lockErrorDialogBinding =
            DataBindingUtil.inflate<SingleTextBindingBase>(
                layoutInflater,
                R.layout.layout_lock_number_error_dialog, null, false
            )
        val dialog = PaddedDialog(this, lockErrorDialogBinding.root)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // The dialog cannot be dismissed by touching outside or pressing back, so confirming it is
        // the only way out, and confirming finishes the activity.
        lockErrorDialogBinding.tvConfirm.setOnClick {
            dialog.dismiss()
            finish()
        }

        dialog.show()

    }

    override fun onPurchasesUpdated(purchases: MutableList<Any?>?, isSubsProduct: Boolean) {
        Logger2.info(TAG, "onQueryPurchaseFinish isSubsProduct:$isSubsProduct product:$purchases")
    }

    override fun onPurchaseRestored(productType: ProductType?, productId: String) {
        super.onPurchaseRestored(productType, productId)
        loading?.dismiss()
    }


    override fun onOrderCreated(
        productType: ProductType?,
        productId: String,
        gpa: String,
        code: Int,
        message: String?
    ) {
        super.onOrderCreated(productType, productId, gpa, code, message)
        loading?.dismiss()
    }

    override fun onOrderFailed(productType: ProductType?, productId: String) {
        super.onOrderFailed(productType, productId)
        loading?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentSystemBars()
        // The binding must be assigned before checkUpgradeStatus and the listeners below, because
        // both use it.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.subscribe_credit_number
        )
        binding.iconView.setOnClickListener(AISubAndCreditClickListener(this, 0))
        binding.bonusText.setOnClickListener(AISubAndCreditClickListener(this, 1))
        binding.notesText.setOnClickListener(AISubAndCreditClickListener(this, 2))
        binding.continueButton.setOnClickListener(AISubAndCreditClickListener(this, 3))
        binding.transPriceText.setOnClickListener(AISubAndCreditClickListener(this, 4))
        binding.transTitleText.setOnClickListener(AISubAndCreditClickListener(this, 5))
        binding.switchView.setOnCheckedChangeListener(
            CreditTrialSwitchListener(this)
        )
        binding.headerLayout.setOnClickListener(AISubAndCreditClickListener(this, 6))
        setPageName("NumberSubPage")
        // A missing "from" extra is recorded as "Unknown".
        val startFrom = intent?.getStringExtra("from") ?: "Unknown"
        setFrom(startFrom)
        displayCode = 0
        subNumber = intent?.extras?.getString("SUB_NUM", null)
        countryCode = intent.extras?.getString("SUB_CC", null)
        areaCode = intent.extras?.getString("SUB_AC", null)
        productId = intent.extras?.getString("SUB_PID", null)
        Logger2.info(
            TAG,
            "onCreate number:$subNumber, cc:$countryCode ac:$areaCode, pid:$productId"
        )
        // Without a number to lock, the balance text shows the support_more_language string.
        if (subNumber.isNullOrEmpty()) {

            binding.balanceText.setText(R.string.support_more_language)
        }
        // Runs before the page-show event so that isUpgrade is already decided when the event
        // reads it.
        checkUpgradeStatus()
        EventRouter.instance.trackSimpleEvent(
            "apPayPageShow", mapOf(
                Pair("pageName", pageName),
                Pair("from", from),
                Pair("displayCode", displayCode),
                Pair("test", ProductInfoHolder.getGrayScaleType2()),
                Pair("isUpgrade", if (isUpgrade == true) 1 else 0)
            )
        )


    }

    override fun onProductQueried(productType: ProductType?, productId: String, message: String?) {
        super.onProductQueried(productType, productId, message)
        loading?.dismiss()
    }

    override fun onSubscriptionChanged(
        productType: ProductType?,
        method: String?,
        productId: String?,
        isTrial: Boolean
    ) {
        super.onSubscriptionChanged(productType, method, productId, isTrial)

        // Both branches launch purchaseAISubCredit in the lifecycle scope. With a number, it
        // becomes the user's current number and the first ISubModule found by ServiceLoader opens
        // its completion page. first() throws when no provider is registered.
        if (!subNumber.isNullOrEmpty()) {
            lifecycleScope.launch { purchaseAISubCredit(this@AISubAndCreditActivity) }

            BaseApplication.getInstance().user.currentNumber = subNumber
            val cl =
                ServiceLoader.load(ISubModule::class.java).first()
            cl.toAiNumCompletePage(baseContext, subNumber)
        } else {
            lifecycleScope.launch { purchaseAISubCredit(this@AISubAndCreditActivity) }

            // Without a number, the credit completion page opens with an empty string argument.
            AISubAndCreditCompleteActivity.start(
                this@AISubAndCreditActivity,
                ""
            )
        }
        loading?.dismiss()
        // Finishing right after launching purchaseAISubCredit in lifecycleScope cancels that
        // coroutine if it is still running when the activity is destroyed.
        finish()
    }

    override fun onPurchaseError(
        productType: ProductType?,
        productId: String,
        interval: Int,
        reason: String?
    ) {
        super.onPurchaseError(productType, productId, interval, reason)
        loading?.dismiss()
    }

    override fun onPurchaseUpdated(
        productType: ProductType?,
        code: Int,
        product: String?,
        qty: MessagingAutoInit?
    ) {
        super.onPurchaseUpdated(productType, code, product, qty)
        loading?.dismiss()
    }

    /**
     *
     * if user is upgrade , reset UI to buy(sub) phone plan
     */
    private fun checkUpgradeStatus() {
        // Picks the page mode from the first plan's end time. apEdTm is read as seconds and
        // multiplied by 1000 to compare with System.currentTimeMillis(). For example, a value of
        // 100 becomes 100,000 ms after the epoch.
        val apPls = BaseApplication.getInstance().user.apPls
        if (apPls.size > 0) {
            // A plan that has not ended yet selects upgrade mode: the button reads "upgrade" and
            // loadUpgradeList runs in the lifecycle scope.
            if (apPls[0].apEdTm!!.toLong() * 1000 > System.currentTimeMillis()) {
                binding.continueButton.aiphone_text = getString(R.string.upgrade)
                isUpgrade = true
                Logger2.info(TAG, "now is upgrade")
                lifecycleScope.launch { loadUpgradeList() }
            } else {
                binding.continueButton.aiphone_text = getString(R.string.btn_continue)
                isUpgrade = false
                if (apPls.size > 0) {
                    // In this branch the end time is at or before now. An end time equal to now
                    // falls through to the second log message.
                    if (apPls[0].apEdTm!!.toLong() * 1000 < System.currentTimeMillis()) {
                        Logger2.info(TAG, "now is not upgrade has expiration plan")
                    } else
                        Logger2.info(TAG, "now is not upgrade not has expiration plan")
                } else {
                    Logger2.info(TAG, "now is not upgrade not has expiration plan")
                }
                lifecycleScope.launch { loadHcRate() }
            }
        } else {
            // A user with no plans gets the normal purchase flow: the continue text and the
            // rate-then-products load.
            binding.continueButton.aiphone_text = getString(R.string.btn_continue)
            isUpgrade = false
            Logger2.info(TAG, "now is not upgrade not has expiration plan")
            lifecycleScope.launch { loadHcRate() }
        }
    }
}
