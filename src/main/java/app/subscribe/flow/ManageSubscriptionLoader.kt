/*
 * Rebuilds the activity's product id list from the user's first subscription entry. It then
 * connects to Play Billing to query those ids as subscriptions. ProductQueryCallback receives the
 * results together with the full entry list.
 */
package app.subscribe.flow

import ai.braw.common.base.app.BaseApplication
import billing.getCommonService
import app.billing.purchase.PlayBillingClient
import app.billing.purchase.ProductType
import subscribe.ManageSubcriptionActivity

internal suspend fun loadManageSubscriptionProducts(activity: ManageSubcriptionActivity) {
    activity.extraList.clear()
    val pls = BaseApplication.instance.user.apPls
    val firstProductId = pls.firstOrNull()?.apProdId
    // With no entries, the list stays empty and the query still runs.
    if (firstProductId != null) {
        activity.extraList.add(firstProductId)
    }
    PlayBillingClient.connectToPlayBilling(
        activity.getCommonService(),
        BaseApplication.instance.applicationContext,
        ProductType.SUBS,
        activity.extraList,
        activity.pageName,
        activity,
        billing.ProductQueryCallback(activity, 1, pls),
        activity
    )
}
