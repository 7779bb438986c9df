/*
 * Common session message of type 0x264 carrying nullable caller and callee number strings.
 */
package ai.line.cpp.datatype.message

class ALPstnCallbackNotifyNumMessage : ALPstnCallCommonMessage() {
    var callerNumber: kotlin.String? = null
    var calleeNumber: kotlin.String? = null

    init {
        msgType = 0x264
    }
}
