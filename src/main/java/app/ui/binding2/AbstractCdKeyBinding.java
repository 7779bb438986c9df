/*
 * Keeps a button, a text view and a relative layout from one inflated layout in public final
 * fields, set once by the constructor so callers reach them without view lookups, and declares no
 * observable fields to ViewDataBinding.
 */
package app.ui.binding2;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractCdKeyBinding extends ViewDataBinding {

    public final AIButton button;
    public final TextView cdKey;
    public final RelativeLayout copyLayout;

    public static final int NUM_BINDINGS = 0;

    public AbstractCdKeyBinding (Object bindingComponent, View root , AIButton button , TextView cdKey , RelativeLayout copyLayout )
     {
         super(bindingComponent, root, 0);
        this.button = button;
        this.cdKey = cdKey;
        this.copyLayout = copyLayout;
    }
}
