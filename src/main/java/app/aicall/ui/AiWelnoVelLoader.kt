/*
 * Builds the voice preview data for the AI call settings. It loads timbres for langCode, adds a
 * built-in male and female entry when none were loaded, then translates each entry's trial text
 * and stores the results in previewText and cachedList. The target language comes from the
 * translation model or, when there is none, from a stored preference. Timbre loading runs in a
 * child coroutine that is joined before the list is read.
 */
package app.aicall.ui

import ai.braw.aicall.ui.AiCallSettingViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.TimbreItem
import ai.braw.common.model.TranslateReqItem
import ai.braw.common.model.getTimbreName
import helper.decodeKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import drarevio.TranslationApi
import app.util.toLangCode
import app.util.getPreference
import app.util.getDataStore2

private suspend fun CoroutineScope.aiWelnoVelLoader(
    settingViewModel: AiCallSettingViewModel,
    langCode: String,
    selected: TimbreItem?
    ) {
    val transLan = getDataStore2(BaseApplication.instance).getPreference("AUTO_TRANS_NAME_2", "OFF") as String
    val transTo = settingViewModel.transLanModel?.let {
        toLangCode(it.name ?: "")
    } ?: transLan

    val kmsData = BaseApplication.instance.getKMSRes()
    // The stored key carries a filler string (aiCF) that is stripped after decoding
    val authCode = decodeKey(
        kmsData.aiTK
    ).replace(kmsData.aiCF, "", false)

    val job = launch {
        timbreListLoader(
            settingViewModel = settingViewModel,
            language = langCode,
            selected = selected
        )
    }
    // Joining here makes the emptiness check below see the loaded timbres; a failed load leaves
    // the list as it was.
    job.join()


    if (settingViewModel.timbreItems.isEmpty()) {
        val female = settingViewModel.callInfo?.speechTranslation?.voiceTemplate == "Female"
        val maleVoice = settingViewModel.transLanModel?.voiceMale ?: ""
        val femaleVoice = settingViewModel.transLanModel?.voiceFemale ?: ""
        // defaulted marks the preselected voice: voiceTemplate "Female" gives male 0 and female 1,
        // while any other value, null included, gives male 1 and female 0.
        settingViewModel.timbreItems.add(TimbreItem(null, getTimbreName(maleVoice), "Male", maleVoice, 0, settingViewModel.previewText, if (female) 0 else 1))
        settingViewModel.timbreItems.add(TimbreItem(null, getTimbreName(femaleVoice), "Female", femaleVoice, 0, settingViewModel.previewText, if (female) 1 else 0))
        settingViewModel.eventHandler.notifyDataSetChanged()
    }

    val textRange = if (settingViewModel.timbreItems.isEmpty()) {
        listOf(TranslateReqItem(settingViewModel.previewText))
    } else {
        settingViewModel.timbreItems.map { TranslateReqItem(it.trailContent) }
    }
    val translatedList = TranslationApi.translate(settingViewModel.callAiService, transTo, null, authCode, kmsData.aiRegion, textRange)
    // If the first result has no text, previewText keeps its old value.
    val translatedAlone = translatedList.firstOrNull()?.translations?.getOrNull(0)?.text ?: settingViewModel.previewText

    settingViewModel.previewText = translatedAlone

    translatedList.forEach {
        if (it != null) {
            // Null results add nothing, so cachedList can end up shorter than timbreItems; a
            // result without text adds the preview text set above.
            val cachedTxt = it.translations?.getOrNull(0)?.text ?: settingViewModel.previewText
            settingViewModel.cachedList.add(cachedTxt)
        }
    }
}
