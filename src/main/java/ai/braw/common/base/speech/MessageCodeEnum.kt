package ai.braw.common.base.speech

import androidx.annotation.Keep

/**
 * Codes are the values exchanged as messageCode and must stay unique. Entries are not in numeric
 * order, so map by code, never by ordinal.
 */
@Keep
enum class MessageCodeEnum(val code: Int, val description: String) {
    /**
     * 消息传递 - ACK
     */
    ACK(0, "ACK确认，用于响应客户端开关"),

    /**
     * 消息传递 -当前语音流状态
     */
    AUDIO_STATUS(1, "当前语音流状态状态同步"),

    /**
     * 消息传递 - ASR识别文本
     */
    ASR(2, "ASR识别文本"),

    /**
     * 消息传递 - 翻译文本
     */
    TRANSLATE(3, "翻译文本"),

    /**
     * 消息传递 - 当前时间
     */
    TTS_CURRENT_TIME(4, "当前TTS时间"),

    /**
     * 消息传递 - 待播放时间
     */
    TTS_NO_PLAY_TIME(5, "待播放TTS时间"),

    /**
     * 消息传递 - DTMF
     */
    DTMF(7, "弹出DTMF页面"),

    /**
     * 消息传递 - 需要tts的文本
     */
    TEXT_TO_VOICE(8, "text to voice"),

    /**
     * 消息传递 - change language
     */
    CHANGE_LANGUAGE(9, "Server通知客户端切换语言"),

    /**
     * 消息传递 - intent down result
     */
    INTENT_DOWN_RESULT(10, "下行意图识别的结果"),

    /**
     * 消息传递 - intent up result
     */
    INTENT_UP_RESULT(11, "上行意图识别的结果"),

    /**
     * 消息传递 - 本次通话配置
     */
    CHAT_LOG_DETAIL_TO_CLIENT(12, "单条通话相关配置传递给客户端"),

    /**
     * 消息传递 - 上行ASR校正
     */
    UP_ASR_CORRECTION(13, "上行ASR校正"),

    /**
     * 消息传递 - video change langage
     */
    VIDEO_CHANGE_LANGE(16, "video 语言修改"),

    /**
     * 消息传递 - 金额计算message
     */
    VIDEO_BALANCE_NOT_ENOUGH(17, "金额计算message"),

    /**
     * video 关闭房间
     */
    CLOSE_ROOM(25, "关闭房间"),

    /**
     * video 发现新增语言
     */
    FIND_NEW_LANG(26, "发现新语言"),

    /**
     * video 删除句子
     */
    DELETE_SENTENCE(28, "删除句子"),

    /**
     * 后端，响应计费状态
     */
    BACK_CHANGE_CHARGE_STATUS(30, "前端，响应计费状态"),

    /**
     * The CALLING_INTENT_PUSH entries and SPEAKER_CHANGE_TO_PERSONAL fill gaps below 100. Only 6,
     * 14, 15 and 29 remain free there, so check uniqueness before adding a code.
     */
    BACK_FACE_MODE_RESULT(31, "面对面，模式结果"),

    /**
     * 智能路由 - 机构通话中意图命中预填信息
     */
    CALLING_INTENT_PUSH_18(18, "机构通话中意图命中预填信息"),

    /**
     * 智能路由 - 通话中完整句子意图识别
     */
    CALLING_INTENT_PUSH_19(19, "通话中完整句子意图识别"),

    /**
     * 智能路由 - DTMF意图
     */
    CALLING_INTENT_PUSH_20(20, "DTMF意图"),

    /**
     * 智能路由 - 通话中常用回复
     */
    CALLING_INTENT_PUSH_21(21, "通话中常用回复"),

    /**
     * 智能路由 - 机构确认意图
     */
    CALLING_INTENT_PUSH_23(23, "机构确认意图"),

    /**
     * 智能路由 - 退出自动应答
     */
    CALLING_INTENT_PUSH_24(24, "退出自动应答"),

    /**
     * 智能路由 - 关闭TTS
     */
    CALLING_INTENT_PUSH_27(27, "通知关闭TTS消息"),

    /**
     * 请求声纹切换是否转人工
     */
    SPEAKER_CHANGE_TO_PERSONAL(22, "声纹切换到真人"),

    /**
     * 人工输入
     */
    MANUAL_INPUT_TTS(101, "人工输入转TTS"),

    /********************下面指令为客户端往服务器传递****************************/

    /**
     * 设置 - 通话期间的各种设置
     */
    SPEECH_CONFIG(102, "通话期间的各种设置"),

    /**
     * 保活
     */
    KEEP_ALIVE(103, "通话期间保活"),

    /**
     * DTMF 按键
     */
    DTMF_KEY(104, "客户端下发DTMF指令"),

    /**
     * 客户端通知服务器服务器正在播放try_call开场白
     */
    TRY_CALL_GREETING(105, "客户端通知播放开场白"),

    /**
     * 用户主动挂断
     */
    USER_CLICK_END(106, "用户主动挂断"),

    /**
     * 用户反馈意图选择结果
     */
    USER_INTENT_SEND(107, "客户端上报用户意图选择结果"),

    /**
     * ACK
     */
    USER_ACK(200, "用户发来的ACK"),

    /**
     * MsgT - count_rtc_latency
     */
    COUNT_RTC_LATENCY(-301, "RTC全链路耗时统计"),

    /**
     * MsgT - pgs_user
     */
    PGS_USER(301, "请求PGS_USER"),

    /**
     * video通话期间的各种设置
     */
    FRONT_SEND_CONFIG_V2(302, "video通话期间的各种设置"),

    /**
     * 后端 指令，播放TTS
     */
    PLAY_TTS(303, "播放TTS"),

    /**
     * 前端 操作，把小操作聚合起来，减少消息类型
     */
    FRONT_BIZ_OP(304, "前端操作，把小操作聚合起来，减少消息类型"),

    /**
     * 前端 操作，修改计费状态
     */
    FRONT_CHANGE_CHARGE_STATUS(305, "前端，修改计费状态")

    /**
     * COUNT_RTC_LATENCY is -301 while PGS_USER is 301, so the sign matters when matching a code.
     */
    ;

}
