/*
 * Immutable record of three required strings: aiUid, did and cnm.
 */
package ai.braw.aicall.model

data class AfterJoinRoomReq(
	val aiUid: String,
	val did: String,
	val cnm: String
)
