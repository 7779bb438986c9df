package aicall.callbacks

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.util.getColorRes
import com.aiphone.secondphonenumber.R

/**
 * Texts of the pre-intent bottom view's speak-state indicator (PreIntentTranslateBottomView
 * imports this object as Coroutines).
 */
object IndicatorSpans {

    /** A plain indicator message ("Microphone muted", "Please pause for a second"). */
    @JvmStatic
    fun spannableMessage(message: String): SpannableString = SpannableString(message)

    /**
     * A prompt that names a language or a person: every occurrence of [name] and of [language]
     * in [text] is shown in the app's main colour. Empty or null parts are not marked.
     */
    @JvmStatic
    fun spannableTranslate(text: String, name: String, language: String?): SpannableString {
        val spannable = SpannableString(text)
        for (part in listOf(name, language ?: "")) {
            if (part.isEmpty()) continue
            var start = text.indexOf(part)
            while (start >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(getColorRes(R.color.main)),
                    start, start + part.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                start = text.indexOf(part, start + part.length)
            }
        }
        return spannable
    }
}
