/*
 * Holds the twelve views of the feature list layout that callers read: the top and bottom pay
 * options with their names and prices, the save tip, and the later, terms, privacy and restore
 * texts. The subclass fills them once in its constructor and, being final, they never change.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FeatureListBindingBase extends ViewDataBinding {

    public final TextView bottomPayPrice;

    public final LinearLayout bottomPayView;

    public final TextView bottomProductName;

    public final TextView saveTip;

    public final TextView topPayPrice;

    public final TextView topPayPricePerWeek;

    public final LinearLayout topPayView;

    public final TextView topProductName;

    public final TextView tvLater;

    public final TextView txtPrivacy;

    public final TextView txtRestore;

    public final TextView txtTerms;

    /**
     * Subclasses must pass views in this order: bottom price, bottom view, bottom name, save tip,
     * top price, top per-week price, top view, top name, later, privacy, restore, terms.
     */
    public FeatureListBindingBase(Object o, View view, TextView textView, LinearLayout linearLayout, TextView textView2, TextView textView3, TextView textView4, TextView textView5, LinearLayout linearLayout2, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10) {
        // The 0 tells ViewDataBinding that this layout observes no fields.
        super(o, view, 0);
        this.bottomPayPrice = textView;
        this.bottomPayView = linearLayout;
        this.bottomProductName = textView2;
        this.saveTip = textView3;
        this.topPayPrice = textView4;
        this.topPayPricePerWeek = textView5;
        this.topPayView = linearLayout2;
        this.topProductName = textView6;
        this.tvLater = textView7;
        this.txtPrivacy = textView8;
        this.txtRestore = textView9;
        this.txtTerms = textView10;
    }
}
