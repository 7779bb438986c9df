/*
 * Syncs the manage subscription screen by loading its upgrade configuration.
 */
package app.subscribe.flow

import subscribe.ManageSubcriptionActivity

private suspend fun ManageSubscriptionSync(activity: ManageSubcriptionActivity) {
    activity.loadUpgradeConfig()
}
