/*
 * Immutable record of balance, line cost, post-line balance, a not-enough flag defaulting to
 * false, and usable seconds.
 */
package ai.braw.aicall.help

import androidx.annotation.Keep

@Keep
data class ChargeResultMsg(
    val balance: Double?,
    val lineCost: Double?,
    val balanceAfterLine: Double?,
    val balanceIsNotEnough: Boolean = false,
    val usableTimeSecond: Long,
)
