/*
 * Mutable holder for one auto-reply template entry; every field except isSelect may be null.
 */
package ai.braw.common.model

data class AutoReplyTemplateListRespInfo(
    var aiCode: Int? = null,
    var aiName: String? = null,
    var aiContent: String? = null,
    var aiSelected: Int? = null,
    var aiPromptCode: Int? = null,
    var aiDefaultReply: Int? = null,
    var isSelect: Boolean = false,
)
