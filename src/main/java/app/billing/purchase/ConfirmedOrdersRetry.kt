package app.billing.purchase

import android.content.Context
import app.logging2.Logger2
import app.network3.ApiService

/**
 * Retries delivery of the locally stored orders the store has confirmed (split out of the merged
 * OrderListHandler, its mode 1: payload is the ApiService and extra the Context). Handed the
 * local orders of one type by [OrderStore.queryOrders].
 */
class ConfirmedOrdersRetry(
    @JvmField val payload: ApiService?,
    @JvmField val extra: Context?
) : (List<Order>?) -> Unit {

    override fun invoke(orders: List<Order>?) {
        if (orders != null && !orders.isEmpty()) {
            val str = PlayBillingClient.logTag
            Logger2.info(str, "local order list $orders")
            val list = ArrayList<Order>()
            for (order in orders) {
                // The other modes retry only confirmed orders and do not check them
                // against purchases.
                if (order.state == OrderStatus.stringValue(OrderStatus.CONFIRMED)) {
                    list.add(order)
                }
            }
            PlayBillingClient.retryDeliverFailedOrders(payload as ApiService, extra as Context, list)
        }
    }
}
