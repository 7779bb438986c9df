/*
 * Immutable holder for an incoming image message with value-based equals, hashCode and toString
 * over all five fields. The constructor rejects null for every String via
 * Intrinsics.checkNotNullParameter, which lets hashCode call hashCode directly on targetNumber and
 * fromNumber. Equality and hashing walk the fields in declaration order, so adding a field means
 * updating both.
 */
package app.message;

import app.dialog.TextUtils2;

import unnamed.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class NativeReceiveImageMessage {
    public final String targetNumber; //对方的手机号码
    public final String msgId; //消息的msgid
    public final long msgTime; //发送的时间
    public final String mmsContent;
    public final String fromNumber; //消息来自于

    public NativeReceiveImageMessage(String targetNumber, String msgId, long msgTime, String mmsContent, String fromNumber) {
        Intrinsics.checkNotNullParameter(targetNumber, "targetNumber");
        Intrinsics.checkNotNullParameter(msgId, "msgId");
        Intrinsics.checkNotNullParameter(mmsContent, "mmsContent");
        Intrinsics.checkNotNullParameter(fromNumber, "fromNumber");
        this.targetNumber = targetNumber;
        this.msgId = msgId;
        this.msgTime = msgTime;
        this.mmsContent = mmsContent;
        this.fromNumber = fromNumber;
    }

    /**
     * Stops at the first differing field; msgTime is a primitive long and is compared with !=.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof NativeReceiveImageMessage)) {
            return false;
        } else {
            NativeReceiveImageMessage other = (NativeReceiveImageMessage)o;
            if (!Intrinsics.areEqual(this.targetNumber, other.targetNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.msgId, other.msgId)) {
                return false;
            } else if (this.msgTime != other.msgTime) {
                return false;
            } else if (!Intrinsics.areEqual(this.mmsContent, other.mmsContent)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.fromNumber, other.fromNumber);
            }
        }
    }

    public int hashCode() {
        // Starts from targetNumber's hash times 31, threads the running result through
        // CommonUtilsKt.hashStep or hashStepLong with 31 for each middle field, and adds
        // fromNumber's hash last with no multiply.
        int result = this.targetNumber.hashCode() * 31;
        result = CommonUtilsKt.hashStep(this.msgId, result, 31);
        result = CommonUtilsKt.hashStepLong(this.msgTime, result, 31);
        result = CommonUtilsKt.hashStep(this.mmsContent, result, 31);
        return this.fromNumber.hashCode() + result;
    }

    public String toString() {
        // The builder stops before the fromNumber value, which goes with the closing parenthesis
        // to TextUtils2.finish.
        return TextUtils2.finish(new StringBuilder("NativeReceiveImageMessage(targetNumber=").append(this.targetNumber).append(", msgId=").append(this.msgId).append(", msgTime=").append(this.msgTime).append(", mmsContent=").append(this.mmsContent).append(", fromNumber="), this.fromNumber, ")");
    }
}
