/*
 * Reads both stored language preferences, resolves them with findByLangName and sends their names
 * together with TTS switch flags to voiceClient.changeConfig, using the argument 3.
 */
package app.renrizo

import app.util.findByLangName
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.TransLanModel
import unnamed.getPrefValue

 class TransConfigSaver(private val i:ZalvoNiaActivityViewModel) {


    suspend fun save(){
        val localLangName: String = BaseApplication.getPrefValue("zalvoNiaLocalLangs", "") as String
        val localLang: TransLanModel = findByLangName(localLangName)
        val remoteLangName: String = BaseApplication.getPrefValue("zalvoNiaRemoteLangs", "") as String
        val remoteLang: TransLanModel = findByLangName(remoteLangName)
        // One flag drives both TTS switches: 1 while isRemoteMuted is false and 0 when it is true,
        // so an unmuted state sends localTtsSwitch=1 and remoteTtsSwitch=1.
        val ttsSwitch = if (!i.isRemoteMuted) 1 else 0

        val mao: Map<String, Any?> = mapOf(
            Pair<String, Any?>("localLanguage", localLang.name),
            Pair<String, Any?>("remoteLanguage", remoteLang.name),
            Pair<String, Any?>("localTtsSwitch", Integer.valueOf(ttsSwitch)),
            Pair<String, Any?>("remoteTtsSwitch", Integer.valueOf(ttsSwitch))
        )
        i.voiceClient.changeConfig(mao, 3)
    }
}
