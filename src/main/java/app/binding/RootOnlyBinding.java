package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.BindingRoot;

/**
 * Layout whose only referenced view is its root. getRoot returns it unchanged.
 */
public final class RootOnlyBinding implements BindingRoot {

    public final ConstraintLayout root;

    public RootOnlyBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
