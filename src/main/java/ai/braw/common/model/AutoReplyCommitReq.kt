package ai.braw.common.model

/**
 * Both properties default to null, so an instance can be built with no arguments.
 */
data class AutoReplyCommitReq(
    var aiNumber: String? = null,
    var aiReplyList: List<AiReplyListReq>? = null,
)
