/*
 * One ViewBinding class shared by several layouts. Each constructor stores its views in the same
 * generic fields and fixes layoutId, which getRoot uses to decide which field holds the root and
 * how to cast it. Field meanings change per constructor, so accessors such as getName or
 * getHintView only make sense for the matching layout.
 */
package app.binding;

import ai.braw.common.widget.CustomCountDownView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding3.EditTextBinding;
import androidx.viewbinding.ViewBinding;
import app.ui.binding2.RootBinding;

public final class MultiLayoutBinding implements ViewBinding {
    /**
     * Set to 0 for the FrameLayout form, chosen by the caller for the two-TextView form, 3 for the
     * two-ImageView form and 4 for the form whose root is the LinearLayout.
     */
    public final int layoutId;
    public final ViewGroup container;
    public final View contentView;
    public final Object headerView;
    public final Object bodyView;

    public MultiLayoutBinding(FrameLayout frameLayout, ImageView imageView, CustomCountDownView customCountDownView, TextView textView) {
        this.layoutId = 0;
        this.container = frameLayout;
        this.contentView = imageView;
        this.headerView = customCountDownView;
        this.bodyView = textView;
    }

    /**
     * layoutId comes from the caller and decides getRoot: values 1 to 3 return the
     * ConstraintLayout container.
     */
    public MultiLayoutBinding(ConstraintLayout constraintLayout, View view, TextView textView, TextView textView2, int i) {
        this.layoutId = i;
        this.container = constraintLayout;
        this.contentView = view;
        this.bodyView = textView;
        this.headerView = textView2;
    }

    /**
     * Here the root is the LinearLayout in contentView, and container holds an inner FrameLayout
     * rather than the root.
     */
    public MultiLayoutBinding(LinearLayout linearLayout, EditTextBinding group, FrameLayout frameLayout, RootBinding rootBinding) {
        this.layoutId = 4;
        this.contentView = linearLayout;
        this.headerView = group;
        this.container = frameLayout;
        this.bodyView = rootBinding;
    }

    public MultiLayoutBinding(ConstraintLayout constraintLayout, View view, ImageView imageView, ImageView imageView2) {
        this.layoutId = 3;
        this.container = constraintLayout;
        this.headerView = view;
        this.contentView = imageView;
        this.bodyView = imageView2;
    }

    @Override
    public final View getRoot() {
        // Example: the constructor taking a LinearLayout sets layoutId 4, which falls to the
        // default branch and returns contentView.
        switch (layoutId) {
            case 0: return (FrameLayout) container;
            case 1: return getConstraintRoot();
            case 2: return getConstraintRoot();
            case 3: return getConstraintRoot();
            default: return (LinearLayout) contentView;
        }
    }

    public final ConstraintLayout getConstraintRoot() {
        switch (layoutId) {
            case 1: return (ConstraintLayout) container;
            case 2: return (ConstraintLayout) container;
            // Every branch returns the same container cast.
            default: return (ConstraintLayout) container;
        }
    }

    // Id-named views of item_contact_search_match (the (ConstraintLayout, View, TextView, TextView, int)
    // constructor): R.id.name is bodyView, R.id.number is headerView.
    public final TextView getName() {
        return (TextView) bodyView;
    }

    public final TextView getNumber() {
        return (TextView) headerView;
    }

    // Views of the dtmf tips (the (FrameLayout, ImageView, CustomCountDownView, TextView)
    // constructor): R.id.tvContent is bodyView, R.id.close is contentView.
    public final Object getHintView() {
        return bodyView;
    }

    public final View getIconView() {
        return contentView;
    }
}
