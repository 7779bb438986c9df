package ai.braw.setting.model

/**
 * 第三方登录请求参数类
 */
data class ThirdAuthReq(
    val aiNickName: String? = null, //昵称
    val aiHeadPortraitUrl: String? = null, //头像地址
    val aiCloudId: String? = null, //控制端用户id
    val aiServerId: String? = null, //用户所属服务器id
    val aiAuthToken: String? = null, //控制端用户token
    val aiTenant: Int = 1, //租户
    val aiPlatform: Int = 2, //平台
    val aiDeviceIp: String? = null, //登录设备ip
    val aiIdentity: String? = null, //身份标志（手机号，邮箱）
    val aiLoginWay: Int? = null, //. 第三方登录渠道
    val aiDevice: String? = null, //终端类型
    val aiUid: Long? = null, //三方uid
    val aiCountryNumber:String? =null
)
