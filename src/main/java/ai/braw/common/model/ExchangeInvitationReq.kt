package ai.braw.common.model

/**
 * 邀请码兑换请求
 */
data class ExchangeInvitationReq(
    val distributionCode: String
)
