/*
 * A one-argument callback bound to an AIEditText. Mode 0 passes the text to setErrText unless a
 * cover text is set; any other mode applies non-empty text through setTextChange.
 */
package app.dialog

import ai.braw.common.widget.AIEditText
import kotlin.jvm.internal.Lambda

internal class TextCallback(
    val editText: AIEditText,
    val mode: Int,
): Lambda<Unit>(
    1,
), (String?) -> Unit {
    override fun invoke(
        text: String?,
    ) {
        when (mode) {
            0 -> {
                if (editText.coverText.length != 0) {
                    return
                }
                editText.setErrText(text)
            }

            else -> {
                if (text == null || text.length == 0) {
                    return
                }
                editText.setTextChange(text, true)
            }
        }
    }
}
