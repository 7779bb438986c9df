package ai.braw.common.model

/**
 * 兑换蓝牙权益响应数据
 *
 * - hasPurched: 是否已购买
 * - payType: 支付方式
 * - amount: 兑换金额
 */
data class ExchangeBluetoothRightsResp(
    val hasPurched: Boolean,
    val payType: Int?,
    val amount: Double?
)
