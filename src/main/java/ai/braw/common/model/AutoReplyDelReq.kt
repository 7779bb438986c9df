/*
 * Carries a nullable aiNumber string and aiTemplateCode integer, both null by default.
 */
package ai.braw.common.model

data class AutoReplyDelReq(
    var aiNumber: String? = null,
    var aiTemplateCode: Int? = null
)
