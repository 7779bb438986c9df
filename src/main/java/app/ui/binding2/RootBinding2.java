/*
 * Wraps the views of one of several item layouts behind one ViewBinding, with bindingType
 * recording how it was built. The first constructor takes a ConstraintLayout root and an explicit
 * type; the second takes a FrameLayout root and fixes the type at 1. getRoot uses the type to
 * choose how the container is cast, and the id-named getters return the stored views, casting
 * where an ImageView is expected.
 */
package app.ui.binding2;

import ai.braw.libmessagelist.view.RoundImageView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootBinding2 implements ViewBinding {
    // Selects which layout this binding wraps; 1 is the FrameLayout variant
    public final int bindingType;
    public final ViewGroup container;
    public final View imageView;
    public final View primaryView;
    public final View secondaryView;
    public final View tertiaryView;

    /**
     * Stores the type exactly as given, and puts the four views into imageView, primaryView,
     * secondaryView and tertiaryView in argument order.
     */
    public RootBinding2(ConstraintLayout constraintLayout, View view, View view2, View view3, View view4, int bindingType) {
        this.bindingType = bindingType;
        this.container = constraintLayout;
        this.imageView = view;
        this.primaryView = view2;
        this.secondaryView = view3;
        this.tertiaryView = view4;
    }

    /**
     * Note the order: the RoundImageView, which is the second argument, goes to imageView, and the
     * first TextView goes to primaryView.
     */
    public RootBinding2(FrameLayout frameLayout, TextView textView, RoundImageView roundImageView, TextView textView2, TextView textView3) {
        this.bindingType = 1;
        this.container = frameLayout;
        this.imageView = roundImageView;
        this.primaryView = textView;
        this.secondaryView = textView2;
        this.tertiaryView = textView3;
    }

    public final ConstraintLayout getRootLayout() {
        int bindingType = this.bindingType;
        ViewGroup viewGroup = this.container;
        switch (bindingType) {
            case 0:
                return (ConstraintLayout) viewGroup;
            default:
                return (ConstraintLayout) viewGroup;
        }
    }

    @Override
    public final View getRoot() {
        // Type 1 returns the container as a FrameLayout; any other value goes through
        // getRootLayout's ConstraintLayout cast.
        switch (this.bindingType) {
            case 0:
                return getRootLayout();
            case 1:
                return (FrameLayout) this.container;
            default:
                return getRootLayout();
        }
    }

    // Id-named views of item_feedback_img (RecordAdapter kind 3: the constructor with bindingType 2).
    public final View getBgEmpty() {
        return imageView;
    }

    public final ImageView getIvAddImgSign() {
        // This cast holds only when the stored view is an ImageView, as with the first constructor
        // given an ImageView in that position.
        return (ImageView) primaryView;
    }

    public final View getIvFeedback() {
        return secondaryView;
    }

    public final ImageView getIvFeedbackDelete() {
        return (ImageView) tertiaryView;
    }
}
