/*
 * A common session message fixed to type 0x204 that adds lefttime, which toString appends after
 * the inherited text.
 */
package ai.line.cpp.datatype.message

class ALPstnCallBalanceWarningMessage : ALPstnCallCommonMessage() {
    var lefttime: kotlin.Int = 0

    init {
        msgType = 0x204
    }

    override fun toString(): kotlin.String {
        return super.toString() + " lefttime=" + lefttime
    }
}
