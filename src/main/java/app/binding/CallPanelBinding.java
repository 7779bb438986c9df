/*
 * Abstract base for a call panel binding that only holds references to its fourteen views;
 * subclasses supply the views and the binding logic. The constructor passes 0 as the count of
 * observed local fields, so nothing is tracked for change at this level.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CallPanelBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout actionLayout;

    public final LinearLayout bottomLayout;

    public final TextView bottomText;

    public final LinearLayout detailLayout;

    public final TextView detailText;

    public final LinearLayout footerLayout;

    public final ImageView footerIcon;

    public final LinearLayout infoLayout;

    public final RecyclerView itemList;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final LinearLayout subtitleLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Arguments are matched by position, not by field declaration order. The first LinearLayout
     * becomes infoLayout, the second actionLayout, and so on, so callers must keep this order or
     * views land in the wrong fields.
     */
    public CallPanelBinding(Object obj, View view, LinearLayout linearLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout2, TextView textView, LinearLayout linearLayout3, TextView textView2, LinearLayout linearLayout4, TextView textView3, LinearLayout linearLayout5, ImageView imageView3, RecyclerView recyclerView, LinearLayout linearLayout6, TextView textView4) {
        super(obj, view, 0);
        this.infoLayout = linearLayout;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.actionLayout = linearLayout2;
        this.titleText = textView;
        this.subtitleLayout = linearLayout3;
        this.subtitleText = textView2;
        this.detailLayout = linearLayout4;
        this.detailText = textView3;
        this.footerLayout = linearLayout5;
        this.footerIcon = imageView3;
        this.itemList = recyclerView;
        this.bottomLayout = linearLayout6;
        this.bottomText = textView4;
    }
}
