package ai.braw.common.model

/**
 * Enjoy calling history data model.
 */
data class EnjoyCallHistory(
    val checkTime: ArrayList<Long> = ArrayList(),
    var laterCount: Int = 0,
    var scoreCount: Int = 0
)
