/*
 * Suspend wrapper that passes the activity's voicemail list to RecordDownloader.downloadRecords.
 */
package app.number.settings

import ai.braw.number.setting.NumSettingVoicemailActivity
import app.callbacks.RecordDownloader

private suspend fun voicemailListCoroutine(activity: NumSettingVoicemailActivity) =
    RecordDownloader.downloadRecords(activity.voicemailList)
