/*
 * Suspend wrapper that passes the requested voicemail on/off flag to the activity's
 * switchVoicemail.
 */
package app.number.settings

import ai.braw.number.setting.NumSettingVoicemailActivity

private suspend fun voicemailSwitchCoroutine(
    activity: NumSettingVoicemailActivity, bool: Boolean
) = activity.switchVoicemail(bool)
