/*
 * Reloads the saved local language into `localLang` and can also push a new language and TTS
 * config to the recognizer.
 */
package app.brarimex

import app.util.findByLangName
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import ai.braw.common.base.app.BaseApplication
import unnamed.getPrefValue

internal suspend fun NewZalvoNiaViewModel.localLangConfigSuspend(refreshRecognize: Boolean) {
    val localLang = findByLangName(
        BaseApplication.getPrefValue("zalvoNiaLocalLangs", "") as String
    )
    this.localLang.value = localLang
    if (refreshRecognize) {
        // The new local language is stored first. If the remote language or its name is missing,
        // the recognizer is simply not reconfigured.
        val remotLang = this.remoteLang.value ?: return
        val remotLangName = remotLang.name
        if (remotLangName.isNullOrEmpty()) return
        // The flag is 1 when TTS is not muted and 0 when muted, and the same value goes to both
        // sides.
        val ttsSwitch = if (!ttsMuted){
            1
        } else {
            0
        }
        val speechConfig = mapOf(
            "localLanguage" to localLang.name,
            "remoteLanguage" to remotLangName,
            "localTtsSwitch" to ttsSwitch,
            "remoteTtsSwitch" to ttsSwitch,
        )
        speechRecognize.changeConfig(speechConfig, 0)
    }
}
