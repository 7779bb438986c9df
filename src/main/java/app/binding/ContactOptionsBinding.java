/*
 * Base binding for contact option rows that several differently shaped layouts share; each of the
 * five constructors stores its own views in the same fields. wechatOption and lineOption are set
 * by every constructor. whatsAppOption, otherOption and optionsLayout are typed Object and stay
 * null in constructors that do not pass them, so callers must cast and null-check them for each
 * layout.
 */
package app.binding;

import ai.braw.common.widget.AINormalOptionBar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ContactOptionsBinding extends androidx.databinding.ViewDataBinding {

    public final View lineOption;

    public Object optionsLayout;

    public Object otherOption;

    public final View wechatOption;

    /**
     * Typed Object because the constructors store a View, an AINormalOptionBar, a TextView or a
     * LinearLayout here.
     */
    public Object whatsAppOption;

    public ContactOptionsBinding(Object obj, View view, View view1, View view2, View view3, View view4, View view5) {
        super(obj, view, 0);
        this.wechatOption = view1;
        this.lineOption = view2;
        this.whatsAppOption = view3;
        this.otherOption = view4;
        this.optionsLayout = view5;
    }

    /**
     * Unlike the others, this constructor takes the binding component last, and it leaves
     * whatsAppOption, otherOption and optionsLayout null.
     */
    public ContactOptionsBinding(View view, ImageView imageView, TextView textView, Object obj) {
        super(obj, view, 0);
        this.wechatOption = imageView;
        this.lineOption = textView;
    }

    public ContactOptionsBinding(Object obj, View view, AINormalOptionBar aINormalOptionBar, LinearLayout linearLayout, AINormalOptionBar aINormalOptionBar2, AINormalOptionBar aINormalOptionBar3) {
        super(obj, view, 0);
        this.lineOption = aINormalOptionBar;
        this.wechatOption = linearLayout;
        this.whatsAppOption = aINormalOptionBar2;
        this.otherOption = aINormalOptionBar3;
    }

    public ContactOptionsBinding(Object obj, View view, ImageView imageView, ImageView imageView2, TextView textView) {
        super(obj, view, 0);
        this.wechatOption = imageView;
        this.lineOption = imageView2;
        this.whatsAppOption = textView;
    }

    public ContactOptionsBinding(Object obj, View view, LinearLayout linearLayout, View view2, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4) {
        super(obj, view, 0);
        this.wechatOption = linearLayout;
        this.optionsLayout = view2;
        this.lineOption = linearLayout2;
        this.whatsAppOption = linearLayout3;
        this.otherOption = linearLayout4;
    }
}
