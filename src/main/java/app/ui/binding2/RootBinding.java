/*
 * A ViewBinding whose root is the first ViewGroup passed in, returned as a LinearLayout when mode
 * is 0 and as a ConstraintLayout for any other mode.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootBinding implements ViewBinding {
    public final int mode;
    public final ViewGroup container;
    public final View root;
    public final ViewGroup view;

    public RootBinding(ViewGroup constraintLayout, View view, ViewGroup viewGroup, int mode) {
        this.mode = mode;
        // The first argument becomes the root that getRoot returns, whatever its parameter name.
        this.view = constraintLayout;
        this.root = view;
        this.container = viewGroup;
    }

    @Override // ViewBinding
    public final View getRoot() {
        int i = this.mode;
        ViewGroup viewGroup = this.view;
        switch (i) {
            case 0:
                // The cast is checked at run time, so mode 0 with a root that is not a
                // LinearLayout throws ClassCastException, and other modes do the same for
                // ConstraintLayout.
                return (LinearLayout) viewGroup;
            default:
                return (ConstraintLayout) viewGroup;
        }
    }
}
