package app.search

import ai.braw.contacts.ui.search.SearchContactActivity
import android.view.inputmethod.InputMethodManager
import app.binding3.SearchBinding
import hf.a_2

class KeyboardShower(
    private val inputMethodManager: InputMethodManager,
    private val activity: SearchContactActivity,
) {
    suspend fun run() {
        a_2.j0(100L)
        // The cast throws ClassCastException unless mBinding is a SearchBinding.
        val binding = activity.mBinding as SearchBinding
        // Flags 0 asks for an explicit show rather than SHOW_IMPLICIT.
        inputMethodManager.showSoftInput(binding.searchInput, 0)
    }
}
