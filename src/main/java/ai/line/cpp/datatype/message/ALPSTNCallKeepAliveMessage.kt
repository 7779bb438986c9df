package ai.line.cpp.datatype.message

class ALPSTNCallKeepAliveMessage : ALPstnCallCommonMessage() {
    init {
        // Subclass init runs after the base constructors, so this type is the one that stands.
        setMsgType(0x249)
    }
}
