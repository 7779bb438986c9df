/*
 * Invokes the edit text's optional animatorW function with the given scope. When it is null,
 * collect does nothing.
 */
package app.dialog

import ai.braw.common.widget.ControllableEditText
import drarevio.b0_2

class EditTextInputCollector(private val editText: ControllableEditText) {
    suspend fun collect(coroutineScope: b0_2) {
        editText.animatorW?.invoke(coroutineScope)
    }
}
