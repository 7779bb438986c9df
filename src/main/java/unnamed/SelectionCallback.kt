/*
 * A one-argument callback that writes the value it receives into a shared ref, so the caller can
 * read the latest choice afterwards. Mode 1 stores a String, and every other mode hands the value
 * to accept as ProductDetails.
 */
package unnamed

import billing.BaseSubscribeActivity
import com.android.billingclient.api.ProductDetails
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.util.LogTags
import app.logging2.Logger2
/**
 * Stores the value it is called with in [holder]; [five] picks how that value is handled.
 */
class SelectionCallback(@JvmField val five: Int, @JvmField val holder: Ref.ObjectRef<Any?>?) :
    Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit {
        when (five) {
            0, 2 -> {
                return accept(p1 as ProductDetails?)
            }
            // A null argument fails this cast, and a null holder throws on the next line.
            1 -> {
                val text = p1 as String
                holder!!.element = text
            }
            else -> {
                return accept(p1 as ProductDetails?)
            }

        }
    }

    fun accept(productDetails: ProductDetails?) {
        when (five) {
            // Mode 0 logs the product id and null-asserts the product, so a null selection throws
            // instead of being stored.
            0 -> {
                val tags = LogTags.tags
                val pageType = BaseSubscribeActivity.DEFAULT_PAGE_TYPE
                Logger2.info(
                    "tagApSubBaseSubscribeActivity",
                    "UpgradeSubscribeForDialogAdapter click productId: " + productDetails!!.productId
                )
                holder!!.element = productDetails
            }
            // Modes other than 0 ignore null, which keeps the previous selection in the ref.
            2 -> {
                if (productDetails != null) {
                    holder!!.element = productDetails
                }
            }
            else -> {
                if (productDetails != null) {
                    holder!!.element = productDetails
                }

            }
        }
    }
}
