/*
 * Posts loading true and saves the voice print, then posts false in finally, so loading ends
 * whether saveVoicePrint returns or throws.
 */
package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingViewModel

/**
 * 执行期间显示加载状态，出错时只结束加载
 */
suspend fun FaceVoiceGreetingViewModel.voiceGreeting(greetingType: Int) {
    try {
        showLoading.postValue(true)
        saveVoicePrint()
    } catch (e: Exception) {
        // 异常被忽略，加载状态在 finally 中结束
    } finally {
        showLoading.postValue(false)
    }

}
