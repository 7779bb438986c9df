/*
 * Loads the phone detail, then asks the activity's common service to load assets with a null
 * argument.
 */
package app.number.settings

import ai.braw.number.setting.NumberSettingsActivity
import app.network3.loadAssets

internal suspend fun numberSettingsLoadJob(activity: NumberSettingsActivity) {
    activity.loadPhoneDetail()
    activity.commonService.loadAssets(null)
}
