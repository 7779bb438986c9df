@file:JvmName("PurchaseJobs")

package app.billing

import app.network3.ApiService
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/*
 * The two IO jobs PurchaseCallback starts from Java (the shrunk build launched them through
 * BuildersKt.launch on CoroutineScope(Dispatchers.IO) with suspend lambdas named OfferCodeRedeem
 * and HandlePurchase).
 */

/** Kind 0: redeems an offer code for the product id. */
fun launchOfferCodeRedeem(api: ApiService, productId: String): Job =
    CoroutineScope(Dispatchers.IO).launch { OfferCodeRedeem(api, productId).run() }

/** Kind 1: hands an acknowledged purchase on to the server order. */
fun launchHandlePurchase(purchase: Purchase, api: ApiService): Job =
    CoroutineScope(Dispatchers.IO).launch { handlePurchase(purchase, api) }
