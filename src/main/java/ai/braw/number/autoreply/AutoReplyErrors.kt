package ai.braw.number.autoreply

import ai.braw.common.model.BaseRes
import app.util.showToast

/**
 * The text an auto-reply error carries for the user (errorData of AutoReplayViewModel): a
 * Throwable's message, a String as it is, a server answer's Reason; anything else carries none.
 */
val Any?.snack: String?
    get() = when (this) {
        is Throwable -> message
        is String -> this
        is BaseRes<*> -> Reason
        else -> null
    }

/** Shows an auto-reply error's text as a toast. */
fun AutoReplyActivity.displayError(error: Any?) {
    showToast(error.snack)
}
