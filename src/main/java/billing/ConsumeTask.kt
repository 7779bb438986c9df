package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase

/**
 * Consumes [purchase] on the store so it can be bought again; the result goes to [callback]
 * (onSuccess with the purchase token, or onFailure with the store's response code). [kind] tells
 * the caller's flow apart (1: in-app delivery).
 */
class ConsumeTask(
    val purchase: Purchase,
    val manager: BillingManager,
    val callback: ConsumeCallback,
    val kind: Int
) : Runnable {
    override fun run() {
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        manager.billingClient.consumeAsync(params) { result, token ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                callback.onSuccess(token)
            } else {
                callback.onFailure(result.responseCode, result.debugMessage)
            }
        }
    }
}
