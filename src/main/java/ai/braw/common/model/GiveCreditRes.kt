/*
 * Immutable response with one required integer credits field and no default.
 */
package ai.braw.common.model

data class GiveCreditRes(
    val credits: Int
)
