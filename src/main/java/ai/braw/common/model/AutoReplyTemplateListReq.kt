/*
 * Holds one nullable aiNumber string that defaults to null.
 */
package ai.braw.common.model

data class AutoReplyTemplateListReq(
    var aiNumber: String? = null,
)
