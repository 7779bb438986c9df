/*
 * Combines one sending number with its targets; convertToReqJsonString serializes it to JSON.
 */
package ai.braw.aichat.remote.model

data class QuerySMS(
    val priNum: PriNumInfo,
    val tgNumInfos: List<NumInfo>
)
