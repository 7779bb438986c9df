/*
 * Pairs a phone number with its country code, as QuerySMS's target entries.
 */
package ai.braw.aichat.remote.model

data class NumInfo(
    val phoneNumber: String,
    val countryCode: Int,
)
