/*
 * Refresh step for manage-numbers, making the same single fetchPhoneNumbers call as the load job.
 */
package app.number.settings

import ai.braw.number.setting.ManageNumbersActivity

internal suspend fun manageNumbersRefreshJob(activity: ManageNumbersActivity) {
    activity.fetchPhoneNumbers()
}
