/*
 * Pairs a nullable display flag with a nullable list of AiSmsAutoReplyUserSettingResp entries.
 */
package ai.braw.common.model

data class AutoReplyListRespInfo(
    var aiDisplayAutoReply: Boolean? = null,
    var aiSmsAutoReplyUserSettingRespList: List<AiSmsAutoReplyUserSettingResp>? = null
)
