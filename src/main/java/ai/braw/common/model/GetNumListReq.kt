/*
 * Request with two mutable nullable strings, both defaulting to null when omitted.
 */
package ai.braw.common.model

data class GetNumListReq(
    var ac: String? = null,
    var iCC: String? = null
)
