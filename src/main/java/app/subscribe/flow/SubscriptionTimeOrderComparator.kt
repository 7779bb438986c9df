package app.subscribe.flow

import com.android.billingclient.api.ProductDetails

// Descending by the first phase of the first item.
private val SubscriptionTimeOrderComparator: (Map.Entry<*, *>?, Map.Entry<*, *>?) -> Int = { a, b ->
    (b!!.value as ProductDetails).items!![0].pricing.phases[0].timeMillis.compareTo((a!!.value as ProductDetails).items!![0].pricing.phases[0].timeMillis)
}
