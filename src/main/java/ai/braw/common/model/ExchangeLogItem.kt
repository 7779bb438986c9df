package ai.braw.common.model

/**
 * 兑换记录条目
 */
data class ExchangeLogItem(
    val userCode: Long,
    val distributTime: Long,
    val status: Int
)
