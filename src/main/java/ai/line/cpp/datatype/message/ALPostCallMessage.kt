/*
 * Base message that takes its msgType from the constructor and adds a transactionId.
 */
package ai.line.cpp.datatype.message

open class ALPostCallMessage(msgType: kotlin.Int) : ALMessage() {
    var transactionId: kotlin.Long = 0

    init {
        this.msgType = msgType
    }
}
