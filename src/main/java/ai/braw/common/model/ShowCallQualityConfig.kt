/*
 * Immutable holder of three integer settings, each defaulted, so callers may pass only the ones
 * they change.
 */
package ai.braw.common.model

data class ShowCallQualityConfig(
    val limitSecondsTime: Int = 180,
    val maxCount: Int = 100,
    val probability: Int = 180
)
