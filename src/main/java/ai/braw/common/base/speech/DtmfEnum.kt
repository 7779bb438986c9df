/*
 * Maps each DTMF business stage to an integer code and description; -1 is the default stage, and 0
 * means the DTMF is recorded into chat history.
 */
package ai.braw.common.base.speech

import androidx.annotation.Keep

/**
 * Dtmf业务枚举
 */
@Keep
enum class DtmfEnum(val code: Int, val description: String) {

    TRY_CALL_DEF(-1, "默认"),

    TRY_CALL_A(5, "阶段1：引导用户体验"),

    TRY_CALL_B(11, "阶段1：引导用户结束"),

    TRY_CALL_C(3, "意图识别切换语言"),

    RECORD_DTMF_TYPE(0, "把DTMF记录到聊天历史");
}
