/*
 * Immutable value holding three ints for a guide page, with equality and hashing over all three
 * fields; the banner adapter reads only icon.
 */
package app.brarimex;

import app.dialog.TextUtils2;

import unnamed.CommonUtilsKt;

public final class FaceGuideInfo {
    public final int icon;
    public final int title;
    public final int hint;

    public FaceGuideInfo(int i, int i2, int i3) {
        this.icon = i;
        this.title = i2;
        this.hint = i3;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof FaceGuideInfo)) return false;

        FaceGuideInfo other2 = (FaceGuideInfo) other;
        if (this.icon != other2.icon) return false;
        if (this.title != other2.title) return false;
        if (this.hint != other2.hint) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so icon 2 gives 62 before combineHash mixes in
        // title and hint is added.
        int hash = Integer.hashCode(this.icon) * 31;
        int combined = CommonUtilsKt.combineHash(title, hash, 31);
        return Integer.hashCode(hint) + combined;
    }

    @Override
    public final java.lang.String toString() {
        return new StringBuilder("FaceGuideInfo(icon=").append(icon).append(", title=").append(title)
                .append(", hint=").append(hint).append(")").toString();
    }
}
