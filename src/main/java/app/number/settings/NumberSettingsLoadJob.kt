package app.number.settings

import ai.braw.number.setting.NumberSettingsActivity
import app.network3.fetchAssetsAndUpdateUser

internal suspend fun numberSettingsLoadJob(activity: NumberSettingsActivity) {
    activity.loadPhoneDetail()
    // Assets are fetched only after the phone detail call returns.
    fetchAssetsAndUpdateUser(activity.commonService, null)
}
