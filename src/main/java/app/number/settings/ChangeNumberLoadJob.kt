/*
 * Suspending load step for the change-number screen that only calls loadFreeChances.
 */
package app.number.settings

import ai.braw.number.setting.NumSettingChangeNumActivity

internal suspend fun changeNumberLoadJob(activity: NumSettingChangeNumActivity) {
    activity.loadFreeChances()
}
