/*
 * Immutable holder for an incoming text message: numbers, id, send time, content, an auto-reply
 * flag and an int message type, with value equality over all seven fields. The four String fields
 * are null-checked in the constructor, so hashCode can call targetNumber.hashCode() directly.
 * equals and hashCode cover the same fields in the same order, keeping equal messages on equal
 * hashes.
 */
package app.message;

import app.dialog.TextUtils2;

import unnamed.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class NativeReceiveTextMessage {
    public final String targetNumber; //对方的号码信息
    public final String msgId; //消息的ID索引id
    public final long msgTime; //发送的时间
    public final String content; //收到的消息内容
    public final String fromNumber; //这个消息来自于
    public final boolean autoReply; //是否自动回复的消息
    public final int msgType; //消息的类型

    public NativeReceiveTextMessage(String targetNumber, String msgId, long msgTime, String content, String fromNumber, boolean autoReply, int msgType) {
        Intrinsics.checkNotNullParameter(targetNumber, "targetNumber");
        Intrinsics.checkNotNullParameter(msgId, "msgId");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(fromNumber, "fromNumber");
        this.targetNumber = targetNumber;
        this.msgId = msgId;
        this.msgTime = msgTime;
        this.content = content;
        this.fromNumber = fromNumber;
        this.autoReply = autoReply;
        this.msgType = msgType;
    }

    /**
     * Checks fields in declaration order and returns false at the first mismatch; the long,
     * boolean and int fields are compared with primitive operators.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof NativeReceiveTextMessage)) {
            return false;
        } else {
            NativeReceiveTextMessage other = (NativeReceiveTextMessage)o;
            if (!Intrinsics.areEqual(this.targetNumber, other.targetNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.msgId, other.msgId)) {
                return false;
            } else if (this.msgTime != other.msgTime) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, other.content)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fromNumber, other.fromNumber)) {
                return false;
            } else if (this.autoReply != other.autoReply) {
                return false;
            } else {
                return this.msgType == other.msgType;
            }
        }
    }

    public int hashCode() {
        int result = this.targetNumber.hashCode() * 31;
        result = CommonUtilsKt.hashStep(this.msgId, result, 31);
        result = CommonUtilsKt.hashStepLong(this.msgTime, result, 31);
        result = CommonUtilsKt.hashStep(this.content, result, 31);
        result = CommonUtilsKt.hashStep(this.fromNumber, result, 31);
        // The flag adds 1 before multiplying: a running result of 10 becomes (10+1)*31 = 341 when
        // true and 310 when false. Integer.hashCode then adds msgType as is, so msgType 2 gives
        // 343.
        result = (result + (this.autoReply ? 1 : 0)) * 31;
        return Integer.hashCode(this.msgType) + result;
    }

    public String toString() {
        // The label reads isAutoReply although the field is autoReply; msgType and the closing
        // parenthesis go to TextUtils2.finishInt.
        return TextUtils2.finishInt(new StringBuilder("NativeReceiveTextMessage(targetNumber=").append(this.targetNumber).append(", msgId=").append(this.msgId).append(", msgTime=").append(this.msgTime).append(", content=").append(this.content).append(", fromNumber=").append(this.fromNumber).append(", isAutoReply=").append(this.autoReply).append(", msgType="), this.msgType, ")");
    }
}
