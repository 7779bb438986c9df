/*
 * Carries a transaction id and an event-list string under msgType 523. It extends ALMessage
 * directly, so it has no sessionId, and toString appends both fields.
 */
package ai.line.cpp.datatype.message

class ALPstnCallDTMFMessage : ALMessage() {
    var transactionId: kotlin.Long = 0
    var eventList: kotlin.String? = null

    init {
        msgType = 523
    }

    override fun toString(): kotlin.String {
        return super.toString() + " transactionId=" + transactionId + " eventlist=" + eventList
    }
}
