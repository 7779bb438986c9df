/*
 * Base holder for a summary card layout. It keeps ten typed view references that a subclass
 * resolves and passes in, and adds no binding logic of its own.
 */
package app.binding;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Abstract, so a subclass such as AiSummaryBinding2 supplies the dirty-flag handling and
 * executeBindings.
 */
public abstract class AiSummaryBaseBinding extends androidx.databinding.ViewDataBinding {

    // Data fields
    public final AIButton aiButton;
    public final ConstraintLayout contentLayout;
    public final LinearLayout actionLayout;
    public final TextView titleText;
    public final ImageView iconView;
    public final TextView summaryText;
    public final LottieAnimationView lottieView;
    public final LinearLayout emptyLayout;
    public final AppCompatTextView emptyText;
    public final AppCompatTextView suggestText;

    /**
     * Parameter order must match the field order. emptyText and suggestText are both
     * AppCompatTextView, so swapping them compiles without error.
     */
    public AiSummaryBaseBinding(Object _bindingComponent,
                                View _root,
                                AIButton _aiButton,
                                ConstraintLayout _contentLayout,
                                LinearLayout _actionLayout,
                                TextView _titleText,
                                ImageView _iconView,
                                TextView _summaryText,
                                LottieAnimationView _lottieView,
                                LinearLayout _emptyLayout,
                                AppCompatTextView _emptyText,
                                AppCompatTextView _suggestText) {
        // Zero local fields means no observable object is tracked, so a subclass's onFieldChange
        // never has a field to report.
        super(_bindingComponent, _root, 0);
        this.aiButton = _aiButton;
        this.contentLayout = _contentLayout;
        this.actionLayout = _actionLayout;
        this.titleText = _titleText;
        this.iconView = _iconView;
        this.summaryText = _summaryText;
        this.lottieView = _lottieView;
        this.emptyLayout = _emptyLayout;
        this.emptyText = _emptyText;
        this.suggestText = _suggestText;
    }
}
