/*
 * Carries a user-profile update: required name, with optional gender and avatar URL.
 */
package ai.braw.setting.model

data class UserInfoReq(
    val aiName: String,
    val aiGender: Int? = null,
    val aiHeadPortraitUrl: String? = null
)
