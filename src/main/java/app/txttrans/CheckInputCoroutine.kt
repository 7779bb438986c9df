/*
 * Debounces translation: after waiting delayMillis, it translates inputText only if the trimmed
 * input field still equals it, so edits made during the wait skip this call.
 */
package app.txttrans

import ai.braw.aichat.ui.face_trans.txt_trans.TxtTransActivity
import kotlinx.coroutines.delay

suspend fun checkInputCoroutine(delayMillis: Long, inputText: String, activity: TxtTransActivity) {
    delay(delayMillis)
    if (inputText ==
        activity.mBinding.edInputText.text.toString().trim()
    ) {
        activity.mViewModel.translate(inputText)
    }
}
