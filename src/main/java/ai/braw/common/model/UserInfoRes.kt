/*
 * Mutable user profile with contact, auth and credit/payment flags; aiUCode stays text and is read
 * as a number through aiUCodeInt.
 */
package ai.braw.common.model

data class UserInfoRes(
    var aiContactInfo: AiContactInfo? = null,
    var aiName: String? = null,
    var aiThirdAuthInfo: AiThirdAuthInfo? = null,
    val aiUCode: String? = null,
    var aiHeadPortraitUrl: String? = null,
    var aiUid: String = "",

    var hasBlueToothActive: Boolean = false,

    var distributeCode: String? = null,             // 推广码
    var exchangeCodePromotion: Int? = null,          // 是否有优惠
    var hadPurchaseCredit: Int? = null,              // 是否购买过
    var hadGiveCreditYeFt: Int? = null,               // 是否赠送积分
    var paymentEmail: String? = null,                // e-mail of the account that paid (UserInfo.paymentEmail)
) {
    /**
     * Null or non-numeric aiUCode gives 0, so "42" yields 42 but "4x" yields 0.
     */
    val aiUCodeInt: Int
        get() = aiUCode?.toIntOrNull() ?: 0
}
