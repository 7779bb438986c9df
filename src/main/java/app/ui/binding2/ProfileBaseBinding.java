/*
 * Holds the views of the Me tab's profile layout. The constructor stores the thirty-one views a
 * subclass resolves, among them the binding of an included number-list layout, and registers one
 * observable local field with the data-binding base. Five getters serve the tab's code: one
 * returns the stored included binding, and the other four look views up under the root by id on
 * every call instead of keeping them in fields. Those four return null when the root has no view
 * with the id.
 */
package app.ui.binding2;

import ai.braw.common.widget.AINormalOptionBar;
import ai.braw.common.widget.CustomGradientTextView;
import ai.braw.common.widget.RatioFrameLayout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.center.blurview.ShapeBlurView;

public abstract class ProfileBaseBinding extends ViewDataBinding {

    public final AINormalOptionBar firstOptionBar;
    public final TextView titleText;
    public final ConstraintLayout firstLayout;
    public final TextView subtitleText;
    public final AINormalOptionBar secondOptionBar;
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout thirdLayout;
    public final ConstraintLayout fourthLayout;
    public final TextView thirdText;
    public final AINormalOptionBar thirdOptionBar;
    public final AINormalOptionBar fourthOptionBar;
    public final AINormalOptionBar fifthOptionBar;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final RatioFrameLayout ratioLayout;
    public final ChatListBaseBinding manageNumbersLayout;
    public final ConstraintLayout fifthLayout;
    public final TextView fourthText;
    public final View firstDivider;
    public final ScrollView scrollView;
    public final AINormalOptionBar sixthOptionBar;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final ConstraintLayout sixthLayout;
    public final View secondDivider;
    public final ShapeBlurView blurView;
    public final ImageView thirdImage;
    public final FrameLayout frameLayout;
    public final ImageView fourthImage;
    public final CustomGradientTextView gradientText;

    public ProfileBaseBinding(Object _bindingComponent, View _root,
 AINormalOptionBar firstOptionBar,  TextView titleText,  ConstraintLayout firstLayout,  TextView subtitleText,  AINormalOptionBar secondOptionBar,  ConstraintLayout secondLayout,  ConstraintLayout thirdLayout,  ConstraintLayout fourthLayout,  TextView thirdText,  AINormalOptionBar thirdOptionBar,  AINormalOptionBar fourthOptionBar,  AINormalOptionBar fifthOptionBar,  ImageView firstImage,  ImageView secondImage,  RatioFrameLayout ratioLayout,  ChatListBaseBinding manageNumbersLayout,  ConstraintLayout fifthLayout,  TextView fourthText,  View firstDivider,  ScrollView scrollView,  AINormalOptionBar sixthOptionBar,  TextView fifthText,  TextView sixthText,  TextView seventhText,  ConstraintLayout sixthLayout,  View secondDivider,  ShapeBlurView blurView,  ImageView thirdImage,  FrameLayout frameLayout,  ImageView fourthImage,  CustomGradientTextView gradientText) {
        // 1 is the number of observable local fields the base may track; a subclass's
        // onFieldChange would see it as local field 0.
        super(_bindingComponent, _root, 1);
        this.firstOptionBar = firstOptionBar;
        this.titleText = titleText;
        this.firstLayout = firstLayout;
        this.subtitleText = subtitleText;
        this.secondOptionBar = secondOptionBar;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.thirdText = thirdText;
        this.thirdOptionBar = thirdOptionBar;
        this.fourthOptionBar = fourthOptionBar;
        this.fifthOptionBar = fifthOptionBar;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.ratioLayout = ratioLayout;
        // Stores the included layout's own binding object rather than a view, so that layout's
        // views are reached through it.
        this.manageNumbersLayout = manageNumbersLayout;
        this.fifthLayout = fifthLayout;
        this.fourthText = fourthText;
        this.firstDivider = firstDivider;
        this.scrollView = scrollView;
        this.sixthOptionBar = sixthOptionBar;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.sixthLayout = sixthLayout;
        this.secondDivider = secondDivider;
        this.blurView = blurView;
        this.thirdImage = thirdImage;
        this.frameLayout = frameLayout;
        this.fourthImage = fourthImage;
        this.gradientText = gradientText;
    }

    // The names the Me tab (app.ble.callbacks.MeFragment2) reads, looked up by their layout ids.
    public ChatListBaseBinding getManageNumbersBinding() {
        return manageNumbersLayout;
    }

    public View getUnsubscribedLayout() {
        // Each call walks the root's view tree; the result is not cached, and it is null if
        // unSubCl is absent.
        return getRoot().findViewById(com.aiphone.secondphonenumber.R.id.unSubCl);
    }

    /** The avatar's red dot, shown until the account page has been opened. */
    public View getBottomDivider() {
        // Returns the view with id redDot, whatever the method name suggests.
        return getRoot().findViewById(com.aiphone.secondphonenumber.R.id.redDot);
    }

    public TextView getUserNameText() {
        // The generic findViewById result is cast to TextView on return, so a view of another type
        // with this id throws ClassCastException.
        return getRoot().findViewById(com.aiphone.secondphonenumber.R.id.tvUserNick);
    }

    public TextView getIdText() {
        // Same lookup as getUserNameText(), using tvUserId; null if that id is absent.
        return getRoot().findViewById(com.aiphone.secondphonenumber.R.id.tvUserId);
    }
}
