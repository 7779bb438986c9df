/*
 * Stores a translation result with its start and finish times, and only the times can be changed.
 */
package ai.braw.common.model

data class ZalvoNiaTranslator(
    var translateStartTime: Long,
    var translateFinishTime: Long,
    val result: String
)
