package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;

/**
 * Base for a layout exposing only its ConstraintLayout root.
 */
public abstract class CreateNumBaseBinding extends k_2  {

    @NonNull
    public final ConstraintLayout rootLayout;

    public CreateNumBaseBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
        super(_bindingComponent, 0, _root);
        this.rootLayout = rootLayout;
    }

    public static final int bindingVersion = 0;
  }
