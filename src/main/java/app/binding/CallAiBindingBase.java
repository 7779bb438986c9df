/*
 * Holds the views of a call screen as final fields set once by the constructor: left and right
 * icons, three text lines, a content ConstraintLayout and a ScrollView. It also holds a mutable
 * CallAiViewModel reference, and a concrete subclass assigns it and drives the views through
 * setViewModel.
 */
package app.binding;

import ai.braw.aicall.ui.CallAiViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CallAiBindingBase extends ViewDataBinding {

    public final ImageView leftIconView;
    public final ImageView rightIconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView footerView;
    public final ConstraintLayout contentLayout;
    public final ScrollView scrollView;
    public CallAiViewModel viewModel;

    public CallAiBindingBase(Object bindingComponent, View root, ImageView leftIconView,
                                ImageView rightIconView, TextView titleView,
                                TextView subtitleView, TextView footerView,
                                ConstraintLayout contentLayout, ScrollView scrollView) {
        // Passes 1 as the number of observable local fields, so the data binding runtime keeps one
        // listener slot for this binding; the pager base passes 0.
        super(bindingComponent, root, 1);
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
    }
    public abstract void setViewModel(@Nullable CallAiViewModel viewModel);

    // item_key_word's R.id.close (leftIconView, as OptionInfoBinding fills it): the button
    // CallAiFragment wires to clear the option info.
    public final ImageView getActionButton() {
        return leftIconView;
    }
}
