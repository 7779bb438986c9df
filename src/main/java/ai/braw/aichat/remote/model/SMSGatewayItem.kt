package ai.braw.aichat.remote.model

/**
 * Holds one gateway entry: its rates, its primary and backup gateways, and its target number.
 */
data class SMSGatewayItem(
    val rate: Double,
    val mmsRate: Double,
    val primary: SMSGateway,
    val backup: SMSGateway,
    val targetNum: TargetNum
)
