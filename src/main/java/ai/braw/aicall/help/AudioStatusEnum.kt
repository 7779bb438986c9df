/*
 * Lists the stages of an audio stream (recognition, translation and speech output), each with a
 * numeric code and a Chinese description.
 */
package ai.braw.aicall.help

import androidx.annotation.Keep

@Keep
enum class AudioStatusEnum(val code: Int, val description: String) {
    /** 识别中 */
    RECOGNIZING(1, "识别中"),

    /** 识别结束 */
    RECOGNIZED(2, "识别结束"),

    /** 翻译中 */
    TRANSLATING(3, "翻译中"),

    /** 翻译结束 */
    TRANSLATED(4, "翻译结束"),

    /** 语音流式输出 */
    TTS(5, "语音流式输出"),

    /** 语音流式输出结束 */
    TTSED(6, "语音流式输出结束"),
    
    /** ASR识别一段，播放TTS结束 */
    ASR_RECOGNIZED_TTS(7, "ASR识别一段，播放TTS结束");
}
