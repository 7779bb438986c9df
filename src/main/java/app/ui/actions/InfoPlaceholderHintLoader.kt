package app.ui.actions

import ai.braw.common.model.InstInfoValidationFormat
import android.widget.EditText
import app.callbacks2.TextTranslator
import app.util.LanguageHelper

/**
 * Translates the field's placeholder into the user's language and sets it as the hint of [text].
 */
internal suspend fun loadInfoPlaceholderHint(text: EditText, formatData: InstInfoValidationFormat) {
    val currentLanguage = LanguageHelper.getUserLocale().language
    val infoPlaceholder = formatData.infoPlaceholder
    val translated = TextTranslator.translateText(infoPlaceholder, currentLanguage)
    // The translation is set as the hint, not the text, so it shows only while the field is empty.
    text.setHint(translated)
}
