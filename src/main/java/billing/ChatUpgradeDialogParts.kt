package billing

import ai.braw.common.base.activity.BaseActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.ProductConfigReq
import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.purchase.BillingListener
import app.billing.purchase.OrderResultListener
import app.billing.purchase.PlayBillingClient
import app.billing.purchase.ProductType
import app.info.ISetting
import app.info.ISubModule
import app.logging2.Logger2
import app.network3.ApiService
import app.network3.loadAssets
import app.order.MessagingAutoInit
import app.order.OrderCredentials
import app.subscribe.PlanListAdapter
import app.ui.binding3.PlansBaseBinding
import com.android.billingclient.api.ProductDetails
import java.util.LinkedHashMap
import java.util.ServiceLoader
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import unnamed.SelectionCallback

/*
 * The pieces of ISubModule.showUpgradeDialogForChat and subscribeWithBilling (unnamed.SubscribeNavigator)
 * that stand in no file of the tree, written from that caller: the chat page's upgrade dialog
 * (layout_upgrade_subscribe_for_chat_dialog, PlansBaseBinding: its descText is txt_terms, its
 * titleText txt_privacy) lists the plans the current subscription can be upgraded to and buys the
 * chosen one over it. Nothing here reports a purchase by itself: only the store's delivery
 * (onSubscriptionChanged) makes the caller hear true.
 */

/** The dialog's terms (kind 0) and privacy (kind 1) links. */
class OpenSubscriptionClickListener(
    private val activity: Activity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val setting = ServiceLoader.load(ISetting::class.java).first()
        if (kind == 0) setting.openTermsOfService(activity) else setting.openPrivacyPolicy(activity)
    }
}

/**
 * The purchase result as the chat page's callback takes it: true when the subscription is delivered
 * (onSubscriptionChanged), false when the purchase ends otherwise (error, cancel, failed order).
 * [kind] is the caller's number (0) for it.
 */
class OrderCallbackMapper(
    private val kind: Int,
    private val res: Function1<Any?, Unit>,
) : BillingListener {
    override fun onPurchaseStarted(type: ProductType?, code: Int, message: String?, errorCode: Int, credentials: OrderCredentials?, handled: Boolean) {}
    override fun onPurchaseCanceled(type: ProductType?, message: String?) { res(false) }
    override fun onPurchaseRestored(type: ProductType?, message: String?) {}
    override fun onOrderCreated(type: ProductType?, productId: String?, orderId: String?, code: Int, message: String?) {}
    override fun onOrderFailed(type: ProductType?, message: String?) { res(false) }
    override fun onProductQueried(type: ProductType?, productId: String?, price: String?) {}
    override fun onSubscriptionChanged(type: ProductType?, originalPurchaseToken: String?, newPurchaseToken: String?, success: Boolean) { res(true) }
    override fun onProductDetails(type: ProductType?, details: MessagingAutoInit?) {}
    override fun onConsumed(type: ProductType?, code: String?, token: String?, success: Boolean) {}
    override fun onPurchaseError(type: ProductType?, errorDomain: String?, errorCode: Int, errorMessage: String?) { res(false) }
    override fun onPurchaseUpdated(type: ProductType?, responseCode: Int, debugMessage: String?, details: MessagingAutoInit?) {}
}

/**
 * The dialog's upgrade button: buys the plan chosen in the list ([upgradeState], set by the list's
 * SelectionCallback) over [currentSubscribeId]; the dialog closes and [callback] hears the result
 * through OrderCallbackMapper. Nothing happens while no plan is chosen. [kind] is the caller's
 * number (0).
 */
class UpgradeClickListener(
    private val upgradeState: Ref.ObjectRef<Any?>,
    private val module: ISubModule,
    private val currentSubscribeId: String,
    private val service: ApiService,
    private val activity: BaseActivity,
    private val callback: Function1<Any?, Unit>,
    private val dialog: Dialog,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val product = upgradeState.element as? ProductDetails ?: return
        Logger2.info("tagApSubBaseSubscribeActivity", "showUpgradeSubscribeDialogForChatPage upgrade to ${product.productId}")
        dialog.dismiss()
        PlayBillingClient.purchaseProduct(
            currentSubscribeId, service, activity, ProductType.SUBS, product.productId,
            null, OrderCallbackMapper(0, callback), null
        )
    }
}

/** Refreshes the user's plans and credits from the server while the dialog opens (the paid state it shows). */
class UnlockPaidStatusCoroutine(
    private val activity: BaseActivity,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val service = dagger.hilt.EntryPoints.get(BaseApplication.instance, app.di.AppComponent::class.java).getCommonService()
            service.loadAssets(null)
        } catch (e: Exception) {
            Logger2.error("tagApSubBaseSubscribeActivity", "showUpgradeSubscribeDialogForChatPage assets " + e.message)
        }
    }
}

/**
 * Loads the plans [currentSubscribeId] can be upgraded to (the server's upgrade product list, then
 * their store details) into the dialog's list; the first row starts chosen ([upgradeState]). With none
 * [callback] hears false. The activity's loading closes either way.
 */
class UpgradeOfferLoadCoroutine(
    private val currentSubscribeId: String,
    private val service: ApiService,
    private val activity: BaseActivity,
    private val module: ISubModule,
    private val callback: Function1<Any?, Unit>,
    private val upgradeState: Ref.ObjectRef<Any?>,
    private val binding: PlansBaseBinding,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val user = BaseApplication.instance.user
        val request = ProductConfigReq(currentSubscribeId, 3, "phonePlan", user.aiToken ?: "", showClientType = 17)
        val ids = try {
            val response = service.upgradeProductConfig(request)
            if (response.isSuccess) response.data.orEmpty().map { it.productId } else emptyList()
        } catch (e: Exception) {
            Logger2.error("tagApSubBaseSubscribeActivity", "showUpgradeSubscribeDialogForChatPage " + e.message)
            emptyList()
        }
        if (ids.isEmpty()) {
            Logger2.w("tagApSubBaseSubscribeActivity", "showUpgradeSubscribeDialogForChatPage response data is empty")
            activity.loading?.dismiss()
            callback(false)
            return
        }
        PlayBillingClient.connectToPlayBilling(
            service, activity.applicationContext, ProductType.SUBS, ids, "ChatPageUpgrade", null,
            object : OrderResultListener {
                override fun onOrderResult(type: ProductType?, details: LinkedHashMap<String, ProductDetails>?, responseCode: Int, debugMessage: String?) {
                    activity.runOnUiThread {
                        activity.loading?.dismiss()
                        val products = ids.mapNotNull { details?.get(it) }
                        if (products.isEmpty()) {
                            callback(false)
                            return@runOnUiThread
                        }
                        upgradeState.element = products.first()
                        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
                        binding.recyclerView.adapter = PlanListAdapter(products, SelectionCallback(0, upgradeState))
                    }
                }
            },
            null
        )
    }
}
