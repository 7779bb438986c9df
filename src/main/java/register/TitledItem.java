package register;

import app.dialog.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable title and subtitle pair with value equality: equals compares both fields
 * null-tolerantly, and hashCode and toString follow the same two fields.
 */
public final class TitledItem {
    public final String title;
    public final String subtitle;

    public TitledItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitledItem)) {
            return false;
        }
        TitledItem other = (TitledItem) obj;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, other.subtitle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on both fields, so a null title or subtitle throws here even though
        // equals accepts nulls. For title "a" (97) and subtitle "b" (98), the result is 97 * 31 +
        // 98 = 3105.
        return this.subtitle.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Item(title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        // The builder already holds "Item(title=" followed by the title; the subtitle and the
        // closing parenthesis are passed to TextUtils2.appendTwo to finish the string.
        return TextUtils2.appendTwo(sb, this.subtitle, ")");
    }
}
