/*
 * ViewBinding for a layout with no views used from code: it only holds the root ConstraintLayout
 * and returns it from getRoot.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding {

    public final ConstraintLayout root;

    public RootOnlyBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
