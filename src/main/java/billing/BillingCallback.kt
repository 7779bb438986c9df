package billing

import ai.braw.common.base.activity.BaseActivity
import app.billing.purchase.CompletionListener

/**
 * Shows (true) or hides (false) the loading dialog of the subscription page [activity] while a
 * purchase started by PlayBillingClient.purchaseProduct creates its order; it takes the place of
 * the billing client's own loading dialog. [kind] names the page that passed it.
 */
class BillingCallback @JvmOverloads constructor(
    private val activity: Any?,
    private val kind: Int = 0
) : CompletionListener {

    override fun onResult(show: Boolean) {
        val page = activity as? BaseActivity ?: return
        if (page.isFinishing || page.isDestroyed) return
        if (show) {
            if (page.loading?.isShowing == false) page.loading?.show()
        } else {
            page.loading?.dismiss()
        }
    }
}
