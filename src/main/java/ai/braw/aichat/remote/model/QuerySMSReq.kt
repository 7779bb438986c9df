/*
 * Wraps a JSON string, such as convertToReqJsonString's output, in one field.
 */
package ai.braw.aichat.remote.model

 data class QuerySMSReq(
    val reqJsonObj: String
)
