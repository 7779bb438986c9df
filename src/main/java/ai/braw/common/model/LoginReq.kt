package ai.braw.common.model

/**
 * Only aiUid, aiContactKey and aiConfirmCode may be null; aiTenant defaults to 1.
 */
data class LoginReq(
    val aiUid: String? = null,///用户的id
    val aiDevice: String,//手机的设备码
    val aiTenant: Int = 1,
    val aiCloudId: String,
    val aiDeviceIp: String,//设备ip
    val aiLoginWay: Int = 0,
    val aiServerId: String,//服务器标识
    val aiContactKey: String? = null,//联系方式
    val aiConfirmCode: String? = null,//验证码
    val aiCountryNumber: String,//国家编码
    val sysLang: String, // 系统的主要语言
    val timeZone: String // 系统时区
)
