/*
 * Base binding that exposes a banner and a button. Its static inflate helpers build the binding
 * from a layout resource through the data-binding library.
 */
package app.ui.binding2;

import com.aiphone.secondphonenumber.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BannerButtonBinding extends ViewDataBinding {
    public final com.youth.banner.Banner banner;
    public final static int defaultId;

    static {
        defaultId = 0;
    }


    public final ai.braw.common.widget.AIButton button;

    public BannerButtonBinding(
        Object _bindingComponent,
        View _root,
        com.youth.banner.Banner banner,
        ai.braw.common.widget.AIButton button
    ) {
        super(_bindingComponent, _root, 0);
        this.banner = banner;
        this.button = button;
    }

    public static BannerButtonBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent's layout params are applied
        // to the inflated root.
        return inflate(inflater, null, false);
    }

    public static BannerButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns whatever binding inflateInternal builds for that layout, with no binding
        // component.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_earphone_connect_tip_dialog, root, attachToRoot, null);
    }
}
