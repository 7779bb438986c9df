/*
 * Holds mutable request fields, all nullable and null until the caller sets them.
 */
package ai.braw.common.model

data class NumLockReq(
    var cc: String? = null,
    var pid: String? = null,
    var phNum: String? = null
)
