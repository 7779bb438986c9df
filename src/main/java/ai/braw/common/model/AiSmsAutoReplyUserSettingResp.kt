/*
 * Mutable holder for a user's SMS auto-reply setting; every field defaults to null, and isAdd
 * defaults to false.
 */
package ai.braw.common.model

data class AiSmsAutoReplyUserSettingResp(
    var aiName: String? = null,
    var aiContent: String? = null,
    var aiPromptCode: Int? = null,
    var aiDefaultReply: Int? = null,
    var aiTemplateCode: Int? = null,
    var aiTemplateContent: String? = null,
    var isAdd: Boolean = false
)
