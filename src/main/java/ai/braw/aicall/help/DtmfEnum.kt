/*
 * Names trial-call stages by numeric code. The codes are not in declaration order, and the default
 * is -1.
 */
package ai.braw.aicall.help

import androidx.annotation.Keep

@Keep
enum class DtmfEnum(val code: Int, val description: String) {
    /** 默认 */
    TRY_CALL_DEF(-1, "默认"),

    /** 阶段1：引导用户体验 */
    TRY_CALL_A(5, "阶段1：引导用户体验"),


    /** 阶段1：引导用户结束 */
    TRY_CALL_B(11, "阶段1：引导用户结束"),

    /** 意图识别切换语言 */
    TRY_CALL_C(3, "意图识别切换语言");
}
