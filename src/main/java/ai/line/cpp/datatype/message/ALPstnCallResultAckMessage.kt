/*
 * Common session message with no extra fields, fixed to type 0x20A.
 */
package ai.line.cpp.datatype.message

class ALPstnCallResultAckMessage : ALPstnCallCommonMessage() {
    init {
        msgType = 0x20A
    }
}
