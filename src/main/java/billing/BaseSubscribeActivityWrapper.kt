/*
 * Extends BaseSubscribeActivity, not BaseSubscribeActivity2, and handles billing callbacks: each
 * override lets the parent handle the event first, then dismisses the loading dialog if one
 * exists. Restore, order, query, error and purchase-update results therefore all end with the
 * dialog closed. onDestroy also sends the sub_n_skip event, typed by whether the main activity was
 * opened, before the parent's teardown runs.
 */
package billing

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import app.analytics.EventRouter
import androidx.databinding.ViewDataBinding
import app.order.MessagingAutoInit
import app.billing.purchase.ProductType

abstract class BaseSubscribeActivityWrapper<T : BaseViewModel, B : ViewDataBinding> : BaseSubscribeActivity<T, B>() {

    override fun onPurchaseRestored(type: ProductType?, productId: String) {
        super.onPurchaseRestored(type, productId)
        // The safe call makes this a no-op when no loading dialog exists.
        loading?.dismiss()
    }

    override fun onOrderCreated(
        type: ProductType?,
        productId: String,
        gpa: String,
        errorCode: Int,
        message: String?
    ) {
        super.onOrderCreated(type, productId, gpa, errorCode, message)
        loading?.dismiss()
    }

    override fun onOrderFailed(type: ProductType?, productId: String) {
        super.onOrderFailed(type, productId)
        loading?.dismiss()
    }

    override fun onDestroy() {
        EventRouter.instance.trackSimpleEvent(
            "sub_n_skip", mapOf(
                "type" to if (BaseApplication.getInstance().isOpenMainActivity) "inApp" else "guild"
            )
        )

        super.onDestroy()
    }

    override fun onProductQueried(type: ProductType?, productId: String, extra: String?) {
        super.onProductQueried(type, productId, extra)
        loading?.dismiss()
    }

    override fun onPurchaseError(type: ProductType?, productId: String, errorCode: Int, message: String?) {
        super.onPurchaseError(type, productId, errorCode, message)
        loading?.dismiss()
    }

    override fun onPurchaseUpdated(
        type: ProductType?,
        purchaseCount: Int,
        message: String?,
        acknowledgeEvent: MessagingAutoInit?
    ) {
        super.onPurchaseUpdated(type, purchaseCount, message, acknowledgeEvent)
        loading?.dismiss()
    }
}
