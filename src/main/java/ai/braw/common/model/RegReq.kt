package ai.braw.common.model

/**
 * Only aiAppVer, aiClientVer, aiTkVersion and aiDeviceInfo must be given; all other fields have
 * defaults.
 */
data class RegReq(
    val aiAppVer: String, // 应用显示版本（展示用，如：1.0.0）
    val aiClientVer: String, // 应用内部版本（如：20241122）
    val aiTkVersion: Int, // 本地Token版本
    val aiSystemType: Int = 2, // 系统类型
    val aiTenant: Int = 1, // 应用租户
    val aiDeviceInfo: AiDeviceInfo,// 设备信息
    val aiCountryNumber: String? = null, // 国家拨打电话区号
    val aiDName: String? = null, // 设备别名
    val aiDevice: String? = null, // 设备唯一标识
    val aiDeviceIp: String? = null, // 设备IP
    val aiWithUid: Boolean = true // 是否携带用户ID
)
