/*
 * Abstract base binding that keeps one final reference, the root ConstraintLayout, for a subclass
 * to supply. The superclass gets zero local fields.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CreateNumBaseBinding extends ViewDataBinding  {

    @NonNull
    public final ConstraintLayout rootLayout;

    public CreateNumBaseBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }

    /**
     * A compile-time constant, so other classes that read it have 0 built into their own code.
     */
    public static final int bindingVersion = 0;
  }
