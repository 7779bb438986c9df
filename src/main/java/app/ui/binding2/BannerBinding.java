/*
 * Base binding that holds four views as public final fields: a banner, its circle indicator, a
 * button and a title bar. Each is set once in the constructor.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BannerBinding extends ViewDataBinding {
    public final com.youth.banner.Banner banner;
    public final ai.braw.common.widget.BannerCircleIndicator indicator;
    public final ai.braw.common.widget.AIButton button;
    public final ai.braw.common.widget.AITitleBar titleBar;


    public BannerBinding(Object _bindingComponent, View _root, com.youth.banner.Banner banner
        ,ai.braw.common.widget.BannerCircleIndicator indicator
        ,ai.braw.common.widget.AIButton button
        ,ai.braw.common.widget.AITitleBar titleBar
        ) {
        // Passes 0 observable fields, so the base tracks none.
        super(_bindingComponent, _root, 0);
            this.banner = banner;
            this.indicator = indicator;
            this.button = button;
            this.titleBar = titleBar;
    }

}
