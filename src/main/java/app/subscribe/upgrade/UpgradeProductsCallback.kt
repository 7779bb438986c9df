/*
 * Handles upgrade results. A list drives startSubsConnect with the product IDs plus the current
 * subscription's, and shows the product group unless the list is empty. Any other value is stored
 * as upgradeItem.
 */
package app.subscribe.upgrade

import ai.braw.common.model.ProductInfo
import android.view.View
import app.logging2.Logger2
import app.plan.PlanItem as UpgradeItem
import renreLor.SubscribeUpgradeActivity

private fun subscribeUpgradeCallback(activity: SubscribeUpgradeActivity): (Any?) -> Unit = { data ->
    when (data) {
        is List<*> -> {
            val products = data as List<ProductInfo>
            if (products.isEmpty()) {
                Logger2.logTagged("tagApSubUpdateActivity", "fetch upgrade product failed")
                activity.binding.productGroup.setVisibility(View.GONE)
                activity.startSubsConnect(listOf(activity.currentSubProductID), false)
            } else {
                activity.binding.productGroup.setVisibility(View.VISIBLE)
                // Every ID is kept: for products [A, B] and current subscription C, the list
                // passed is [A, B, C].
                val productIds = products.map { it.productId }
                val all = ArrayList<String>()
                all.addAll(productIds)
                all.add(activity.currentSubProductID)
                activity.startSubsConnect(all, false)
            }
        }
        else -> activity.upgradeItem = data as UpgradeItem
    }
}
