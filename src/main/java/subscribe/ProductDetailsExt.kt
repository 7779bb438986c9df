package subscribe

import app.util.SubscriptionViewHelper
import com.android.billingclient.api.ProductDetails

/** Kotlin forms of SubscriptionViewHelper's ProductDetails helpers, as the subscription pages call them. */
fun ProductDetails.hasPaidPhase(): Boolean = SubscriptionViewHelper.hasPaidPhase(this)

fun ProductDetails.firstPaidPhase(): ProductDetails.PricingPhase? = SubscriptionViewHelper.firstPaidPhase(this)

fun ProductDetails.basePhase(): ProductDetails.PricingPhase? = SubscriptionViewHelper.basePhase(this)

/** The phase's price as the store formats it (e.g. "$4.99"). */
val ProductDetails.PricingPhase.price: String
    get() = formattedPrice

/** This billing period's label, as SubscriptionViewHelper.periodLabel gives it. */
fun String.periodLabel(): String = SubscriptionViewHelper.periodLabel(this)
