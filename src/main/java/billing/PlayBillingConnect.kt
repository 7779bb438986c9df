package billing

import android.content.Context
import app.billing.purchase.PlayBillingClient
import app.billing.purchase.ProductType
import app.network3.ApiService
import kotlinx.coroutines.delay

/**
 * GlobalBillingManager's connect: starts PlayBillingClient's store connection for the subscription
 * [productIds] (its setup callback queries their details) and answers whether the store client is
 * ready within about five seconds. It reports only the connection, never a purchase.
 */
suspend fun PlayBillingClient.connect(
    context: Context,
    productIds: List<String>,
    source: String,
    service: ApiService
): Boolean {
    connectToPlayBilling(service, context, ProductType.SUBS, productIds, source, null, null, null)
    repeat(50) {
        if (billingExecutor?.billingClient?.isReady == true) return true
        delay(100)
    }
    return billingExecutor?.billingClient?.isReady == true
}
