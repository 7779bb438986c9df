package ai.braw.common.model

/**
 * The order amount is kept as text, and every field defaults to null.
 */
data class CreateCreditOrderReq(
    var apCry: String? = null,//币种
    var apPid: String? = null,//产品id
    var apOsTp: String? = null,//平台类型
    var apOrdPri: String? = null//订单金额
)
