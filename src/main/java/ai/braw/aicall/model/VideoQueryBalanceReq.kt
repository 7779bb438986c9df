package ai.braw.aicall.model

/**
 * All four identifiers are required; none is nullable or has a default.
 */
data class VideoQueryBalanceReq(
    val deviceId: String, // 设备id
    val tenantId: String, // 租户id
    val trackCode: String, // 地区码
    val userId: String, // 用户id
)
