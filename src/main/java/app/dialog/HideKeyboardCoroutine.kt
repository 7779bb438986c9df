/*
 * Mirrors focusValidateCoroutine with the opposite effect: after delayMs it clears focus and calls
 * i on the window's controller. It holds the same insetsState lock, so a pending show and hide run
 * one at a time.
 */
package app.dialog

import ai.braw.common.widget.ControllableEditText
import android.os.Build
import app.hilt.HiltViewModelFactories
import app.view.traversal.m2_2
import app.view.traversal.n2_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun hideKeyboardCoroutine(
    editText: ControllableEditText,
    delayMs: Long,
) {
    val mutex = editText.insetsState
    mutex.lock(null)
    try {
        withContext(Dispatchers.IO) {
            delayCoroutine(delayMs)
        }
        editText.clearFocus()
        val window = HiltViewModelFactories.findWindow(editText)
        if (window != null) {
            val provider = xc.d_2(editText)
            // API 30 and above builds the controller on window.insetsController; older levels wrap
            // the window itself.
            val controller: ah.f_2 = if (Build.VERSION.SDK_INT >= 30) {
                n2_2(window.insetsController, provider)
                    .also { it.d = window }
            } else {
                m2_2(window, provider)
            }
            // 8 is the IME inset type
            controller.i(8)
        }
        editText.showJob = null
    } finally {
        mutex.unlock(null)
    }
}
