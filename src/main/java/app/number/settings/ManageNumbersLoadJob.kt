/*
 * Suspending load step for the manage-numbers screen that only calls fetchPhoneNumbers.
 */
package app.number.settings

import ai.braw.number.setting.ManageNumbersActivity

internal suspend fun manageNumbersLoadJob(activity: ManageNumbersActivity) {
    activity.fetchPhoneNumbers()
}
