package app.ui.actions

import ai.braw.common.model.InstInfoValidationFormat
import android.widget.TextView
import app.callbacks2.TextTranslator
import app.util.LanguageHelper

/**
 * Translates the field's info name into the user's language and shows it in [text].
 */
internal suspend fun loadInfoNameText(text: TextView, formatData: InstInfoValidationFormat) {
    // Only the language code of the locale is passed, so the region part plays no role in
    // translation.
    val currentLanguage = LanguageHelper.getUserLocale().language
    val infoName = formatData.infoName
    val translated = TextTranslator.translateText(infoName, currentLanguage)
    text.setText(translated)
}
