/*
 * Value object that pairs crash text with a fixed title. Equality, hash and string form are built
 * from both fields.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class Markdown {

    public final String title;

    public final String text;

    public Markdown(String text) {
        this.title = "APLine Crash";
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Markdown)) {
            return false;
        }
        Markdown markdown = (Markdown) other;
        return Intrinsics.areEqual(this.title, markdown.title) && Intrinsics.areEqual(this.text, markdown.text);
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 combination. Text must be non-null here, though equals
        // accepts null.
        return (this.title.hashCode() * 31) + this.text.hashCode();
    }

    @Override
    public final String toString() {
        return "APMarkdown(title=" + this.title + ", text=" + this.text + ")";
    }
}
