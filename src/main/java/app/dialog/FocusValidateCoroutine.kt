/*
 * Waits delayMs, then focuses the edit text and hands its window to a controller chosen by API
 * level. The whole run holds editText.insetsState as a lock, so it runs one at a time with
 * hideKeyboardCoroutine, which takes the same lock.
 */
package app.dialog

import ai.braw.common.widget.ControllableEditText
import android.os.Build
import app.hilt.HiltViewModelFactories
import app.view.traversal.m2_2
import app.view.traversal.n2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun focusValidateCoroutine(
    scope: CoroutineScope,
    editText: ControllableEditText,
    delayMs: Long,
) {
    val mutex = editText.insetsState
    mutex.lock(null)
    try {
        // The wait runs on Dispatchers.IO; withContext resumes on the caller's dispatcher before
        // focus is requested.
        withContext(Dispatchers.IO) {
            delayCoroutine(delayMs)
        }
        // Without a check callback the keyboard is always shown
        if (
            (editText.animatorP?.invoke(scope) ?: true)
        ) {
            editText.requestFocus()
            val window = HiltViewModelFactories.findWindow(editText)
            if (window != null) {
                val provider = xc.d_2(editText)
                val controller: ah.f_2 = if (Build.VERSION.SDK_INT >= 30) {
                    n2_2(window.insetsController, provider)
                        .also { it.d = window }
                } else {
                    m2_2(window, provider)
                }
                controller.q()
            }
        }
        // Cleared only on normal completion; on cancellation the finally block still releases the
        // lock.
        editText.showJob = null
    } finally {
        mutex.unlock(null)
    }
}
