/*
 * Posts translated welcome and follow-up lines for both call languages, then fetches the timbre
 * list for the preview target language, stores it grouped by gender and sets playingState to true.
 * Each text is translated only when its language is not "en". All four texts are posted before the
 * timbre request, so the titles appear even when that request fails.
 */
package app.aicall.ui

import ai.braw.aicall.ui.AiCallSettingViewModel
import ai.braw.common.model.TimbreItem
import ai.braw.common.model.TimbreReq
import app.callbacks2.TextTranslator

private suspend fun welcomeTextLoader(langCode: String, remoteLang: String, settingViewModel: AiCallSettingViewModel) {
    val welcomeText0 =
      "Welcome to AI Call Translation"
    val welcomeText1 =
      "It's great!"

    val welcomeText2 = if (langCode == "en"){
        welcomeText0
    } else{
        TextTranslator.translateText(welcomeText0, langCode) // translatedText
    }

    val welcomeText3 = if (remoteLang == "en"){
        welcomeText0
    } else{
        TextTranslator.translateText(welcomeText0, remoteLang) // translatedText
    }
    val welcomeText4 = if (remoteLang == "en"){
        welcomeText1
    } else{
        TextTranslator.translateText(welcomeText1, remoteLang) // translatedText
    }
    val welcomeText5 = if (langCode == "en"){
        welcomeText1
    } else{
        TextTranslator.translateText(welcomeText1, langCode) // translatedText
    }

    settingViewModel.remoteTitleText.postValue(welcomeText2)
    settingViewModel.localTitleText.postValue(welcomeText3)
    settingViewModel.remoteLangText.postValue(welcomeText4)
    settingViewModel.localLangText.postValue(welcomeText5)

    // previewTarget 0 picks the local language and any other value the remote one; a missing
    // callInfo or language falls back to "en".
    val targetLang = if (settingViewModel.previewTarget == 0){
        settingViewModel.callInfo?.localLang ?: "en"
    }else{
        settingViewModel.callInfo?.remoteLang ?: "en"
    }
    // An exception here propagates, so playingState is not set; a null data map leaves
    // timbresByGender unchanged.
    val res = settingViewModel.commonService.getTimbreList(TimbreReq(targetLang))
    (res.data as Map<String?, ArrayList<TimbreItem>>?)?.let {
        settingViewModel.timbresByGender = it
    }

    settingViewModel.playingState.postValue(true)
}
