/*
 * Shows the soft keyboard for the search activity's edit text after a short delay.
 */
package search

import ai.braw.aichat.ui.search.SearchConversationActivity
import android.view.inputmethod.InputMethodManager
import app.ui.binding2.SearchBaseBinding
import kotlinx.coroutines.delay

class ShowKeyboardTask(
    @JvmField val inputMethodManager: InputMethodManager, // android.view.inputmethod.InputMethodManager
    @JvmField val activity: SearchConversationActivity, // ai.braw.aichat.ui.search.SearchConversationActivity
                      ) {
    suspend fun run() {
        // Waits 100 ms first; if the coroutine is cancelled during the delay, the keyboard is
        // never requested.
        delay(100L)
        val viewDataBinding = activity.mBinding
        inputMethodManager.showSoftInput((viewDataBinding as SearchBaseBinding).searchEditText, 0)
    }
}
