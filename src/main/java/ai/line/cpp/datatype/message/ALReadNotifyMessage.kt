/*
 * Message of type 258 holding a nullable list of nested entries, each a pair of nullable msgId and
 * senderId strings.
 */
package ai.line.cpp.datatype.message

class ALReadNotifyMessage : ALMessage() {
    init {
        msgType = 258
    }

    class MsgReadNotifyInfo {
        var msgId: kotlin.String? = null
        var senderId: kotlin.String? = null
    }

    var msgReadNofityInfoList: java.util.ArrayList<MsgReadNotifyInfo>? = null
}
