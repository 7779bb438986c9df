/*
 * Pairs a nickname with the phone number it applies to.
 */
package ai.braw.common.model

data class SetNumberNickNameEvent(
    val nickName: String,
    val phoneNumber: String
)
