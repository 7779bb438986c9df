/*
 * Common session message with no fields of its own, fixed to type 0x209.
 */
package ai.line.cpp.datatype.message

class ALPstnCallRingNotificationAckMessage : ALPstnCallCommonMessage() {
    init {
        msgType = 0x209
    }
}
