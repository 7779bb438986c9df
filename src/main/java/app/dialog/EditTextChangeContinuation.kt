/*
 * Runs the edit text's pre-IME callback, then its alternate IME callback, each with scope, when
 * set.
 */
package app.dialog

import ai.braw.common.widget.ControllableEditText
import kotlinx.coroutines.CoroutineScope

public suspend fun editTextChangeContinuation(
    editText: ControllableEditText,
    scope: CoroutineScope
) {
    editText.preImeCallback?.invoke(scope)
    editText.imeCallbackAlt?.invoke(scope)
}
