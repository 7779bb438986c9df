/*
 * An immutable value that pairs a non-null tag text with optional text flags, with value-based
 * equals, hashCode and toString.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;

public final class TagInfo {

    public final String tagText;

    public final Integer textFlags;

    public TagInfo(String text, Integer textFlags) {
        Intrinsics.checkNotNullParameter(text, "tagText");
        this.tagText = text;
        this.textFlags = textFlags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof TagInfo)) {
            return false;
        }
        TagInfo tagInfo = (TagInfo) obj;
        // Intrinsics.areEqual is null-safe, so two tags with the same text and null flags are
        // equal.
        if (!Intrinsics.areEqual(this.tagText, tagInfo.tagText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textFlags, tagInfo.textFlags)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.tagText.hashCode();
        Integer num = this.textFlags;
        // This matches equals: the text's hash times 31 plus the flags' hash, with null flags
        // adding 0. For example, text a (hash 97) with null flags gives 3007.
        return (hashCode * 31) + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        String p0 = this.tagText;
        Integer p1 = this.textFlags;
        StringBuilder v = new StringBuilder();
        v.append("TagInfo(tagText=");
        v.append(p0);
        v.append(", ");
        v.append("textFlags=");
        v.append(p1);
        v.append(")");
        return v.toString();
    }

}
