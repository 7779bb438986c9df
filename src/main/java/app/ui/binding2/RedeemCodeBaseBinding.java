/*
 * Abstract base binding holding final references to an AIButton, a TextView and a RelativeLayout
 * supplied by a subclass. Zero local fields are given to the superclass.
 */
package app.ui.binding2;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RedeemCodeBaseBinding extends ViewDataBinding  {

    @NonNull
    public final AIButton confirmButton;
    @NonNull
    public final TextView cdKeyText;
    @NonNull
    public final RelativeLayout copyLayout;

    /**
     * The three views have distinct types, so a wrong argument order fails to compile instead of
     * binding the wrong view.
     */
    public RedeemCodeBaseBinding(Object _bindingComponent, View _root, AIButton confirmButton, TextView cdKeyText, RelativeLayout copyLayout) {
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        this.cdKeyText = cdKeyText;
        this.copyLayout = copyLayout;
    }

    /**
     * A compile-time constant, so readers in other classes have 0 built into their own code.
     */
    public static final int bindingVersion = 0;
  }
