/*
 * Holds an int kind and a View as final fields, implementing ActivityAiCallRecordBinding.
 */
package app.animation;

import android.view.View;

public final class ViewTarget implements ActivityAiCallRecordBinding {
    public final View view;
    public final int kind;

    public ViewTarget(int i, View view) {
        this.kind = i;
        this.view = view;
    }
}
