/*
 * After a 200 ms pause, empties the fragment's input field, clears its input state and hides the
 * translate view and the action bar.
 */
package app.aicall.ui

import android.view.View
import app.binding.CallAiBinding2 as CallAiFragmentBinding
import kotlinx.coroutines.delay
import conversation.CallAiFragment

internal suspend fun resetCallInputCoroutine(fragment: CallAiFragment) {
    delay(200)
    val binding: CallAiFragmentBinding = fragment.binding
    binding.inputText.setText("")
    fragment.clearInput()
    fragment.binding.translateView.setVisible(false)
    fragment.binding.actionBar.visibility = View.GONE
    // This runs after setVisible(false), so the last assignment leaves the View itself VISIBLE.
    fragment.binding.translateView.visibility = View.VISIBLE
}
