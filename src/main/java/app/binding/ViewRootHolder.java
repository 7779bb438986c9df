/*
 * Wraps a container view group and a second view. getRoot returns the container cast to the layout
 * type chosen by kind; the cast only checks the type and converts nothing.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewRootHolder implements ViewBinding {

    // Selects which layout type the container is cast to.
    public final int kind;

    public final ViewGroup container;

    public final View view;

    public final LinearLayout getLinearLayout() {
        switch (this.kind) {
            case 1:
                return (LinearLayout) container;
            default:
                return (LinearLayout) container;
        }
    }

    @Override
    public final View getRoot() {
        // Kind 0 casts to RelativeLayout, 1 to LinearLayout, 2 and 3 to ConstraintLayout and 4 to
        // HorizontalScrollView; any other kind falls through to the LinearLayout cast. A container
        // of another type throws ClassCastException, for example kind 4 with a LinearLayout
        // container.
        switch (this.kind) {
            case 0:
                return (RelativeLayout) container;
            case 1:
                return getLinearLayout();
            case 2:
                return (ConstraintLayout) container;
            case 3:
                return (ConstraintLayout) container;
            case 4:
                return (HorizontalScrollView) container;
        }
        return getLinearLayout();
    }

    public ViewRootHolder(int kind, View view, ViewGroup container) {
        this.kind = kind;
        this.container = container;
        this.view = view;
    }

}
