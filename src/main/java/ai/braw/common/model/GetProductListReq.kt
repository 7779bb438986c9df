/*
 * Request holding two mutable nullable strings, pid and prodTp, both defaulting to null.
 */
package ai.braw.common.model

data class GetProductListReq(
    var pid: String? = null,
    var prodTp: String? = null
)
