/*
 * Builds the copy-menu handler for one transcript; only the copy-message item does anything. It
 * copies the text, adding a newline and the translation when one exists.
 */
package app.aicall.ui

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.AICallTranscript
import android.content.Context
import com.aiphone.secondphonenumber.R
import app.util.copyText

/**
 * Copy message action handler
 */
class CopyMessageAction(
    private val transcript: AICallTranscript
) {
    val onActionClick = { itemId: Int ->
        if (itemId == R.id.menu_copy_message) {
            // For example, "Hi" with translation "Hola" gives "Hi\nHola", and with no translation
            // just "Hi".
            val textToCopy = buildString {
                append(transcript.text)
                if (!transcript.translate.isNullOrEmpty()) {
                    append("\n")
                    append(transcript.translate)
                }
            }
            // The activity at the top of the application's stack supplies the context for copying.
            val context: Context = BaseApplication.instance.activityStack.peek()
            copyText(context, textToCopy)
        }
        Unit
    }
}
