/*
 * Holds a user profile screen's views as final public fields assigned once by the constructor.
 * These are two linear layouts, an avatar frame, image and badge, a name, a Group, two option
 * bars, a switch bar, a title bar, six info texts and a divider. The binding observes no fields (0
 * local ids) and defines only the constructor, so a concrete subclass must supply
 * ViewDataBinding's abstract methods such as executeBindings.
 */
package app.ui.binding2;

import ai.braw.common.widget.AINormalOptionBar;
import ai.braw.common.widget.AISwitchOptionBar;
import ai.braw.common.widget.AITitleBar;
import ai.braw.common.widget.CircleImageView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class UserProfileBaseBinding extends ViewDataBinding {

    public final LinearLayout containerLayout;
    public final ImageView avatarFrame;
    public final TextView nameText;
    /**
     * A ConstraintLayout Group applies visibility changes to every view it references.
     */
    public final Group detailsGroup;
    public final AINormalOptionBar settingFirst;
    public final AINormalOptionBar settingSecond;
    public final AISwitchOptionBar switchOption;
    public final CircleImageView avatarImage;
    public final ImageView badgeImage;
    public final LinearLayout footerLayout;
    public final AITitleBar titleBar;
    public final TextView infoFirstText;
    public final TextView infoSecondText;
    public final TextView infoThirdText;
    public final TextView infoFourthText;
    public final TextView infoFifthText;
    public final TextView infoSixthText;
    public final View dividerView;

    /**
     * Eighteen views are passed by position. Seven parameters are TextView (nameText and the six
     * info texts), so swapping two of them compiles but binds the wrong views.
     */
    public UserProfileBaseBinding(Object _bindingComponent, View _root, LinearLayout containerLayout, ImageView avatarFrame, TextView nameText, Group detailsGroup, AINormalOptionBar settingFirst, AINormalOptionBar settingSecond, AISwitchOptionBar switchOption, CircleImageView avatarImage, ImageView badgeImage, LinearLayout footerLayout, AITitleBar titleBar, TextView infoFirstText, TextView infoSecondText, TextView infoThirdText, TextView infoFourthText, TextView infoFifthText, TextView infoSixthText, View dividerView) {
        super(_bindingComponent, _root, 0);
        this.containerLayout = containerLayout;
        this.avatarFrame = avatarFrame;
        this.nameText = nameText;
        this.detailsGroup = detailsGroup;
        this.settingFirst = settingFirst;
        this.settingSecond = settingSecond;
        this.switchOption = switchOption;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.footerLayout = footerLayout;
        this.titleBar = titleBar;
        this.infoFirstText = infoFirstText;
        this.infoSecondText = infoSecondText;
        this.infoThirdText = infoThirdText;
        this.infoFourthText = infoFourthText;
        this.infoFifthText = infoFifthText;
        this.infoSixthText = infoSixthText;
        this.dividerView = dividerView;
    }
}
