/*
 * Immutable request with a single required integer type and no default.
 */
package ai.braw.common.model

data class GiveCreditReq(
    val type: Int
)
