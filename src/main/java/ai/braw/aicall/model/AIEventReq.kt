/*
 * Wraps a list of AIEvent records in one object under aiEvt.
 */
package ai.braw.aicall.model

data class AIEventReq(
	val aiEvt: List<AIEvent>
)
