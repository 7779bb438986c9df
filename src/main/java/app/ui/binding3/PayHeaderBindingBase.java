/*
 * Holds fourteen view references of a pay header layout, set once in the constructor, plus getters
 * that return some of them under the layout's id names and a plain holder for an activity object.
 * The getters add no logic: each returns an existing field, so a getter and its field always point
 * at the same view.
 */
package app.ui.binding3;

import ai.braw.common.widget.CustomGradientTextView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PayHeaderBindingBase extends ViewDataBinding {

    public final LinearLayout headerLayout;
    public final TextView headerTitle;
    public final TextView headerSubtitle;
    public final ConstraintLayout productLayout;
    public final ConstraintLayout bottomLayout;
    public final LinearLayout payLayout;
    public final TextView payTitle;
    public final CustomGradientTextView payPrice;
    public final TextView payPricePerWeek;
    public final TextView payBadge;
    public final TextView payDescription;
    public final TextView payAction;
    public final TextView payFooter;
    public final TextView payNote;

    public PayHeaderBindingBase(Object o, View view, LinearLayout linearLayout, TextView textView, TextView textView2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, LinearLayout linearLayout2, TextView textView3, CustomGradientTextView customGradientTextView, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        // Observable field count 0: nothing here is registered for changes.
        super(o, view, 0);
        this.headerLayout = linearLayout;
        this.headerTitle = textView;
        this.headerSubtitle = textView2;
        this.productLayout = constraintLayout;
        this.bottomLayout = constraintLayout2;
        this.payLayout = linearLayout2;
        this.payTitle = textView3;
        this.payPrice = customGradientTextView;
        this.payPricePerWeek = textView4;
        this.payBadge = textView5;
        this.payDescription = textView6;
        this.payAction = textView7;
        this.payFooter = textView8;
        this.payNote = textView9;
    }

    // The names the screens read (the layout's ids) for the fields above.
    public TextView getSubTitle() { return payPricePerWeek; }
    /**
     * Like getSubTitle, this pairs a layout id name with a differently named field, so renaming or
     * reassigning payBadge or payPricePerWeek changes what tvLater and subTitle give.
     */
    public TextView getTvLater() { return payBadge; }
    // More names the basic/pro page reads: the pro plan button (proPayBtn) and the layout's
    // "activity" variable (the page sets it; no view expression of the layout reads it).
    public LinearLayout getPayOptionLayout() { return payLayout; }
    /**
     * Null until setActivity is called; typed Object, so callers of getActivity must cast it.
     */
    protected Object mActivity;
    public void setActivity(Object activity) { mActivity = activity; }
    public Object getActivity() { return mActivity; }
}
