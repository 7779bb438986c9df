package billing

import android.content.Context
import app.billing.purchase.PlayBillingClient
import app.billing.purchase.PlayBillingSetupCallback
import app.billing.purchase.PurchaseMessenger
import app.logging2.Logger2
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * The app's connection to the store's billing service (Play Billing's BillingClient). A request
 * runs once the client is connected; until the store answers, nothing runs and no purchase is
 * confirmed.
 */
class BillingManager(val context: Context) {

    /** The failure reporter of the purchase flow last launched (billing.PurchaseTask sets it). */
    @Volatile
    var purchaseMessenger: PurchaseMessenger? = null

    /**
     * The store's answer to a purchase flow: bought purchases go to the app's acknowledge and
     * delivery path (PlayBillingClient.handlePurchases; each one's payload is the order's developer
     * payload, which PurchaseTask sent as the obfuscated profile id), any other answer to the
     * flow's messenger (cancel or failure).
     */
    val purchasesListener = PurchasesUpdatedListener { result, purchases ->
        val messenger = purchaseMessenger
        if (result.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            if (messenger == null) {
                Logger2.log(TAG, "purchases updated with no purchase flow: $purchases")
                return@PurchasesUpdatedListener
            }
            val bought = ArrayList(purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED })
            val payloads = ArrayList(bought.map { it.accountIdentifiers?.obfuscatedProfileId?.takeIf(String::isNotEmpty) ?: messenger.payload })
            PlayBillingClient.handlePurchases(context, messenger.apiService, messenger.productType, payloads, bought, false)
        } else {
            messenger?.onPurchaseFail(result.responseCode, result.debugMessage)
        }
    }

    /** The store's client. */
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(purchasesListener)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /** Told about the connection once the manager is created (PlayBillingClient.connectToPlayBilling). */
    var connectionCallback: PlayBillingSetupCallback? = null
        set(value) {
            field = value
            // Attaching the callback starts the store connection; the callback hears the setup result.
            if (value != null) startConnection { result ->
                val ok = result.responseCode == BillingClient.BillingResponseCode.OK
                value.onBillingSetupFinished(result.responseCode, result.debugMessage, ok)
            }
        }

    /** Starts the store connection again (after a disconnected answer); [request], when given, runs once connected. */
    fun reconnect(request: Runnable?) {
        executeServiceRequest(request ?: Runnable { })
    }

    /** Runs [request] on a ready connection, connecting first when needed. */
    fun executeServiceRequest(request: Runnable) {
        if (billingClient.isReady) {
            request.run()
            return
        }
        startConnection { result ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) request.run()
            else Logger2.log(TAG, "billing setup failed: ${result.responseCode} ${result.debugMessage}")
        }
    }

    /** Connects the client; [onSetupFinished] hears the store's setup answer. */
    private fun startConnection(onSetupFinished: (BillingResult) -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) = onSetupFinished(result)

            override fun onBillingServiceDisconnected() {
                Logger2.log(TAG, "billing service disconnected")
            }
        })
    }

    fun acknowledgePurchase(purchase: Purchase, callback: ConsumeCallback) {
        executeServiceRequest {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient.acknowledgePurchase(params) { result ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) callback.onSuccess(purchase.purchaseToken)
                else callback.onFailure(result.responseCode, result.debugMessage)
            }
        }
    }

    /** First product id of [purchase], "" when it has none. */
    fun getProductId(purchase: Purchase): String = purchase.products.firstOrNull() ?: ""

    companion object {
        const val TAG = "BillingManager"
    }
}
