/*
 * Reloads the saved remote language into `remoteLang` and, when asked, pushes the language pair
 * and TTS switches to the recognizer.
 */
package app.brarimex

import app.util.findByLangName
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import ai.braw.common.base.app.BaseApplication
import unnamed.getPrefValue

internal suspend fun NewZalvoNiaViewModel.remoteLangConfigSuspend(
    refreshRecognize: Boolean
) {
    val remotLang = findByLangName(
        BaseApplication.getPrefValue("zalvoNiaRemoteLangs", "") as String
    )
    this.remoteLang.value = remotLang
    if (refreshRecognize) {
        // The remote language is already stored. A missing local language or an empty name skips
        // only the recognizer update.
        val localLang = this.localLang.value ?: return
        val localLangName = localLang.name
        if (localLangName.isNullOrEmpty()) return
        // Muted gives 0 and unmuted gives 1, applied to both the local and remote TTS switches.
        val ttsSwitch = if (!ttsMuted){
            1
        } else {
            0
        }
        val speechConfig = mapOf(
            "localLanguage" to localLangName,
            "remoteLanguage" to remotLang.name,
            "localTtsSwitch" to ttsSwitch,
            "remoteTtsSwitch" to ttsSwitch,
        )
        speechRecognize.changeConfig(speechConfig, 0)
    }
}
