/*
 * Response holding call rate, SMS rate and AI speech fee values.
 */
package ai.braw.common.model

data class QueryCallAndSmsRateRes
    (
    val callRateInfo: CallRateInfo? = null,
    val smsRateInfo: SmsRateInfo? = null,
    val aiSpeechHcRateConfig: Double? = null,
    val aiSpeechTransFee: Double? = null,
)
