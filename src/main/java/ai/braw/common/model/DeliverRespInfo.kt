package ai.braw.common.model

/**
 * The order status defaults to null, so readers must handle its absence.
 */
data class DeliverRespInfo(
    var apOrdSts: String? = null,//apOrdSts 订单状态
)
