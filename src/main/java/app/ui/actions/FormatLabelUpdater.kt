package app.ui.actions

import ai.braw.aicall.ui.pre_info.AICallPreFillInfoActivity
import ai.braw.common.model.InstInfoValidationFormat
import kotlin.jvm.internal.Ref
import app.callbacks2.TextTranslator
import app.ui.actions.FormatErrorDialogAction
import app.util.LanguageHelper

/**
 * Translates the field's format text into [bMethodGroups], then hands it to the
 * activity on the UI thread.
 */
internal suspend fun updateFormatLabel(
    bMethodGroups: Ref.ObjectRef<String?>,
    formatData: InstInfoValidationFormat,
    bClickable: AICallPreFillInfoActivity,
) {
    val currentLanguage = LanguageHelper.getUserLocale().language
    val text = formatData.format
    val translated = TextTranslator.translateText(text, currentLanguage)
    // Stored in the shared reference before posting, so the UI task reads the translated text.
    bMethodGroups.element = translated
    // View changes go to the UI thread, since this suspend function may resume elsewhere.
    bClickable.runOnUiThread(FormatErrorDialogAction(bMethodGroups, formatData, bClickable))
}
