/*
 * Abstract base holding a FrameLayout and a LinearLayout for subclasses such as CustomViewBinding.
 * It stores the two views and passes 0 to ViewDataBinding, so no observable local fields are
 * tracked.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout linearLayout;

    public FrameBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout) {
        super(_bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
    }

}
