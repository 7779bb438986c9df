/*
 * Holds final references to the contact-detail screen's views: avatar, name, title bar, scrolling
 * content, phone-number and note areas, and the favourite and block rows. The constructor stores
 * the views it is given and tells ViewDataBinding there are no observed fields; the subclass
 * decides which inflated view goes in each field.
 */
package app.binding3;

import ai.braw.common.widget.AITitleBar;
import ai.braw.common.widget.CircleImageView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ContactInfoBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final CircleImageView avatarImage;
    public final AITitleBar titleBar;
    public final LinearLayout addToFavLayout;
    public final ImageView favoriteLogo;
    public final TextView favoriteText;
    public final ImageView blockLogo;
    public final TextView blockText;
    public final TextView nameText;
    public final LinearLayout noteLayout;
    public final LinearLayout numbersLayout;
    public final NestedScrollView scrollView;
    public final TextView noteText;

    /**
     * Many parameters share a type, so swapping two LinearLayout, TextView or ImageView arguments
     * still compiles and leaves a field holding the wrong view.
     */
    public ContactInfoBinding(Object bindingComponent, View root, LinearLayout contentLayout, 
        CircleImageView avatarImage, AITitleBar titleBar, LinearLayout addToFavLayout, 
        ImageView favoriteLogo, TextView favoriteText, ImageView blockLogo, 
        TextView blockText, TextView nameText, LinearLayout noteLayout, 
        LinearLayout numbersLayout, NestedScrollView scrollView, TextView noteText) {
        super(bindingComponent, root, 0);
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.titleBar = titleBar;
        this.addToFavLayout = addToFavLayout;
        this.favoriteLogo = favoriteLogo;
        this.favoriteText = favoriteText;
        this.blockLogo = blockLogo;
        this.blockText = blockText;
        this.nameText = nameText;
        this.numbersLayout = numbersLayout;
        this.noteLayout = noteLayout;
        this.scrollView = scrollView;
        this.noteText = noteText;
    }
}
