package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import ai.braw.common.model.TransLanModel

/**
 * Language selection update: re-publishes the selected languages and pushes them,
 * with TTS enabled on both sides, to the speech recognizer.
 */
suspend fun NewZalvoNiaViewModel.applyLanguageConfig() {
    // Both languages must be set: a null on either throws at the !! before changeConfig runs, so
    // languageChanged keeps its value.
    val selfLang = selfLanguage.value as TransLanModel?
    val otherLang = otherLanguage.value as TransLanModel?

    selfLanguage.postValue(selfLang!!)
    otherLanguage.postValue(otherLang!!)
    val config = mapOf(
        "localLanguage" to otherLang.name,
        "remoteLanguage" to selfLang.name,
        "localTtsSwitch" to 1,
        "remoteTtsSwitch" to 1,
    )
    linkCaller.changeConfig(config)

    languageChanged = false
}
