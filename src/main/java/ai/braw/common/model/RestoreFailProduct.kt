package ai.braw.common.model

/**
 * Both fields default to null, so either may be missing.
 */
data class RestoreFailProduct(
    var apPid: String? = null, //商品iap ID
    var apErrCode: String? = null //错误码
)
