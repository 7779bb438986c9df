package ai.braw.setting.model

/**
 * 短信发送接口
 */
data class SmsSendReq(

    var aiType: Int = 1,

    val aiDevice: String,

    val aiNoCode: Int = 0,

    val aiTenant: Int = 1,

    val aiDeviceIp: String,

    val aiPhoneNum: String,

    val aiCountryCode: String,

    val aiCountryNumber: String,

    val aiToken: String,

    val installationSource: String?

)
