package app.subscribe.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding of layout_subscribe_common_bottom (app.ui.binding3.TermsNotesBinding):
 * primaryButton is the privacy policy link (txt_privacy), secondaryButton the terms of service
 * link (txt_terms), as CommonSubscribeBottomView wires them.
 */
public abstract class LayoutSubscribeCommonBottomBinding extends ViewDataBinding {
    public final TextView primaryButton;
    public final TextView secondaryButton;

    public LayoutSubscribeCommonBottomBinding(Object bindingComponent, View root, TextView primaryButton, TextView secondaryButton) {
        super(bindingComponent, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
