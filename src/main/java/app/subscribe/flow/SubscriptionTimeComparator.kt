package app.subscribe.flow

import billingdata.ProductDetail

// Descending by the first phase of the first item.
private val SubscriptionTimeComparator: (Map.Entry<*, *>?, Map.Entry<*, *>?) -> Int = { a, b ->
    (b!!.value as ProductDetail).items!![0].pricing.phases[0].timeMillis.compareTo((a!!.value as ProductDetail).items!![0].pricing.phases[0].timeMillis)
}
