/*
 * Sends the given language pair to the voice client, with both TTS switches derived from mute
 * state: 1 when isRemoteMuted is false, and 0 when it is true.
 */
package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel

suspend fun ZalvoNiaConfigUpdate(
    zalvoNiaActivityViewModel: ZalvoNiaActivityViewModel,
    localLanguage: String,
    remoteLanguage: String
) {
    // 构建配置映射
    val configMap = mapOf(
        Pair("localLanguage", localLanguage),
        Pair("remoteLanguage", remoteLanguage),
        Pair("localTtsSwitch", if (zalvoNiaActivityViewModel.isRemoteMuted.not()) 1 else 0),
        Pair("remoteTtsSwitch", if (zalvoNiaActivityViewModel.isRemoteMuted.not()) 1 else 0)
    )
    zalvoNiaActivityViewModel.voiceClient.changeConfig(configMap)
}
