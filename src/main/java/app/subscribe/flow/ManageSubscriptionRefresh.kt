package app.subscribe.flow

import ai.braw.common.base.app.BaseApplication
import network.loadPhoneDetails
import subscribe.ManageSubcriptionActivity

private suspend fun ManageSubscriptionRefresh(activity: ManageSubcriptionActivity) {
    // Order: phone numbers, then products, then phone details for the current user.
    activity.loadPhoneNumbers()
    activity.queryProducts()
    loadPhoneDetails(activity.commonService, BaseApplication.getInstance().user)
}
