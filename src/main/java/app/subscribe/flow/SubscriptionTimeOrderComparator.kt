package app.subscribe.flow

import com.android.billingclient.api.ProductDetails

// Descending by the first phase of the first item.
internal val SubscriptionTimeOrderComparator: (Map.Entry<*, *>?, Map.Entry<*, *>?) -> Int = { a, b ->
    (b!!.value as ProductDetails).subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros.compareTo((a!!.value as ProductDetails).subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros)
}
