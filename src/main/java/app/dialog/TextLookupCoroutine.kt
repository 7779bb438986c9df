/*
 * Resolves key on the edit text, then runs AIEditTextBindingLambda with the Int result, possibly
 * null, on the main thread.
 */
package app.dialog

import ai.braw.common.widget.AIEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun textLookupCoroutine(
    editText: AIEditText,
    key: String,
) {
    val value = AIEditText.resolveFlagAsync(editText, key) as Int?
    withContext(
        Dispatchers.Main,
        AIEditTextBindingLambda(value, editText)
    )
}
