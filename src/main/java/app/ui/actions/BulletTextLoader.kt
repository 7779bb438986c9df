package app.ui.actions

import android.widget.TextView
import app.callbacks2.TextTranslator
import app.util.LanguageHelper

/**
 * Translates [text2] into the user's language and shows it in [text] with a "* " prefix.
 */
internal suspend fun loadBulletText(text: TextView, text2: String) {
    val currentLanguage = LanguageHelper.getUserLocale().language
    val translated = TextTranslator.translateText(text2, currentLanguage)
    // The prefix is added after translation, so the translator never receives it.
    text.text = "* $translated"
}
