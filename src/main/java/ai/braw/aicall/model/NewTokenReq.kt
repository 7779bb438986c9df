/*
 * Request payload for a new token, made of five non-null strings.
 */
package ai.braw.aicall.model

data class NewTokenReq(
    val aiUid: String,
    val did: String,
    val pid: String,
    val cnm: String,
    val otk: String
)
