/*
 * Names the stages of a speech segment (recognition, translation and streamed TTS), each with a
 * numeric code and label.
 */
package ai.braw.common.base.speech

import androidx.annotation.Keep

@Keep
enum class AudioStatusEnum(val code: Int, val description: String) {
    RECOGNIZING(1, "识别中"),
    RECOGNIZED(2, "识别结束"),
    TRANSLATING(3, "翻译中"),
    TRANSLATED(4, "翻译结束"),
    TTS(5, "语音流式输出"),
    TTSED(6, "语音流式输出结束"),
    ASR_RECOGNIZED_TTS(7, "ASR识别一段，播放TTS结束"),
    ASR_RECOGNIZED_TTS_REMOTE(8, "ASR识别一段，播放TTS结束"),
}
