package app.aicall.ui

import android.view.View
import conversation.CallAiFragment

/**
 * Focus of the call's text input (kind 0 of the shrinker-merged FocusChangeListener, moved here;
 * the constructor keeps its (target, kind) shape): gaining focus hides the action bar; showing it
 * again is left to the keyboard-hidden path.
 */
class CallInputFocusListener(private val fragment: CallAiFragment, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.binding.actionBar.visibility = View.GONE
        }
    }
}
