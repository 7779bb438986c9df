/*
 * Carries one credit bonus: type, total and remaining credits, subscription and expiry.
 */
package ai.braw.common.model

data class ActiveCreditBonusDTO(
    var type: Int? = 0,
    var originalCredits: Double? = 0.0,// 赠送总额度
    var remainCredits: Double? = 0.0,// 剩余额度
    var subscriptionId: String? = null,// 订阅channel_id
    var expiredTime: String? = null,// 过期时间
)
