/*
 * Maps each message kind to a numeric code and a Chinese description.
 */
package ai.braw.aicall.help

import androidx.annotation.Keep

/**
 * Codes 0 to 13 cover status, recognition, translation, TTS timing and intent results. Codes 101
 * to 105 cover manual input, settings, keep-alive, DTMF keys and the greeting. No entry uses 6.
 */
@Keep
enum class MessageCodeEnum(val code: Int, val description: String) {
    /** ACK确认，用于响应客户端开关 */
    ACK(0, "ACK确认，用于响应客户端开关"),

    /** 当前语音流状态状态同步 */
    AUDIO_STATUS(1, "当前语音流状态状态同步"),

    /** ASR识别文本 */
    ASR(2, "ASR识别文本"),

    /** 翻译文本 */
    TRANSLATE(3, "翻译文本"),

    /** 当前TTS时间 */
    TTS_CURRENT_TIME(4, "当前TTS时间"),

    /** 待播放TTS时间 */
    TTS_NO_PLAY_TIME(5, "待播放TTS时间"),

    /** 弹出DTMF页面 */
    DTMF(7, "弹出DTMF页面"),

    /** text to voice */
    TEXT_TO_VOICE(8, "text to voice"),

    /** Server通知客户端切换语言 */
    CHANGE_LANGUAGE(9, "Server通知客户端切换语言"),

    /** 下行意图识别的结果 */
    INTENT_DOWN_RESULT(10, "下行意图识别的结果"),

    /** 上行意图识别的结果 */
    INTENT_UP_RESULT(11, "上行意图识别的结果"),

    /** 单条通话相关配置传递给客户端 */
    CHAT_LOG_DETAIL_TO_CLIENT(12, "单条通话相关配置传递给客户端"),

    /** 上行ASR校正 */
    UP_ASR_CORRECTION(13, "上行ASR校正"),


    /** 人工输入转TTS */
    MANUAL_INPUT_TTS(101, "人工输入转TTS"),

    /** 通话期间的各种设置 */
    SPEECH_CONFIG(102, "通话期间的各种设置"),

    /** 通话期间保活 */
    KEEP_ALIVE(103, "通话期间保活"),

    /** 客户端下发DTMF指令 */
    DTMF_KEY(104, "客户端下发DTMF指令"),

    /** 客户端通知播放开场白 */
    TRY_CALL_GREETING(105, "客户端通知播放开场白"),

    /**
     * The user ACK sits at 200, outside both ranges above.
     */
    USER_ACK(200, "用户发来的ACK"),

    /**
     * This is the only negative code, and it marks RTC full-path latency statistics.
     */
    COUNT_RTC_LATENCY(-301,"RTC全链路耗时统计"),

    /**
     * Requests PGS_USER. Note that 301 and -301 are distinct codes.
     */
    PGS_USER(301, "请求PGS_USER");
}
