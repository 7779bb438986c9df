package billing

import android.content.Context
import app.billing.purchase.BillingConnectionHolder
import app.logging2.Logger2
import com.android.billingclient.api.Purchase

/**
 * The app's connection to the store's billing service. No store service can be reached from this
 * build (Google Play billing is not served), so the connection never becomes ready: requests are
 * not run, and an acknowledge or consume fails with BILLING_UNAVAILABLE. No purchase is confirmed.
 */
class BillingManager(val context: Context) {

    /** Told about the connection once the manager is created (PlayBillingClient.connectToPlayBilling). */
    var connectionCallback: BillingConnectionHolder? = null

    /** A store request runs only on a ready connection; there is none here. */
    fun executeServiceRequest(request: Runnable) {
        Logger2.log(TAG, "executeServiceRequest: billing service unavailable, request not run")
    }

    fun acknowledgePurchase(purchase: Purchase, callback: ConsumeCallback) {
        Logger2.log(TAG, "acknowledgePurchase: billing service unavailable")
        callback.onFailure(BILLING_UNAVAILABLE, "billing service unavailable")
    }

    /** First product id of [purchase], "" when it has none. */
    fun getProductId(purchase: Purchase): String = purchase.products.firstOrNull() ?: ""

    companion object {
        const val TAG = "BillingManager"

        /** BillingClient.BillingResponseCode.BILLING_UNAVAILABLE. */
        const val BILLING_UNAVAILABLE = 3
    }
}
