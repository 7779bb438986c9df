package ai.braw.common.model

/**
 * 功能描述: 获取国家码列表请求参数
 */
data class GetAreaCodeListReq (
    var appTp: String? = null,          // 调用的APP端的类型
    var iCC: String? = null,            // 用户自动识别到的国家代码
)
