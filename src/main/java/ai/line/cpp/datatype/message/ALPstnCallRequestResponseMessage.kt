/*
 * Response of type 0x201 that overrides the parent's errorCode with its own field starting at 0
 * and adds pac user id, transaction id and silentCheck.
 */
package ai.line.cpp.datatype.message

class ALPstnCallRequestResponseMessage : ALMessage() {
    override var errorCode: kotlin.Int = 0
    var pacUserId: kotlin.Long = 0
    var transactionId: kotlin.Long = 0
    var silentCheck: kotlin.Int = 0

    init {
        msgType = 0x201
    }

    override fun toString(): kotlin.String {
        return super.toString() + " errorCode=" + errorCode +
            " pacUserId=" + pacUserId +
            " transactionId=" + transactionId
    }
}
