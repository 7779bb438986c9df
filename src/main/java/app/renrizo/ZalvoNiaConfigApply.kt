/*
 * Pushes a language and TTS configuration to the view model's voice client from two optional
 * language models. The same ttsSwitch value is written for both sides, and a null model sends a
 * null language name.
 */
package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import ai.braw.common.model.TransLanModel

suspend fun ZalvoNiaConfigApply(
    localModel: TransLanModel?,
    remoteModel: TransLanModel?,
    ttsSwitch: Int,
    zalvoNiaActivityViewModel: ZalvoNiaActivityViewModel
) {
    // 构建配置映射表
    val configMap = mapOf(
        Pair<String, String?>("localLanguage", localModel?.name),
        Pair<String, String?>("remoteLanguage", remoteModel?.name),
        Pair<String, Int>("localTtsSwitch", ttsSwitch),
        Pair<String, Int>("remoteTtsSwitch", ttsSwitch)
    )

    // 使用viewModel的语音客户端切换配置
    zalvoNiaActivityViewModel.voiceClient.changeConfig(configMap, 0)
}
