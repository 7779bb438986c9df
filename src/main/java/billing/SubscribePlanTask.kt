package billing

import ai.braw.common.base.activity.BaseActivity
import app.billing.ProductInfoHolder
import app.billing.fetchProductList
import app.billing.purchase.BillingListener
import app.logging2.Logger2
import app.order.CreateOrderParams
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The purchase ISubModule.subscribeWithBilling starts (unnamed.SubscribeNavigator launches it on
 * the activity's lifecycleScope): the subscription product of level [plan] from the server's product
 * list (loaded first when none is held) is bought through PurchaseHelper; [callback] hears the
 * order and delivery results. With no such product nothing is bought and nothing is reported paid.
 * [continuation] is the caller's (always null) and unused.
 */
class SubscribePlanTask(
    private val plan: Int,
    private val callback: BillingListener?,
    private val act: BaseActivity,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (ProductInfoHolder.productList.isEmpty()) {
            fetchProductList("subscribeWithBilling")
        }
        val product = ProductInfoHolder.productList.firstOrNull { it.productLevel == plan && it.type == "phonePlan" }
        if (product == null) {
            Logger2.error("tagApSubBaseSubscribeActivity", "subscribeWithBilling no product for plan $plan")
            return
        }
        PurchaseHelper.purchase(CreateOrderParams(), callback, null, act, product.productId, "subs")
    }
}
