/*
 * Call-end message of type 0x203 that adds a reason, SIP status and error codes and a pgs user id
 * to the common session fields, and toString prints all four after the ids.
 */
package ai.line.cpp.datatype.message

class ALPstnCallEndMessage : ALPstnCallCommonMessage() {
    var reason: kotlin.Int = 0
    var sipStatusCode: kotlin.Int = 0
    var pgsUserId: kotlin.Long = 0
    var sipErrorCode: kotlin.Int = 0

    init {
        msgType = 0x203
    }

    override fun toString(): kotlin.String {
        return super.toString() + " reason=" + reason +
            " sipStatusCode=" + sipStatusCode +
            " pgsUserId=" + pgsUserId +
            " sipErrorCode = " + sipErrorCode
    }
}
