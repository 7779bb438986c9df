/*
 * Base binding that holds a banner, a button, eight text views and two linear layouts as public
 * final fields. Each field is assigned once from its matching constructor argument.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BannerTextBinding extends ViewDataBinding {
    public final com.youth.banner.Banner banner;
    public final ai.braw.common.widget.AIButton button;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final TextView eighthText;


    /**
     * The order is banner, button, the first three texts, the left and right layouts, then texts
     * four to eight. Same-typed views passed in swapped order would still compile but land in the
     * wrong fields.
     */
    public BannerTextBinding(Object _bindingComponent, View _root, com.youth.banner.Banner banner
        ,ai.braw.common.widget.AIButton button
            , TextView firstText
            , TextView secondText
            , TextView thirdText
            , LinearLayout leftLayout
            , LinearLayout rightLayout
            , TextView fourthText
            , TextView fifthText
            , TextView sixthText
            , TextView seventhText
            , TextView eighthText
        ) {
        // Declares zero observable fields to the base.
        super(_bindingComponent, _root, 0);
            this.banner = banner;
            this.button = button;
            this.firstText = firstText;
            this.secondText = secondText;
            this.thirdText = thirdText;
            this.leftLayout = leftLayout;
            this.rightLayout = rightLayout;
            this.fourthText = fourthText;
            this.fifthText = fifthText;
            this.sixthText = sixthText;
            this.seventhText = seventhText;
            this.eighthText = eighthText;
    }

}
