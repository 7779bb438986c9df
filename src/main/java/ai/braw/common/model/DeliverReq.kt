package ai.braw.common.model

/**
 * Every field is nullable, yet a no-arg instance carries preset numbers, not nulls.
 */
data class DeliverReq(
    var apDid: Int? = 10,//客户单号
    var apRid: Int? = 1018,//商品编号
    var apPayType: Int? = 2,//支付方式
    var apBd: String? = null,//透传信息
    var apTm: String? = null,//支付完成时间
)
