package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout_obtain_earphone_guide_dialog that the earphone guide dialog uses:
 * app.dialog.EarphoneGuideBinding looks them up and checks that each one is there.
 */
public final class EarphoneGuideLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /** imgClose: closes the dialog. */
    @NonNull
    public final ImageView closeButton;
    /** tvDesc: claims the earphones. */
    @NonNull
    public final TextView confirmButton;
    /** tvSubTitle: the subtitle with the highlighted price. */
    @NonNull
    public final TextView subtitleText;

    public EarphoneGuideLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
            @NonNull TextView confirmButton, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
