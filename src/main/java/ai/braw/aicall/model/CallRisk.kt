/*
 * Immutable value type wrapping one required aiPhoneNumber string, compared by value.
 */
package ai.braw.aicall.model

data class CallRisk(
    val aiPhoneNumber: String
)
