/*
 * Opens the soft keyboard on the search field after a short pause.
 */
package app.setting.handlers

import ai.braw.setting.ui.set.SearchTransActivity
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShowKeyboardCoroutine(
    private val imm: InputMethodManager,
    private val activity: SearchTransActivity
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        // The request waits 100 ms, and it is never made if the scope is cancelled during the
        // pause.
        delay(100)
        imm.showSoftInput(activity.mBinding.searchEt, 0)
    }
}
