/*
 * Wraps a single nullable aiNumber string that defaults to null.
 */
package ai.braw.common.model

data class AutoReplyListReq(
    var aiNumber: String? = null
)
