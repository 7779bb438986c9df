/*
 * Shared base for PSTN call messages that adds session and transaction ids and appends both to the
 * parent's toString. It sets no msgType of its own.
 */
package ai.line.cpp.datatype.message

open class ALPstnCallCommonMessage : ALMessage() {
    var transactionId: kotlin.Long = 0
    var sessionId: kotlin.Long = 0
    override fun toString(): kotlin.String {
        var msg = super.toString() + " sessionId=" + sessionId
        msg += " transactionId=" + transactionId

        return msg
    }
}
