/*
 * Immutable value type wrapping one required aiContent string, compared by value.
 */
package ai.braw.aicall.model

data class CallKeywordStreamReq(
    val aiContent: String
)
