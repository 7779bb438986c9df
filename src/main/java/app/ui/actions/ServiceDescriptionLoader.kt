package app.ui.actions

import ai.braw.aicall.ui.pre_info.AICallPreInfoImportantActivity
import ai.braw.common.model.ServiceTimeInfo
import app.binding.ImportantNoticeBaseBinding
import app.callbacks2.TextTranslator
import app.util.LanguageHelper

/**
 * Translates the service description (empty when missing) into the user's language
 * and shows it on the activity's screen.
 *
 * @param bMethodGroups the activity whose binding holds the target text view
 * @param bClickable the service info providing the description
 */
internal suspend fun loadServiceDescription(
    bMethodGroups: AICallPreInfoImportantActivity,
    bClickable: ServiceTimeInfo,
) {
    val currentLanguage = LanguageHelper.getUserLocale().language
    val description = (bMethodGroups.mBinding as ImportantNoticeBaseBinding).organizationNameText
    // A missing description is translated as an empty string, so the view is still overwritten and
    // old text does not linger.
    val result = TextTranslator.translateText(bClickable.description ?: "", currentLanguage)
    description.text = result
}
