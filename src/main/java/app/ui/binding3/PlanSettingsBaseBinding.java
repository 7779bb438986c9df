/*
 * Holds references to the plan settings screen's views for callers to use. Twenty-nine final
 * fields are set once by the constructor from views a subclass has already looked up, and three
 * non-final View fields are left null by the constructor for a subclass to fill in afterwards. The
 * constructor takes its arguments in the same order the final fields are declared, with none for
 * the three View fields, so a subclass must keep that order when passing its slots.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;

public abstract class PlanSettingsBaseBinding extends ViewDataBinding {

    /**
     * PlanSettingsBinding fills this from the view with id auto_nenews_txt.
     */
    public final TextView autoRenewText;
    public final ImageView bgImage;
    public final ImageView bgImageSp;
    public final TextView checkRateText;
    public final ConstraintLayout cardNumberTips;
    public final ImageView closeImage;
    /**
     * hasNetLayout and noNetLayout come from ids has_net and no_net; this class sets no visibility
     * on either, so choosing which to show is left to callers.
     */
    public final ConstraintLayout hasNetLayout;
    /**
     * A Material switch, filled by PlanSettingsBinding from the view with id ivSwitch.
     */
    public final MaterialSwitch autoRenewSwitch;
    public final ConstraintLayout noNetLayout;
    public final TextView notesText;
    /**
     * Filled from product_recyclerview; the binding sets no adapter or layout manager, so callers
     * must supply them.
     */
    public final RecyclerView productList;
    public final NestedScrollView scrollView;
    public final ConstraintLayout spLayout;
    public final ConstraintLayout tfLayout;
    public final TextView tick4Text;
    public final ConstraintLayout tickLayout;
    public final ConstraintLayout tickLayoutSp;
    public final TextView timeLimitMemo;
    /**
     * Filled from the view with id title, while titleTxt below comes from title_txt.
     */
    public final TextView titleText;
    public final TextView titleDiscount;
    public final TextView titleNearly;
    public final TextView titleSp;
    public final TextView titleTxt;
    public final ConstraintLayout topActionBar;
    /**
     * Filled from the view with id txt_continue.
     */
    public final AIButton continueButton;
    public final TextView privacyText;
    public final TextView restoreText;
    public final TextView retryText;
    public final TextView termsText;
    /** The standard plan's views, hidden while the alternative subscribe path is on; set by the layout's binding. */
    public View standardPlanView;
    /**
     * Like standardPlanView, null until the subclass constructor assigns it after the super call
     * returns.
     */
    public View standardPlanInfo;
    public View standardPlanHint;

    /**
     * Stores each argument as given; a null argument, from a slot mapBindings could not fill,
     * becomes a null field.
     */
    public PlanSettingsBaseBinding(Object component, View root, TextView autoRenewText, ImageView bgImage, ImageView bgImageSp, TextView checkRateText, ConstraintLayout cardNumberTips, ImageView closeImage, ConstraintLayout hasNetLayout, MaterialSwitch autoRenewSwitch, ConstraintLayout noNetLayout, TextView notesText, RecyclerView productList, NestedScrollView scrollView, ConstraintLayout spLayout, ConstraintLayout tfLayout, TextView tick4Text, ConstraintLayout tickLayout, ConstraintLayout tickLayoutSp, TextView timeLimitMemo, TextView titleText, TextView titleDiscount, TextView titleNearly, TextView titleSp, TextView titleTxt, ConstraintLayout topActionBar, AIButton continueButton, TextView privacyText, TextView restoreText, TextView retryText, TextView termsText) {
        // Zero local fields, so no observable data object is registered with the base class.
        super(component, root, 0);
        this.autoRenewText = autoRenewText;
        this.bgImage = bgImage;
        this.bgImageSp = bgImageSp;
        this.checkRateText = checkRateText;
        this.cardNumberTips = cardNumberTips;
        this.closeImage = closeImage;
        this.hasNetLayout = hasNetLayout;
        this.autoRenewSwitch = autoRenewSwitch;
        this.noNetLayout = noNetLayout;
        this.notesText = notesText;
        this.productList = productList;
        this.scrollView = scrollView;
        this.spLayout = spLayout;
        this.tfLayout = tfLayout;
        this.tick4Text = tick4Text;
        this.tickLayout = tickLayout;
        this.tickLayoutSp = tickLayoutSp;
        this.timeLimitMemo = timeLimitMemo;
        this.titleText = titleText;
        this.titleDiscount = titleDiscount;
        this.titleNearly = titleNearly;
        this.titleSp = titleSp;
        this.titleTxt = titleTxt;
        this.topActionBar = topActionBar;
        this.continueButton = continueButton;
        this.privacyText = privacyText;
        this.restoreText = restoreText;
        this.retryText = retryText;
        this.termsText = termsText;
    }
}
