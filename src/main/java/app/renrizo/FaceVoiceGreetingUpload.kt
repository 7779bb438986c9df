/*
 * Refreshes the current voice entry by downloading its record and re-preparing audio under a
 * loading indicator; with no vmBean it returns before showing loading.
 */
package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingActivity
import ai.braw.common.model.vmList
import app.callbacks.RecordDownloader

suspend fun FaceVoiceGreetingUpload(faceVoiceGreetingActivity: FaceVoiceGreetingActivity) {
    val vmBean = faceVoiceGreetingActivity.vmBean ?: return
    faceVoiceGreetingActivity.mViewModel.showLoading.postValue(true)
    val arrayList = arrayListOf<vmList>(vmBean)
    RecordDownloader.downloadRecords(arrayList)
    faceVoiceGreetingActivity.prepareAudio(false)
    faceVoiceGreetingActivity.mViewModel.showLoading.postValue(false)
}
