package app.subscribe.flow

/** Orders entries by the price of their first offer's first phase, highest first. */
internal object SubscriptionPriceComparator : (Map.Entry<*, vd.i_2>, Map.Entry<*, vd.i_2>) -> Int {
    override fun invoke(p1: Map.Entry<*, vd.i_2>, p2: Map.Entry<*, vd.i_2>): Int {
        // Throws if i is null or empty. Comparing p2 to p1 gives descending order, so a price of 9
        // sorts before 5.
        val price2 = ((p2.value.i!![0] as vd.h_2).d.a[0] as vd.g).b
        val price1 = ((p1.value.i!![0] as vd.h_2).d.a[0] as vd.g).b
        return price2.compareTo(price1)
    }
}
