/*
 * Hands the new state and this activity to the static updateDisturbSetting.
 */
package app.number.settings

import ai.braw.number.setting.NumberSettingsActivity

internal suspend fun numberSettingsToggleJob(activity: NumberSettingsActivity, newState: Boolean) {
    NumberSettingsActivity.updateDisturbSetting(activity, newState)
}
