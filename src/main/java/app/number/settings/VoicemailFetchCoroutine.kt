/*
 * Suspend wrapper that fetches voicemails through the view model, passing the activity's
 * firstResume flag and phone number.
 */
package app.number.settings

import ai.braw.number.setting.NumSettingVoicemailActivity

private suspend fun voicemailFetchCoroutine(activity: NumSettingVoicemailActivity) =
    activity.mViewModel.getVoiceMailList(
        activity.firstResume,
        activity.phoneNumber
    )
