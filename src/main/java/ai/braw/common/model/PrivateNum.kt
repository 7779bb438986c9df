/*
 * Immutable holder for a phone number's parts; every field defaults to null.
 */
package ai.braw.common.model

data class PrivateNum(
    val phoneType: Int? = null,
    val remainNum: String? = null,
    val destCode: String? = null,
    val countryCode: String? = null,
    val international: Boolean? = null,
    val fullNumber: String? = null,
)
