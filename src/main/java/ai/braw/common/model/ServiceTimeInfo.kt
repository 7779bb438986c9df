/*
 * Pairs an optional description with whether the service is currently available.
 */
package ai.braw.common.model

data class ServiceTimeInfo(
    val description: String?,
    val isInService: Boolean
)
