/*
 * Runs the edit text's optional setImeCallbackAlt function with the given scope, and does nothing
 * when it is null.
 */
package app.dialog

import ai.braw.common.widget.ControllableEditText
import drarevio.b0_2

class EditTextFocusCollector(private val editText: ControllableEditText) {
    suspend fun collect(coroutineScope: b0_2) {
        editText.setImeCallbackAlt?.invoke(coroutineScope)
    }
}
