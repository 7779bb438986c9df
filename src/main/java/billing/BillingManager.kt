package billing

import android.content.Context
import app.billing.purchase.BillingConnectionHolder
import app.logging2.Logger2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase

/**
 * The app's connection to the store's billing service (Play Billing's BillingClient). The
 * connection is never started here, so it is never ready: requests are not run, and an
 * acknowledge fails with BILLING_UNAVAILABLE. No purchase is confirmed.
 */
class BillingManager(val context: Context) {

    /** The store's client; not connected, so never ready. */
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener { _, _ -> }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /** Told about the connection once the manager is created (PlayBillingClient.connectToPlayBilling). */
    var connectionCallback: BillingConnectionHolder? = null

    /** A store request runs only on a ready connection; this one is never started. */
    fun executeServiceRequest(request: Runnable) {
        Logger2.log(TAG, "executeServiceRequest: billing service unavailable, request not run")
    }

    fun acknowledgePurchase(purchase: Purchase, callback: ConsumeCallback) {
        Logger2.log(TAG, "acknowledgePurchase: billing service not connected")
        callback.onFailure(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "billing service unavailable")
    }

    /** First product id of [purchase], "" when it has none. */
    fun getProductId(purchase: Purchase): String = purchase.products.firstOrNull() ?: ""

    companion object {
        const val TAG = "BillingManager"
    }
}
