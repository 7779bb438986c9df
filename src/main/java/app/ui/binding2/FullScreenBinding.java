/*
 * Abstract data binding base that stores 33 views of a layout in final public fields, each
 * assigned once from the constructor in parameter order, with subclasses supplying the views. The
 * superclass is given 0 local fields to observe. Two getters expose secondLabel and ninthLabel
 * under the layout's id names.
 */
package app.ui.binding2;

import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.AITitleBar;
import ai.braw.common.widget.CustomGradientTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class FullScreenBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Icons one to six lead the argument list, while seventhIcon and eighthIcon come much later,
     * after firstGradientText.
     */
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final ImageView fifthIcon;
    public final ImageView sixthIcon;
    public final TextView firstLabel;
    public final TextView secondLabel;
    /**
     * divider is typed as a plain View, the only field not narrowed to a widget class.
     */
    public final View divider;
    public final LinearLayout firstRow;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final AIButton actionButton;
    public final LinearLayout thirdRow;
    public final CustomGradientTextView firstGradientText;
    public final ImageView seventhIcon;
    public final ImageView eighthIcon;
    public final TextView fifthLabel;
    public final TextView sixthLabel;
    public final TextView seventhLabel;
    public final CustomGradientTextView secondGradientText;
    public final LinearLayout fourthRow;
    public final TextView eighthLabel;
    public final CustomGradientTextView thirdGradientText;
    public final TextView ninthLabel;
    /**
     * titleBar is the only AITitleBar here, just as actionButton is the only AIButton.
     */
    public final AITitleBar titleBar;
    public final TextView tenthLabel;
    public final TextView eleventhLabel;
    public final TextView twelfthLabel;
    public final TextView thirteenthLabel;
    public final TextView fourteenthLabel;

    /**
     * Parameters are purely positional and the types interleave, for example imageView7 follows
     * customGradientTextView. A subclass must pass views in exactly this declared order, or a view
     * of the same type silently lands in the wrong field.
     */
    public FullScreenBinding(Object obj, View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, TextView textView, TextView textView2, View view2, LinearLayout linearLayout, TextView textView3, TextView textView4, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AIButton aIButton, LinearLayout linearLayout2, CustomGradientTextView customGradientTextView, ImageView imageView7, ImageView imageView8, TextView textView5, TextView textView6, TextView textView7, CustomGradientTextView customGradientTextView2, LinearLayout linearLayout3, TextView textView8, CustomGradientTextView customGradientTextView3, TextView textView9, AITitleBar aITitleBar, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14) {
        // The trailing 0 is the local field count given to ViewDataBinding, so no observable
        // fields are tracked.
        super(obj, view, 0);
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
        this.thirdIcon = imageView3;
        this.fourthIcon = imageView4;
        this.fifthIcon = imageView5;
        this.sixthIcon = imageView6;
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.divider = view2;
        this.firstRow = linearLayout;
        this.thirdLabel = textView3;
        this.fourthLabel = textView4;
        this.firstLayout = constraintLayout;
        this.secondLayout = constraintLayout2;
        this.actionButton = aIButton;
        this.thirdRow = linearLayout2;
        this.firstGradientText = customGradientTextView;
        this.seventhIcon = imageView7;
        this.eighthIcon = imageView8;
        this.fifthLabel = textView5;
        this.sixthLabel = textView6;
        this.seventhLabel = textView7;
        this.secondGradientText = customGradientTextView2;
        this.fourthRow = linearLayout3;
        this.eighthLabel = textView8;
        this.thirdGradientText = customGradientTextView3;
        this.ninthLabel = textView9;
        this.titleBar = aITitleBar;
        this.tenthLabel = textView10;
        this.eleventhLabel = textView11;
        this.twelfthLabel = textView12;
        this.thirteenthLabel = textView13;
        this.fourteenthLabel = textView14;
    }

    // The names the screens read (the layout's ids) for the fields above.
    public TextView getBaseactive() { return secondLabel; }
    /**
     * Like getBaseactive, this returns the field itself, so both names refer to the same TextView.
     */
    public TextView getProactive() { return ninthLabel; }
}
