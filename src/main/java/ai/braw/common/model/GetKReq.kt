/*
 * Immutable request carrying one required integer aiType, with no default value.
 */
package ai.braw.common.model

data class GetKReq(
    val aiType: Int
)
