package app.aicall.ui

import android.text.TextWatcher
import android.widget.EditText

/**
 * Removes the search text watcher (value) from the edit text (target) when the text flow closes;
 * kinds 3, 8, 11, 12 and 13 were the same
 * (kind 7 of the shrinker-merged app.callbacks2.ActionLambda, moved here).
 */
class RemoveTextWatcherAction(val target: Any?, val value: Any?) : () -> Any? {
    override fun invoke(): Any? {
                val editText = target as EditText
                editText.removeTextChangedListener(value as TextWatcher)
        return Unit
    }
}
