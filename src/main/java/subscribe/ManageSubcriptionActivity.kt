/*
 * Runs a subscription renewal and upgrade screen on a billing-aware base activity, which this
 * class drives through its callback overrides. On create it loads the user's phone list and,
 * unless neither the server nor the stored user has a number, starts a subscription purchase for
 * the product id on the first apPls entry. When billing reports a subscription change,
 * completeSubscription loads the server's upgrade list into productIdList and queries those
 * products, then routes the user onward. The continue button buys currentProductId, and each
 * billing callback dismisses the loading dialog that the purchase steps show.
 */
package subscribe

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.ProductConfigReq
import ai.braw.common.model.SubsOrderDeliverSuccessEvent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import billing.ProductQueryCallback as ConnectionState
import app.billing.PurchaseCallback
import billing.BillingCallback
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding3.ProductListBaseBinding
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import app.info.INumberModule
import app.order.CreateOrderParams
import app.order.MessagingAutoInit
import app.order.OrderCredentials
import app.billing.purchase.PlayBillingClient
import app.billing.purchase.ProductType
import app.util.GsonUtils
import app.logging2.Logger2
import java.util.ServiceLoader

/**
 * 管理订阅l
 */
@AndroidEntryPoint
class ManageSubcriptionActivity :
    Hilt_ManageSubcriptionActivity<AINumberSubVm, ProductListBaseBinding>() {

    companion object {
        /** Opens this page from [context]; [from] names the page or feature that opened it. */
        @JvmStatic
        fun start(context: android.content.Context, from: String?) {
            val intent = android.content.Intent(context, ManageSubcriptionActivity::class.java)
            intent.putExtra("from", from)
            // Starting an activity from a context that is not an Activity, such as an application
            // context, requires FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
            if (context !is android.app.Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * When non-null, onSubscriptionChanged runs this instead of completeSubscription; it starts as
     * null.
     */
    private var pendingAction: Runnable? = null
    /**
     * loadUpgradeConfig fills this with ids whose server type is phonePlan, and callPlanIds with
     * callPlan ids; both are cleared before each fill.
     */
    private val phonePlanIds = ArrayList<String>()
    private val callPlanIds = ArrayList<String>()

    //拿订阅项的列表
    private val productIdList = ArrayList<String>()

    //拿额外项的列表
    val extraList = ArrayList<String>()

    /**
     * Product bought by the continue button; while it is empty the click does nothing, until
     * loadProducts takes the first id from productIdList.
     */
    private var currentProductId = ""

    private val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

    /**
     * Assigned in onCreate by setContentView; initListener and loadUpgradeConfig read views from
     * it, so using it before then throws for an uninitialized lateinit.
     */
    private lateinit var b: ProductListBaseBinding

    /**
     * The continue click acts only once a product is chosen, and it shows the loading dialog that
     * the purchase callbacks below dismiss.
     */
    private fun initListener() {
        b.continueText.setOnClickListener {
            if (!currentProductId.isNullOrEmpty()) {
                purchaseProduct(currentProductId)
                loading?.show()
            }
        }
        b.imageView.setOnClickListener {
            finish()
        }
    }

    /**
     * Chooses the route in completeSubscription: true opens number management through
     * INumberModule, false checks number slots and posts the delivery event. It starts false.
     */
    private var useModuleFlow = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = DataBindingUtil.setContentView(this, R.layout.subscribe_manage_upgrade)
        pageName = "RenewSubPage"
        from = intent?.getStringExtra("from") ?: "Unknown"
        // Runs after setContentView because the listeners are attached to views held by b.
        initListener()
        // 先加载信息再查询商品
        lifecycleScope.launch { fetchPhoneNumbers() }
        // The dialog stays up until fetchPhoneNumbers leaves for the area code chooser or a
        // billing callback dismisses it.
        loading?.show()

    }


    /**
     * Like the other billing callbacks below, this forwards to the base class first and then
     * closes the loading dialog.
     */
    override fun onOrderCreated(
        productType: ProductType?,
        productId: String,
        gpa: String,
        responseCode: Int,
        message: String?
    ) {
        super.onOrderCreated(productType, productId, gpa, responseCode, message)
        loading?.dismiss()
    }

    override fun onSubscriptionChanged(
        productType: ProductType?,
        oldId: String?,
        newId: String?,
        isFreeToPaid: Boolean
    ) {
        super.onSubscriptionChanged(productType, oldId, newId, isFreeToPaid)
        loading?.dismiss()
        // After a subscription change a pending action takes priority; completeSubscription runs
        // only when none is set.
        if (pendingAction != null) {
            pendingAction?.run()
        } else {
            completeSubscription()
        }
    }

    private fun completeSubscription() {
        // The upgrade list loads in a coroutine, so the routing below goes ahead without waiting
        // for it.
        lifecycleScope.launch { loadUpgradeConfig() }
        if (useModuleFlow) {
            // first() throws NoSuchElementException if ServiceLoader finds no INumberModule
            // implementation.
            val number = ServiceLoader.load(/* service = */ INumberModule::class.java).first()
            number.openManageNumbers(/* context = */ baseContext)
        } else {
            // 支付成功，如果还没有设置号码那么跳转号码管理，否则返回主页面
            val apPhoneNums = BaseApplication.instance.user.apPls
            val apNums = apPhoneNums[0].apPhNum
            // apPhNum holds comma-separated numbers and apMulPh the count allowed: with apPhNum
            // "a,b" and apMulPh 3, userNum has 2 entries, 2 < 3, so the user is sent to buy
            // another number. An empty apPhNum still splits into one empty entry.
            val userNum = apNums!!.split(",")
            val apMulPh = apPhoneNums[0].apMulPh
            if (userNum.size < apMulPh!!) {
                val number =
                    ServiceLoader.load(/* service = */ INumberModule::class.java).first()
                number.openNumberPurchase(/* context = */ baseContext, /* needBackHome = */ true)
                finish()
            } else {
                finish()
            }
            // Posted whichever branch ran; finish() only requests closing the page, so this method
            // still reaches the event.
            val event = SubsOrderDeliverSuccessEvent()
            EventBus.getDefault().post(event)
        }
    }


    /**
     * Only productIdList decides whether billing is contacted; the list argument goes unchanged to
     * the query callback. With ids [p1, p2], p1 becomes currentProductId and both are queried as
     * subscriptions.
     */
    private fun loadProducts(list: List<*>) {
        if (productIdList.size > 0) {
            currentProductId = productIdList[0]
            PlayBillingClient.connectToPlayBilling(
                commonService,
                BaseApplication.instance.applicationContext,
                ProductType.SUBS,
                productIdList,
                pageName,
                this,
                ConnectionState(this, 2, list),
                this
            )
            b.topList.visibility = View.VISIBLE
        } else {
            b.topList.visibility = View.GONE
        }
    }

    /**
     * If the server returns no phNums but the stored user has an apPls entry, the method goes on
     * and buys that entry's apProdId; only when both are empty does it open the area code chooser
     * and stop.
     */
    suspend fun fetchPhoneNumbers() {
        val ret = commonService.getPhoneList()
        val hasPhoneList =
            ret.data != null && ret.data?.phNums != null && !ret.data?.phNums!!.isEmpty()
        if (!hasPhoneList) {
            val phoneListInfo = BaseApplication.instance.user
            if (phoneListInfo.apPls.size <= 0) {
                val number =
                    ServiceLoader.load(/* service = */ INumberModule::class.java).first()
                number.openAreaCodeChooser(this@ManageSubcriptionActivity)
                loading?.dismiss()
                return
            }
        }
        // 获取当前订阅号码的产品ID
        val oldProductId = BaseApplication.instance.user.apPls[0].apProdId
        // A null stored product id skips the purchase step.
        if (oldProductId != null) {
            purchaseProduct(oldProductId)
        }
    }

    /**
     * 从服务端拿可升级的列表
     */
    suspend fun loadUpgradeConfig() {
        // 获取当前订阅号码的产品类型
        val phoneListInfo = BaseApplication.instance.user
        // apTp codes map to server product types: "1" to credit, "2" to callPlan and "3" to
        // phonePlan. Any other value leaves prodTp empty, and the request is still sent.
        val apTp = phoneListInfo.apPls[0].apTp
        var prodTp = ""
        when (apTp) {
            "1" -> prodTp = "credit"
            "2" -> prodTp = "callPlan"
            "3" -> prodTp = "phonePlan"
        }
        val oldSubId = phoneListInfo.apPls[0].apProdId ?: ""
        // 请求服务器获取可升级的产品列表
        val clientUpgradeParams =
            "proType:" + prodTp + ", showClientType:1"

        // upgradeType fills showClientType and apiType fills apiVer in the request below;
        // clientUpgradeParams repeats prodTp and showClientType only for error reports.
        val upgradeType = 1
        val apiType = 4
        try {
            val token = phoneListInfo.aiToken ?: ""

            var productConfigReq = ProductConfigReq(pid = oldSubId,
                apiVer = apiType,
                prodTp = prodTp,
                aiToken = token,
                showClientType = upgradeType)

            val upgradeConfResp = commonService.upgradeProductConfig(productConfigReq)
            Logger2.i(
                "getUpdateProductConfig==>prodTp:" + prodTp + ",curSubId:" + oldSubId + ",showClientType:1----" + upgradeConfResp.data
            )
            // Both failure branches hide the continue button and report with apiType upgradeList.
            // They differ only in errorType, server or empty, and both return before any list
            // state changes.
            if (!upgradeConfResp.isSuccess) {
                // 服务器返回失败，隐藏选择按钮
                b.continueText.visibility = View.GONE
                // 上报商品从服务器获取失败
                reportProductFailedFromServer(
                    type = ProductType.SUBS,
                    errorCode = upgradeConfResp.errorCode,
                    errorMsg = clientUpgradeParams + GsonUtils.toJson(upgradeConfResp),
                    errorType = "server",
                    curSubId = oldSubId,
                    apiType = "upgradeList"
                )
                return
            }
            val list = upgradeConfResp.data
            if (list == null || list.isEmpty()) {
                // 服务器返回失败，隐藏选择按钮
                b.continueText.visibility = View.GONE
                // 上报商品数据为空
                reportProductFailedFromServer(
                    type = ProductType.SUBS,
                    errorCode = upgradeConfResp.errorCode,
                    errorMsg = clientUpgradeParams + GsonUtils.toJson(upgradeConfResp),
                    errorType = "empty",
                    curSubId = oldSubId,
                    apiType = "upgradeList"
                )
                return
            }
            b.continueText.visibility = View.VISIBLE
            // 获待显示表的产品同时，分析显示在各个表多的产品ID
            phonePlanIds.clear()
            callPlanIds.clear()
            // Only phonePlan and callPlan items are kept; other types are dropped. productIdList
            // is not cleared here, so ids from an earlier call stay ahead of the new ones.
            list.forEach {
                when (it.type) {
                    "phonePlan" -> {
                        phonePlanIds.add(it.productId)
                        productIdList.add(it.productId)
                    }
                    "callPlan" -> {
                        callPlanIds.add(it.productId)
                        productIdList.add(it.productId)
                    }
                }
            }
            // The full server list goes on to loadProducts, not just the kept ids.
            loadProducts(list)
        } catch (e: Exception) {
            // Any exception from the request or the parsing lands here and is reported with
            // errorCode -1 and its message appended to the request summary.
            e.printStackTrace()
            b.continueText.visibility = View.GONE
            // 上报商品从服务器获取失败
            reportProductFailedFromServer(
                type = ProductType.SUBS,
                errorCode = -1,
                errorMsg = clientUpgradeParams + e.message,
                errorType = "exception",
                curSubId = oldSubId,
                apiType = "upgradeList"
            )
        }

    }

    /**
     * 从这里触发订阅的购买流程
     */
    private fun purchaseProduct(productId: String) {
        // 获取号码区号
        if (BaseApplication.instance.user.numberList.size > 0) {
            // With a stored number, the order carries the first number's phNum and ac plus a fixed
            // country code of 1; without one the provider is null. The two branches also pass
            // different BillingCallback codes.
            val createOrderParams = CreateOrderParams()
            createOrderParams.phoneNumber = BaseApplication.instance.user.numberList[0].phNum
            createOrderParams.countryCode = "1"
            createOrderParams.areaCode = BaseApplication.instance.user.numberList[0].ac
            // 上报去支付
            reportGoToPay(type = ProductType.SUBS, productId = productId)
            PlayBillingClient.purchaseProduct(
                null,
                orderService = commonService,
                activity = this,
                type = ProductType.SUBS,
                productId = productId,
                provider = createOrderParams,
                callback = this,
                restoreCallback = BillingCallback(this, 17)
            )
        } else {
            // 上报去支付
            reportGoToPay(type = ProductType.SUBS, productId = productId)
            PlayBillingClient.purchaseProduct(
                null,
                orderService = commonService,
                activity = this,
                type = ProductType.SUBS,
                productId = productId,
                provider = null,
                callback = this,
                restoreCallback = BillingCallback(this, 18)
            )
        }
    }


    override fun onOrderFailed(productType: ProductType?, productId: String) {
        super.onOrderFailed(productType, productId)
        loading?.dismiss()
    }

    /**
     * Nothing is done here with the returned product details.
     */
    override fun onOrderResult(
        productType: ProductType?,
        orderInfo: LinkedHashMap<String, com.android.billingclient.api.ProductDetails>?,
        responseCode: Int,
        message: String?
    ) {

    }

    override fun onPurchaseError(
        productType: ProductType?,
        productId: String,
        errorCode: Int,
        message: String?
    ) {
        super.onPurchaseError(productType, productId, errorCode, message)
        loading?.dismiss()
    }

    override fun onPurchaseStarted(
        productType: ProductType?,
        vpnMode: Int,
        deviceId: String?,
        source: Int,
        credentials: OrderCredentials?,
        fromVpn: Boolean
    ) {
        super.onPurchaseStarted(productType, vpnMode, deviceId, source, credentials, fromVpn)
        loading?.dismiss()
    }

    override fun onPurchaseRestored(productType: ProductType?, productId: String) {
        super.onPurchaseRestored(productType, productId)
        loading?.dismiss()
    }

    override fun onPurchaseUpdated(
        productType: ProductType?,
        responseCode: Int,
        message: String?,
        purchases: MessagingAutoInit?
    ) {
        super.onPurchaseUpdated(productType, responseCode, message, purchases)
        loading?.dismiss()
    }

    /**
     * Does nothing and does not call the base implementation.
     */
    override fun onPurchasesUpdated(purchases: List<*>?, needAcknowledge: Boolean) {
    }

}
