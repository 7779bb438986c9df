/*
 * Result record whose texts and times are mutable vars, while resultId stays fixed.
 */
package ai.braw.aicall.model

data class GptTransStreamRes(
    var translateText :String = "",
    var originalText :String = "",
    val resultId :String = "",
    var audioDuration:Long = 0,
    var remainingTime:Long = 0
)
