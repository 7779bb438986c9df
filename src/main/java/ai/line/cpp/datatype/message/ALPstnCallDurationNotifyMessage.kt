/*
 * Open message with session and transaction ids and an Int duration. It extends ALMessage
 * directly, sets no msgType of its own, and toString appends both ids to the parent text.
 */
package ai.line.cpp.datatype.message

open class ALPstnCallDurationNotifyMessage : ALMessage() {
    var transactionId: kotlin.Long = 0
    var sessionId: kotlin.Long = 0
    var duration: kotlin.Int = 0
    override fun toString(): kotlin.String {
        var msg = super.toString() + " sessionId=" + sessionId
        msg += " transactionId=" + transactionId

        return msg
    }
}
