/*
 * Saves the greeting under a name with loading shown. When saveLocal is false it saves the
 * existing upLoadUrl directly; otherwise it uploads the recording, pairs the local path with the
 * returned URL, and saves with that URL. A vmType of -1 saves with an empty key, and other types
 * pass vmUnqKey as a string. Within this function loading is hidden only when the upload fails.
 */
package app.number.settings

import ai.braw.common.model.vmList
import ai.braw.number.setting.NumSettingVoicemailGreetingActivity
import app.logging2.Logger2
internal suspend fun voicemailSaveJob(
    activity: NumSettingVoicemailGreetingActivity,
    saveLocal: Boolean,
    vmBean: vmList,
    name: String,
) {
    activity.mViewModel.showLoading.postValue(true)
    if (!saveLocal) {
        if (activity.vmBean?.vmType == -1) {
            // saveLocal false means upLoadUrl began with "http" when the click was handled; the
            // bean is read again from activity.vmBean here.
            activity.mViewModel.save(
                activity.phoneNumber,
                activity.vmBean?.vmStu ?: 0,
                "",
                activity.vmBean?.upLoadUrl!!,
                name,
            )
        } else {
            activity.mViewModel.save(
                activity.phoneNumber,
                activity.vmBean?.vmStu ?: 0,
                activity.vmBean?.vmUnqKey.toString(),
                activity.vmBean?.upLoadUrl!!,
                name,
            )
        }
    } else {
        // Upload the local recording first, then save it with the returned URL.
        val uploaded = NumSettingVoicemailGreetingActivity.uploadVoicemail(activity, vmBean)
        if (uploaded.isSuccess) {
            val url = uploaded.getOrNull()
            // A success with a null URL skips saving but still logs success and leaves loading
            // shown.
            if (url != null) {
                // Uses an empty path when the bean has no local audio.
                activity.setLocalAudio(
                    activity.vmBean?.localAudioUrl ?: "",
                    url,
                )
                if (activity.vmBean?.vmType == -1) {
                    activity.mViewModel.save(
                        activity.phoneNumber,
                        activity.vmBean?.vmStu ?: 0,
                        "",
                        url,
                        name,
                    )
                } else {
                    activity.mViewModel.save(
                        activity.phoneNumber,
                        activity.vmBean?.vmStu ?: 0,
                        activity.vmBean?.vmUnqKey.toString(),
                        url,
                        name,
                    )
                }
            }
            Logger2.info("NumSettingVoicemailGreetingActivity", "uploadImage success, url:$url")
        } else {
            activity.mViewModel.showLoading.postValue(false)
            Logger2.debug("NumSettingVoicemailGreetingActivity", "uploadImage uploadOrigin failure")
        }
    }
}
