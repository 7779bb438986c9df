package subscribe

import com.android.billingclient.api.ProductDetails
import widget.SubscribeCommonBottomView2

/** The subscription pages' name of [SubscribeCommonBottomView2.bindProduct]: the notes text for [product] and its credits. */
fun SubscribeCommonBottomView2.bind(product: ProductDetails?, creditNum: Double?) = bindProduct(product, creditNum)

/** The store's product name (ProductDetails.getName), under the name the pages read. */
val ProductDetails.productName: String
    get() = name
