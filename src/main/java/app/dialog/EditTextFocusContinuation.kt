/*
 * Runs the edit text's IME callback with scope when one is set.
 */
package app.dialog

import ai.braw.common.widget.ControllableEditText
import kotlinx.coroutines.CoroutineScope

public suspend fun editTextFocusContinuation(
    editText: ControllableEditText,
    scope: CoroutineScope
) {
    editText.imeCallback?.invoke(scope)
}
