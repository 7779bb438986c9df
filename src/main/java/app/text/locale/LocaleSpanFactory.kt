package app.text.locale

import android.os.LocaleList
import android.text.style.LocaleSpan
import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.LocaleList as ComposeLocaleList
import app.text.platform.ComposeTextPaint

/**
 * Factory for creating [LocaleSpan] objects from Compose locale lists.
 */
object LocaleSpanFactory {
    /**
     * Creates a [LocaleSpan] from [ComposeLocaleList].
     */
    fun toLocaleSpan(localeList: ComposeLocaleList): Any
        = LocaleSpan(LocaleList(*localeList.map { (it.a as AndroidLocale).a }.toTypedArray()))

    // Always throws a NullPointerException.
    fun applyToTextPaint(textPaint: ComposeTextPaint, localeList: ComposeLocaleList) {
        // Neither argument is read, and any call ends with this exception before the text paint
        // changes.
        throw NullPointerException()
    }
}
