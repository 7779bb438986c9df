/*
 * Refreshes the greeting audio: with loading shown, it downloads the current vmBean as a one-item
 * list, prepares audio and hides loading. A null vmBean returns before loading appears. The
 * wrapper below gives the job as a CoroutineScope block for launch.
 */
package app.number.settings

import ai.braw.common.model.vmList
import ai.braw.number.setting.NumSettingVoicemailGreetingActivity
import app.callbacks.RecordDownloader

internal suspend fun voicemailGreetingSyncJob(activity: NumSettingVoicemailGreetingActivity) {
    val bean = activity.vmBean ?: return
    // postValue lets this run off the main thread.
    activity.mViewModel.showLoading.postValue(true)
    val pending = ArrayList<vmList>()
    pending.add(bean)
    RecordDownloader.downloadRecords(pending)
    // Runs only after downloadRecords returns.
    activity.prepareAudio(false)
    activity.mViewModel.showLoading.postValue(false)
}

/** [voicemailGreetingSyncJob] as the coroutine block the greeting screen launches. */
@Suppress("FunctionName")
fun VoicemailGreetingSyncJob(activity: NumSettingVoicemailGreetingActivity): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { voicemailGreetingSyncJob(activity) }
