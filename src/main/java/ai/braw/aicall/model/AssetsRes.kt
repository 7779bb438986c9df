/*
 * All three fields have defaults; apPls and apUsBal stay null when absent.
 */
package ai.braw.aicall.model

data class AssetsRes(
	val apPls: List<ApPlsItem>? = null,
	val apCreNum: Double = 0.0,
	val apUsBal: Double? = null
)
