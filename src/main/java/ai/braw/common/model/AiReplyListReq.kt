package ai.braw.common.model

/**
 * <p>
 * 智能回复列表 请求参数类。
 * </p>
 */
data class AiReplyListReq(
    var aiContent: String? = null,
    var aiTemplateCode: Int? = null,
)
