/*
 * Holds one billing result. canUseTimeSecond uses the free seconds left when callBeFree is true
 * and the usable balance seconds otherwise.
 */
package ai.braw.aichat.ui.face_trans.v2

import androidx.annotation.Keep

/**
 * 单次计费信息
 */
@Keep
data class ChargeResultMsg(

    // 剩余额度
    val balance: Double?,

    // 本次计费
    val lineCost: Double?,

    // 扣费后剩余额度
    val balanceAfterLine: Double?,

    // 额度是否已不足
    val balanceIsNotEnough: Boolean = false,

    // 余额可用时长
    val usableTimeSecond: Long? = 0,

    // 当前通话免费
    val callBeFree: Boolean? = false,

    // 免费原因
    val callBeFreeReason: String? = "",

    // 免费剩余时长
    val callFreeLeftSecond: Long? = 0
) {
    val canUseTimeSecond: Long
        get() = if (callBeFree == true) {
            callFreeLeftSecond ?: 0
        } else {
            usableTimeSecond ?: 0
        }
}
