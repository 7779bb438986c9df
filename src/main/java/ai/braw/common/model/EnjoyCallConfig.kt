package ai.braw.common.model

/**
 * Enjoy calling configuration data model.
 */
data class EnjoyCallConfig(
    val enjoyDays: Int = 7,
    val enjoyCallCount: Int = 5,
    val enablePercentage: Int = 100
)
