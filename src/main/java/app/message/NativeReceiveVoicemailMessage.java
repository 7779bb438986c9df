/*
 * Immutable record of an incoming voicemail: numbers, message id, send time, a numeric object id,
 * a file path and a duration. Equality, a matching hash and a readable string cover all seven
 * fields. equals, hashCode and toString all walk the fields in declaration order, so a new field
 * must be added to all three to keep equal records hashing alike.
 */
package app.message;

import app.dialog.TextUtils2;

import unnamed.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder for an incoming voicemail. Only targetNumber and fromNumber are passed to Intrinsics.checkNotNullParameter in
 * the constructor, while msgId and filePath are stored as given.
 */
public final class NativeReceiveVoicemailMessage {
    public final String targetNumber;
    public final String msgId;
    public final long msgTime;
    public final long objectId;
    public final String filePath;
    public final long duration;
    public final String fromNumber;

    /**
     * The parameter objectID is stored in the field objectId.
     */
    public NativeReceiveVoicemailMessage(String targetNumber, String msgId, long msgTime, long objectID, String filePath, long duration, String fromNumber) {
        Intrinsics.checkNotNullParameter(targetNumber, "targetNumber");
        Intrinsics.checkNotNullParameter(fromNumber, "fromNumber");
        this.targetNumber = targetNumber;
        this.msgId = msgId;
        this.msgTime = msgTime;
        this.objectId = objectID;
        this.filePath = filePath;
        this.duration = duration;
        this.fromNumber = fromNumber;
    }

    /**
     * The three long fields msgTime, objectId and duration are compared by value, and the other
     * fields go through Intrinsics.areEqual.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof NativeReceiveVoicemailMessage)) {
            return false;
        } else {
            NativeReceiveVoicemailMessage other = (NativeReceiveVoicemailMessage)o;
            if (!Intrinsics.areEqual(this.targetNumber, other.targetNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.msgId, other.msgId)) {
                return false;
            } else if (this.msgTime != other.msgTime) {
                return false;
            } else if (this.objectId != other.objectId) {
                return false;
            } else if (!Intrinsics.areEqual(this.filePath, other.filePath)) {
                return false;
            } else if (this.duration != other.duration) {
                return false;
            } else {
                return Intrinsics.areEqual(this.fromNumber, other.fromNumber);
            }
        }
    }

    public int hashCode() {
        // msgId and filePath are not checked in the constructor, and here they are passed to
        // CommonUtilsKt.hashStep rather than called directly. Only targetNumber and fromNumber,
        // which the constructor checks, get a direct hashCode call. The three longs go through
        // hashStepLong, each step using multiplier 31.
        int result = this.targetNumber.hashCode() * 31;
        result = CommonUtilsKt.hashStep(this.msgId, result, 31);
        result = CommonUtilsKt.hashStepLong(this.msgTime, result, 31);
        result = CommonUtilsKt.hashStepLong(this.objectId, result, 31);
        result = CommonUtilsKt.hashStep(this.filePath, result, 31);
        result = CommonUtilsKt.hashStepLong(this.duration, result, 31);
        return this.fromNumber.hashCode() + result;
    }

    public String toString() {
        // The label objectID differs from the field name objectId. A null msgId or filePath is
        // appended as the text null by StringBuilder.append, and fromNumber with the closing
        // parenthesis goes to TextUtils2.finish.
        return TextUtils2.finish(new StringBuilder("NativeReceiveVoicemailMessage(targetNumber=").append(this.targetNumber).append(", msgId=").append(this.msgId).append(", msgTime=").append(this.msgTime).append(", objectID=").append(this.objectId).append(", filePath=").append(this.filePath).append(", duration=").append(this.duration).append(", fromNumber="), this.fromNumber, ")");
    }
}
