package extensions

import android.content.Context
import app.util.copyText

/** Puts text on the clipboard as plain text (MessageMenuAction: copy a message). */
fun Context.copyToClipboard(text: String?) = copyText(this, text)
