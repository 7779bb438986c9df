/*
 * Abstract base for a dialog binding that holds fifteen view references fixed at construction,
 * plus the mutable DialogInfo and DialogCallback a subclass binds. Subclasses such as
 * DialogBinding supply the views from their mapped array. They also implement the two setters,
 * which must record the change and schedule a rebind themselves. This class only stores what it is
 * given.
 */
package app.binding2;

import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.DialogInfo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.DialogCallback;

public abstract class DialogBaseBinding2 extends ViewDataBinding {

    @Nullable
    public DialogInfo mDialogInfo;
    @Nullable
    public DialogCallback mViewModel;
    @Nullable
    public final TextView titleView;
    @NonNull
    public final AIButton confirmButton;
    @NonNull
    public final AIButton cancelButton;
    @Nullable
    public final TextView subtitleView;
    @NonNull
    public final FrameLayout closeFrame;
    @NonNull
    public final FrameLayout iconFrame;
    @NonNull
    public final FrameLayout customFrame;
    @Nullable
    public final TextView hintView;
    @Nullable
    public final TextView hintBottomView;
    @Nullable
    public final TextView hintCheckView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView closeImage;
    @Nullable
    public final LinearLayout indicatorLayout;
    @Nullable
    public final TextView confirmSolidTipsView;
    @NonNull
    public final TextView notesView;

    public DialogBaseBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
        @Nullable TextView titleView, @NonNull AIButton confirmButton,
        @NonNull AIButton cancelButton, @Nullable TextView subtitleView,
        @NonNull FrameLayout closeFrame, @NonNull FrameLayout iconFrame,
        @NonNull FrameLayout customFrame, @Nullable TextView hintView,
        @Nullable TextView hintBottomView, @Nullable TextView hintCheckView,
        @NonNull ImageView iconImage, @NonNull ImageView closeImage,
        @Nullable LinearLayout indicatorLayout, @Nullable TextView confirmSolidTipsView,
        @NonNull TextView notesView) {
        // 0 tells ViewDataBinding that no observable local fields are tracked, which fits
        // subclasses whose onFieldChange returns false.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.subtitleView = subtitleView;
        this.closeFrame = closeFrame;
        this.iconFrame = iconFrame;
        this.customFrame = customFrame;
        this.hintView = hintView;
        this.hintBottomView = hintBottomView;
        this.hintCheckView = hintCheckView;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.indicatorLayout = indicatorLayout;
        this.confirmSolidTipsView = confirmSolidTipsView;
        this.notesView = notesView;
    }

    public abstract void setViewModel(@Nullable DialogCallback ViewModel);

    public abstract void setDialogInfo(@Nullable DialogInfo DialogInfo);

}
