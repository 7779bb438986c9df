/*
 * Carries a restore result: failed products as objects, successful ones as plain strings.
 */
package ai.braw.common.model

data class RestoreRespInfo(
    var apFail: List<RestoreFailProduct>? = null,
    var apSuc: List<String>? = null
)
