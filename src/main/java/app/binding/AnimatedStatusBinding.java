/*
 * Abstract data-binding base that holds a root view, a content view, a title TextView and a footer
 * view, with an optional extra view. Each constructor passes zero observable local fields to
 * ViewDataBinding and then maps its own arguments onto those fields. Which child lands in which
 * field depends on the constructor chosen, so callers must pick the overload that matches their
 * layout's views.
 */
package app.binding;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimatedStatusBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Not final, so only the constructors that assign it give it a value; the others leave it null
     * until a caller sets it.
     */
    public Object extraView;

    public final View contentView;

    public final View footerView;

    public final TextView titleView;

    public AnimatedStatusBinding(Object _bindingComponent, View _root, ViewGroup hostView,View contentView,TextView titleView,TextView footerView
    ) {
        super(_bindingComponent, _root, 0);
        // In this overload the hostView argument becomes contentView, and the contentView argument
        // is stored as extraView.
        this.contentView = hostView;
        this.extraView = contentView;
        this.titleView = titleView;
        this.footerView = footerView;
    }


    public AnimatedStatusBinding(View _root,View contentView,TextView titleView,
                                    TextView footerView,
                                    Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 0);
        this.contentView = contentView;
        this.titleView = titleView;
        this.footerView = footerView;
    }

    public AnimatedStatusBinding(Object _bindingComponent, View _root,View contentView,TextView titleView,TextView footerView
    ,TextView extraView) {
        super(_bindingComponent, _root, 0);
        this.contentView = contentView;
        this.titleView = titleView;
        this.footerView = footerView;
        this.extraView = extraView;
    }


    public AnimatedStatusBinding(Object _bindingComponent, View _root, AIButton aiButton,TextView content, TextView footerView) {
        super(_bindingComponent, _root, 0);
        this.contentView = aiButton;
        this.titleView = content;
        this.footerView = footerView;
    }

    public AnimatedStatusBinding(Object _bindingComponent, View _root,LinearLayout layout,LottieAnimationView contentView, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.contentView = layout;
        // This overload stores the Lottie animation view in footerView, which is why footerView is
        // typed as a plain View rather than a TextView.
        this.footerView = contentView;
        this.titleView = titleView;

    }

}
