/*
 * Common session message of type 0x208 adding two codec numbers, which toString appends after the
 * session fields.
 */
package ai.line.cpp.datatype.message

class ALPstnCallRingNotificationMessage : ALPstnCallCommonMessage() {
    var sipCodec: kotlin.Int = 0
    var expectedCodec: kotlin.Int = 0

    init {
        msgType = 0x208
    }

    override fun toString(): kotlin.String {
        return super.toString() + " sipCodec=" + sipCodec +
            " expectedCodec=" + expectedCodec
    }
}
