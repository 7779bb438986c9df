/*
 * Reacts to what the gift upgrade page receives, either a product list or an error flag. A
 * non-empty list shows the root layout and calls startSubsConnect. An empty list hides the layout
 * and connects for the current subscription alone. A true flag dismisses the loader, hides the
 * layout, toasts that nothing can be upgraded and closes the page.
 */
package app.subscribe.upgrade

import ai.braw.common.model.ProductInfo
import android.view.View
import app.logging2.Logger2
import app.util.getStringRes
import app.util.showToast
import com.aiphone.secondphonenumber.R
import renreLor.SubscribeUpgradeForGiftActivity

internal fun subscribeUpgradeCallback(activity: SubscribeUpgradeForGiftActivity): (Any?) -> Unit = { data ->
    when (data) {
        is List<*> -> {
            val products = data as List<ProductInfo>
            if (products.isEmpty()) {
                Logger2.logTagged("SubscribeUpgradeForGiftActivity", "fetch upgrade product failed")
                activity.binding.rootLayout.setVisibility(View.GONE)
                activity.startSubsConnect(listOf(activity.currentSubProductID), false)
            } else {
                activity.binding.rootLayout.setVisibility(View.VISIBLE)
                // Only the first product is used: for products [A, B] and current subscription C,
                // the list passed is [A, C].
                val productIds = products.first().productId
                val all = ArrayList<String>()
                all.add(productIds)
                all.add(activity.currentSubProductID)
                activity.startSubsConnect(all, false)
            }
        }
        else -> {
            // Any value that is not a list must be a Boolean or null, or this cast throws; null is
            // handled like false.
            val err = data as Boolean?
            activity.loading?.dismiss()
            if (err == true) {
                Logger2.logTagged("SubscribeUpgradeForGiftActivity", "fetch upgrade product error errorLiveData")
                activity.binding.rootLayout.setVisibility(View.GONE)
                activity.showToast(getStringRes(R.string.no_product_can_upgrade))
                activity.finish()
            } else {
                activity.binding.rootLayout.setVisibility(View.VISIBLE)
            }
        }
    }
}

/** The gift upgrade page's handling of the upgrade list its view model loads (see subscribeUpgradeCallback). */
internal fun SubscribeUpgradeForGiftActivity.queryProductDetails(data: Any?) = subscribeUpgradeCallback(this)(data)
