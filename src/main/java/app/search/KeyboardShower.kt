/*
 * Suspends 100 ms without blocking the thread, then asks the input method to show the keyboard for
 * the search field, with no flags.
 */
package app.search

import ai.braw.contacts.ui.search.SearchContactActivity
import android.view.inputmethod.InputMethodManager
import app.binding3.SearchBinding
import kotlinx.coroutines.delay

class KeyboardShower(
    private val inputMethodManager: InputMethodManager,
    private val activity: SearchContactActivity,
) {
    suspend fun run() {
        delay(100L)
        val binding = activity.mBinding as SearchBinding
        inputMethodManager.showSoftInput(binding.searchInput, 0)
    }
}
