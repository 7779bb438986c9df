/*
 * Opens the greeting dialog for a vmList snapshot with a no-op action and two greeting handlers:
 * id 3 starts the play countdown and id 4 stops playback.
 */
package app.number.settings

import ai.braw.common.model.vmList
import ai.braw.number.setting.NumSettingVoicemailGreetingActivity
import app.dialog.TextBindingAdapter

fun voicemailGreetingDialogJob(
    activity: NumSettingVoicemailGreetingActivity,
    snapshotVmBean: vmList,
) {
    TextBindingAdapter.showDialog(
        activity,
        snapshotVmBean,
        EmptyDialogAction,
        VoicemailGreetingActionHandler(activity, 3),
        VoicemailGreetingActionHandler(activity, 4),
    )
}
