/*
 * Extends the post-call base with a recordTime, and callers still pass msgType in.
 */
package ai.line.cpp.datatype.message

class ALPostCallRecordEndNotifyMessage(msgType: kotlin.Int) : ALPostCallMessage(msgType) {
    var recordTime: kotlin.Int = 0
}
