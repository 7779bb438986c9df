package ai.braw.common.model

/**
 * 功能描述: 领取免费次数请求参数
 */
data class GetFreeChanceReq(
    var pNum: String? = null,
    var subId: String? = null
)
