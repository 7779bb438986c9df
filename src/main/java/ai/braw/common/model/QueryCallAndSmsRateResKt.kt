/*
 * Turns rate info into credit amounts: each rate is multiplied by 50, scaled by minutes or message
 * count and rounded half-up to two decimals. The Actual and AI speech functions choose between the
 * base and the surcharged formula from the current user's apPls and currentNumberExpired state. A
 * null receiver or missing rate yields null.
 */
package ai.braw.common.model

import ai.braw.common.base.app.BaseApplication
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * getCallCreditUse
 * @param minutes 通话时长
 * @return 通话积分
 */
fun CallRateInfo?.getCallCreditUse(minutes: Int = 1): Double? {
    this ?: return null
    val crate = crate?.toDouble() ?: return null
    val cfee = cfee?.toDouble() ?: return null
    // Example: cfee 0.02, crate 0.01 and 3 minutes give 1 + 0.5 * 3 = 2.5 credits.
    val sum = cfee.times(50) + crate.times(50) * minutes
    val bigDecimal = BigDecimal(sum).setScale(2, RoundingMode.HALF_UP)
    return bigDecimal.toDouble()
}

/**
 * getMMSCreditUse
 * @return MMS积分
 */
fun SmsRateInfo?.getMMSCreditUse(numbers: Int = 1): Double? {
    this ?: return null
    val mRate = mRate?.toDouble() ?: return null

    val sum = mRate * 50
    return BigDecimal(sum * numbers).setScale(2, RoundingMode.HALF_UP).toDouble()
}

fun SmsRateInfo?.getSMSCreditUse(numbers: Int = 1): Double? {
    this ?: return null
    val sRate = sRate?.toDouble() ?: return null

    val sum = sRate * 50
    return BigDecimal(sum * numbers).setScale(2, RoundingMode.HALF_UP).toDouble()
}


/**
 * getAddCallCreditUse=cf*50+cr*(1+h)*50*d
 * @param minutes = d 通话时长
 * @return Double 通话积分
 */
fun CallRateInfo?.getAddCallCreditUse(minutes: Int = 1): Double? {
    this ?: return null
    val crate = crate?.toDouble() ?: return null
    val cfee = cfee?.toDouble() ?: return null

    // hcRateConfig adds a fractional surcharge to crate; cfee 0.02, crate 0.01, h 0.2 and 3
    // minutes give 1 + 0.012 * 50 * 3 = 2.8.
    val sum = cfee * 50 + (hcRateConfig!! * crate + crate) * 50 * minutes
    return BigDecimal(sum).setScale(2, RoundingMode.HALF_UP).toDouble()
}

/**
 * Get the deduction amount of the current call according to the current status
 * @param minutes The call limit
 * @return call credits（Double）
 */
fun CallRateInfo?.getCallActualCreditUse(minutes: Int = 1): Double? {
    // Base rates apply only while apPls is non-empty and the current number is not expired, with
    // null counting as not expired.
    return if (BaseApplication.instance.user.apPls.isNotEmpty() && BaseApplication.instance.user.currentNumberExpired != true)
        getCallCreditUse(minutes)
    else
        getAddCallCreditUse(minutes)
}

fun QueryCallAndSmsRateRes?.getAiSpeechTransFee(minutes: Int = 1): Double? {
    return if (BaseApplication.instance.user.apPls.isNotEmpty() && BaseApplication.instance.user.currentNumberExpired != true) {
         this?.aiSpeechTransFee?.times(minutes)
    } else {
        this?.aiSpeechTransFee?.let {
            (it + (it * this.aiSpeechHcRateConfig!!)) * minutes
        }
    }
}
