/*
 * Holds one numeric value, which defaults to 0.0 when not supplied.
 */
package ai.braw.aichat.remote.model

data class AssetsRes(
    val apCreNum: Double = 0.0
)
