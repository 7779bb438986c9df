/*
 * Immutable value for one evaluation entry: a head image resource id plus title, content and time
 * strings. equals compares all four fields and hashCode folds in the same four. The constructor
 * takes the title first and the resource id second, which differs from the field order, so callers
 * must pass arguments in that order.
 */
package app.guide;

import app.dialog.TextUtils2;

import unnamed.CommonUtilsKt;

public final class EvaluationData {
    public final String content;
    public final int headResourceId;
    public final String time;
    public final String title;

    public EvaluationData(String str, int i, String str2, String str3) {
        this.headResourceId = i;
        this.title = str;
        this.content = str2;
        this.time = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EvaluationData)) {
            return false;
        }
        EvaluationData evaluationData = (EvaluationData) obj;
        if (this.headResourceId != evaluationData.headResourceId) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so null strings compare without throwing.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, evaluationData.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.content, evaluationData.content)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.time, evaluationData.time)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The id hash is multiplied by 31, then title and content are folded in through
        // combineStringHash with 31 as the last argument, and the hash of time is added at the
        // end.
        return this.time.hashCode() + CommonUtilsKt.combineStringHash(this.content, CommonUtilsKt.combineStringHash(this.title, Integer.hashCode(this.headResourceId) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EvaluationData(headResourceId=");
        sb.append(this.headResourceId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", time=");
        return TextUtils2.appendTwo(sb, this.time, ")");
    }
}
