/*
 * Holds direct references to the input bar's views, with the ConstraintLayout as root; it observes
 * nothing and has no binding logic.
 */
package app.binding;

import ai.braw.common.widget.ControllableEditText;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class InputBarBinding implements ViewBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView hintText;
    public final FrameLayout container;
    public final ControllableEditText inputField;
    public final ConstraintLayout root;

    /**
     * Takes views the caller has already found and stores them as given; nothing here checks them
     * for null.
     */
    public InputBarBinding(ConstraintLayout root, TextView titleView, ControllableEditText inputField,
                           FrameLayout container, ImageView iconView, TextView hintText) {
        this.root = root;
        this.titleView = titleView;
        this.inputField = inputField;
        this.container = container;
        this.iconView = iconView;
        this.hintText = hintText;
    }

    /**
     * Returns the ConstraintLayout that was passed to the constructor as root.
     */
    @Override public final View getRoot() {
        return this.root;
    }
}
