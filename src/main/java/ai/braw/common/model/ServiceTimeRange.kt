/*
 * Holds a start and an end bound as integer minute counts.
 */
package ai.braw.common.model

data class ServiceTimeRange(
    val startMinutes: Int,
    val endMinutes: Int
)
