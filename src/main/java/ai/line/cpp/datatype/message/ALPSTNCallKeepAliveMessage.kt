/*
 * Adds no fields; only fixes msgType to 0x249 on the common session message.
 */
package ai.line.cpp.datatype.message

class ALPSTNCallKeepAliveMessage : ALPstnCallCommonMessage() {
    init {
        msgType = 0x249
    }
}
