/*
 * Uploads the list's audio through the activity. On success it records the returned URL locally
 * and sends it to the view model along with uploadKey; on failure it only clears the loading
 * indicator and logs.
 */
package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingActivity
import ai.braw.common.model.vmList
import app.logging2.Logger2
class GreetingImageUploader(
    private val activity: FaceVoiceGreetingActivity,
    private val list: vmList,
    private val uploadKey: String
) {

    suspend fun upload() {
        val result = activity.uploadAudio(list)
        if (result.isSuccess) {
            val fileUrl = result.getOrNull()
            if (fileUrl != null) {
                // The previous local URL, or an empty string without a bean, is passed along with
                // the new URL.
                activity.setLocalAudio(activity.vmBean?.localAudioUrl ?: "", fileUrl)
                // A vmType of -1 sends an empty first argument in place of vmUnqKey; vmStu
                // defaults to 0 when there is no bean.
                if (activity.vmBean?.vmType == -1) {
                    activity.mViewModel.uploadVoice(
                        "",
                        activity.vmBean?.vmStu ?: 0,
                        fileUrl,
                        uploadKey
                    )
                } else {
                    activity.mViewModel.uploadVoice(
                        activity.vmBean?.vmUnqKey.toString(),
                        activity.vmBean?.vmStu ?: 0,
                        fileUrl,
                        uploadKey
                    )
                }
            }
            // This log also runs when a successful result carries a null URL, in which case
            // nothing was sent.
            Logger2.info("FaceVoiceGreetingActivity", "uploadImage success, url:$fileUrl")
        } else {
            activity.mViewModel.showLoading.postValue(false)
            Logger2.error("FaceVoiceGreetingActivity", "uploadImage uploadOrigin failure")
        }
    }
}
