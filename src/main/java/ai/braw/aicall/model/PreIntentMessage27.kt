package ai.braw.aicall.model

import androidx.annotation.Keep

/**
 * tts & ivr
 */
@Keep
data class PreIntentMessage27(
    val ttsOpen: Boolean = false, //tts状态
    val isPreSettingIvr: Boolean = false, //是否预设了ivr: false 没有预设 true预设了
) {

}
