/*
 * Waits on the manage screen's phone numbers by fetching them.
 */
package app.subscribe.flow

import subscribe.ManageSubcriptionActivity

private suspend fun ManageSubscriptionWait(activity: ManageSubcriptionActivity) {
    activity.fetchPhoneNumbers()
}
