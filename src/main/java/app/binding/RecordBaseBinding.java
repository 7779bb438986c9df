/*
 * Holds the views of a layout with player icons, texts, an AIButton and a ViewPager2, plus a view
 * model reference that subclasses store through setViewModel. Unlike the other bases here, it
 * gives ViewDataBinding three observable local field slots. Two constructors exist: the longer one
 * takes titleLayout as well, delegates to the shorter one that sets every final field, and then
 * stores titleLayout.
 */
package app.binding;

import ai.braw.aicall.record.AiCallRecordVm;
import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class RecordBaseBinding extends ViewDataBinding {
    /**
     * Not final and not set by either constructor. It stays null unless a subclass's setViewModel
     * stores a value.
     */
    public AiCallRecordVm viewModel;
    public final View topDivider;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final ImageView avatarImage;
    public final ImageView deleteIcon;
    public final ImageView downloadIcon;
    public final ImageView moreIcon;
    public final ImageView pauseIcon;
    public final ImageView playIcon;
    public final View separator;
    public final TextView durationText;
    public final TextView nameText;
    public final TextView phoneText;
    public final ConstraintLayout controlsLayout;
    public final TextView statusText;
    public final View bottomDivider;
    public final TextView timeText;
    public final TextView titleText;
    public final ImageView shareIcon;
    public final AIButton actionButton;
    public final View footerDivider;
    public final ViewPager2 viewPager;
    public final View bottomSpacer;

    public RecordBaseBinding(Object bindingComponent, View root, View topDivider,
                             LinearLayout leftLayout, LinearLayout rightLayout, ImageView avatarImage,
                             ImageView deleteIcon, ImageView downloadIcon, ImageView moreIcon,
                             ImageView pauseIcon, ImageView playIcon, View separator,
                             TextView durationText, TextView nameText, TextView phoneText,
                             ConstraintLayout controlsLayout, TextView statusText, View bottomDivider,
                             TextView timeText, TextView titleText, ImageView shareIcon,
                             AIButton actionButton, View footerDivider, ViewPager2 viewPager,
                             View bottomSpacer) {
        // 3 is the number of observable local field slots given to ViewDataBinding, so a subclass
        // can register up to three observables for onFieldChange callbacks.
        super(bindingComponent, root, 3);
        this.topDivider = topDivider;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.avatarImage = avatarImage;
        this.deleteIcon = deleteIcon;
        this.downloadIcon = downloadIcon;
        this.moreIcon = moreIcon;
        this.pauseIcon = pauseIcon;
        this.playIcon = playIcon;
        this.separator = separator;
        this.durationText = durationText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.controlsLayout = controlsLayout;
        this.statusText = statusText;
        this.bottomDivider = bottomDivider;
        this.timeText = timeText;
        this.titleText = titleText;
        this.shareIcon = shareIcon;
        this.actionButton = actionButton;
        this.footerDivider = footerDivider;
        this.viewPager = viewPager;
        this.bottomSpacer = bottomSpacer;
    }

    /** titleLayout: the generated binding passes it between statusText and bottomDivider. */
    public LinearLayout titleLayout;

    /**
     * Same argument list as the first constructor with titleLayout inserted after statusText. An
     * object built with the first constructor keeps titleLayout null.
     */
    public RecordBaseBinding(Object bindingComponent, View root, View topDivider,
                             LinearLayout leftLayout, LinearLayout rightLayout, ImageView avatarImage,
                             ImageView deleteIcon, ImageView downloadIcon, ImageView moreIcon,
                             ImageView pauseIcon, ImageView playIcon, View separator,
                             TextView durationText, TextView nameText, TextView phoneText,
                             ConstraintLayout controlsLayout, TextView statusText, LinearLayout titleLayout,
                             View bottomDivider, TextView timeText, TextView titleText, ImageView shareIcon,
                             AIButton actionButton, View footerDivider, ViewPager2 viewPager,
                             View bottomSpacer) {
        // Java requires this() to be the first statement, so the shorter constructor sets every
        // final field and calls super once before titleLayout can be stored.
        this(bindingComponent, root, topDivider, leftLayout, rightLayout, avatarImage, deleteIcon,
             downloadIcon, moreIcon, pauseIcon, playIcon, separator, durationText, nameText, phoneText,
             controlsLayout, statusText, bottomDivider, timeText, titleText, shareIcon, actionButton,
             footerDivider, viewPager, bottomSpacer);
        // titleLayout cannot be final because it is assigned only after delegation, and the
        // delegated constructor already completed the final-field initialisation.
        this.titleLayout = titleLayout;
    }

    /**
     * Abstract, so each subclass decides how storing a view model marks bindings dirty and which
     * observables it registers.
     */
    public abstract void setViewModel(AiCallRecordVm viewModel);
}
