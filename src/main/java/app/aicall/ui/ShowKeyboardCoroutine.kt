/*
 * After a 100 ms delay, requests the soft keyboard for the search input with no flags.
 */
package app.aicall.ui

import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

internal suspend fun showKeyboardCoroutine(imm: InputMethodManager, fragment: CallSearchFragment) {
    delay(100)
    imm.showSoftInput(fragment.mBinding.searchInput, 0)
}
