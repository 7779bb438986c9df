/*
 * Base for a list-style subscription layout. It holds a title, subtitle, close image, product
 * RecyclerView, bottom view, content layout and subscribe button, each assigned once in the
 * constructor and final after that.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import widget.SubscribeCommonBottomView2;

public abstract class SubscribeListBaseBinding extends androidx.databinding.ViewDataBinding {

    public final TextView titleText;
    public final ImageView closeImage;
    public final RecyclerView productList;
    public final SubscribeCommonBottomView2 bottomView;
    public final ConstraintLayout contentLayout;
    public final TextView subtitleText;
    public final AIButton subscribeButton;

    /**
     * Views are stored as given, with no null checks, so a view that is absent shows up only when
     * its field is used.
     */
    public SubscribeListBaseBinding(Object component, View root,
                                    TextView titleText, ImageView closeImage,
                                    RecyclerView productList, SubscribeCommonBottomView2 bottomView,
                                    ConstraintLayout contentLayout, TextView subtitleText,
                                    AIButton subscribeButton) {
        // Passing 0 gives this binding no observable-field slots, so no local field id can be
        // registered through it.
        super(component, root, 0);
        this.titleText = titleText;
        this.closeImage = closeImage;
        this.productList = productList;
        this.bottomView = bottomView;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.subscribeButton = subscribeButton;
    }
}
