package app.subscribe

import android.view.View
import com.android.billingclient.api.ProductDetails

/**
 * A product row of SubscribeAdapter: hands the product to the adapter's subscribe click.
 * Un-merged from app.subscribe.ClickDispatcher (kind 1); target and payload as it passed them.
 */
class ProductRowClickListener(
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        (target as SubscribeAdapter).onSubscribeClick(payload as ProductDetails)
    }
}
