/*
 * Refreshes the manage screen in order: phone numbers, then products, then phone details for the
 * application's current user.
 */
package app.subscribe.flow

import ai.braw.common.base.app.BaseApplication
import app.network3.loadPhoneDetails
import subscribe.ManageSubcriptionActivity

private suspend fun ManageSubscriptionRefresh(activity: ManageSubcriptionActivity) {
    activity.loadPhoneNumbers()
    activity.queryProducts()
    activity.commonService.loadPhoneDetails(BaseApplication.getInstance().user)
}
