/*
 * Pairs an AutoResizeTextView with one RectF, allocated in the constructor and then shared through
 * the final rect field.
 */
package app.dialog;

import ai.braw.common.widget.AutoResizeTextView;

import android.graphics.RectF;

public final class AutoResizeHolder {
    public final AutoResizeTextView textView;
    public final RectF rect;

    public AutoResizeHolder(AutoResizeTextView textView) {
        this.textView = textView;
        this.rect = new RectF();
    }
}
