/*
 * A value holder for an AIEditText's settings and its live area code, input and error text, with
 * value-based equals, hashCode and toString. All three walk the fields in the same order:
 * showCity, editMode, hintText, textLength, textSize, areaCode, inputText, errorText. The
 * MutableLiveData fields are compared with their own equals, so two infos match only when those
 * holders compare equal.
 */
package app.dialog;

import unnamed.CommonUtilsKt;

public final class AIEditTextInfo {
    public int textLength;
    public int textSize;
    public String hintText;
    public boolean editMode;
    public androidx.lifecycle.MutableLiveData<String> areaCode;
    public androidx.lifecycle.MutableLiveData<String> errorText;
    public boolean showCity;
    public androidx.lifecycle.MutableLiveData<String> inputText;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An argument that is not an AIEditTextInfo, null included, returns false before any field
        // is read.
        if (!(obj instanceof AIEditTextInfo other)) {
            return false;
        }
        if (this.showCity != other.showCity) {
            return false;
        }
        if (this.editMode != other.editMode) {
            return false;
        }
        // Nullable-aware comparisons come from Intrinsics.areEqual, used for the object fields.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.hintText, other.hintText)) {
            return false;
        }
        if (this.textLength != other.textLength) {
            return false;
        }
        if (this.textSize != other.textSize) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.areaCode, other.areaCode)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.inputText, other.inputText)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.errorText, other.errorText);
    }

    @Override
    public final int hashCode() {
        // Each boolean contributes 1 or 0, so with showCity true and editMode false the seed is (1
        // * 31 + 0) * 31 = 961. hintText, textLength and textSize are then folded in through the
        // CommonUtilsKt helpers. After that the areaCode, inputText and errorText hashes are added
        // in turn, and each running total is multiplied by 31 before the next hash is added.
        int i = this.showCity ? 1 : 0;
        int i2 = this.editMode ? 1 : 0;
        return this.errorText.hashCode() + ((this.inputText.hashCode() + ((this.areaCode.hashCode() + CommonUtilsKt.combineHash(this.textSize, CommonUtilsKt.combineHash(this.textLength, CommonUtilsKt.combineStringHash(this.hintText, ((i * 31) + i2) * 31, 31), 31), 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        boolean showCity = this.showCity;
        boolean editMode = this.editMode;
        String hintText = this.hintText;
        int textLength = this.textLength;
        int textSize = this.textSize;
        androidx.lifecycle.MutableLiveData<String> inputText = this.inputText;
        androidx.lifecycle.MutableLiveData<String> errorText = this.errorText;
        StringBuilder sb = new StringBuilder("AIEditTextInfo(showCity=");
        sb.append(showCity);
        sb.append(", editMode=");
        sb.append(editMode);
        sb.append(", hintText=");
        // appendWithInt receives the hint text, the textLength label and value, and the textSize
        // label, in that order; the chain below then supplies the textSize value.
        TextUtils2.appendWithInt(sb, hintText, ", textLength=", textLength, ", textSize=");
        return sb.append(textSize).append(", areaCode=").append(this.areaCode).append(", inputText=").append(inputText)
                .append(", errorText=").append(errorText).append(")").toString();
    }
}
