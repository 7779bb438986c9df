/*
 * Pairs a TopHintType with an optional untyped payload that readers must type-check before use.
 */
package ai.braw.aicall.model

data class TopHintData(
    val type: TopHintType,
    val data: Any? = null
)
