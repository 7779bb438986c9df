/*
 * Sends the recognizer a config built from the given languages and one TTS switch value used for
 * both sides.
 */
package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import ai.braw.common.model.TransLanModel

internal suspend fun NewZalvoNiaViewModel.speechConfigSuspend(
    localLang: TransLanModel?,
    remoteLang: TransLanModel?,
    ttsSwitch: Int
) {
    // Unlike the preference loaders, this does not check for a missing language, so a null model
    // puts a null name in the map.
    val speechConfig = mapOf(
        "localLanguage" to localLang?.name,
        "remoteLanguage" to remoteLang?.name,
        "localTtsSwitch" to ttsSwitch,
        "remoteTtsSwitch" to ttsSwitch,
    )
    speechRecognize.changeConfig(speechConfig, 0)
}
