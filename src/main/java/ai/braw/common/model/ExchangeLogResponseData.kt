package ai.braw.common.model

/**
 * 兑换记录响应 data 字段
 */
data class ExchangeLogResponseData(
    val distributCode: String,
    val currentPage: Int,
    val pageTotal: Int,
    val total: Int,
    val distributLogs: List<ExchangeLogItem> = emptyList()
)
