/*
 * Holds typed references to thirteen views of a payment screen, so subclasses and callers reach
 * them directly instead of looking them up by id. The constructor receives every view already
 * resolved and stores each one in a final field, so the set of references is fixed once the
 * binding exists.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class PaymentPageBaseBinding extends androidx.databinding.ViewDataBinding {

    public final TextView titleText;

    public final FrameLayout trialContainer;

    public final TextView footerText;

    public final AIButton continueButton;

    public final ConstraintLayout contentLayout;

    public final TextView topPriceText;

    public final TextView topPriceNote;

    public final RelativeLayout bottomPayLayout;

    public final TextView productNameText;

    public final TextView priceSubText;

    public final TextView saveText;

    public final TextView termsText;

    public final TextView privacyText;

    public PaymentPageBaseBinding(Object bindingComponent, View root,
                                  TextView titleText, FrameLayout trialContainer, TextView footerText,
                                  AIButton continueButton, ConstraintLayout contentLayout,
                                  TextView topPriceText, TextView topPriceNote,
                                  RelativeLayout bottomPayLayout, TextView productNameText,
                                  TextView priceSubText, TextView saveText,
                                  TextView termsText, TextView privacyText) {
        // The 0 tells ViewDataBinding that this layout watches no observable fields, so no field
        // change can trigger a rebind.
        super(bindingComponent, root, 0);
        // Each argument is stored as given. A null argument leaves its field null for the life of
        // the binding. Several parameters share the type TextView, so a subclass that passes them
        // in the wrong order still compiles but fills the wrong fields.
        this.titleText = titleText;
        this.trialContainer = trialContainer;
        this.footerText = footerText;
        this.continueButton = continueButton;
        this.contentLayout = contentLayout;
        this.topPriceText = topPriceText;
        this.topPriceNote = topPriceNote;
        this.bottomPayLayout = bottomPayLayout;
        this.productNameText = productNameText;
        this.priceSubText = priceSubText;
        this.saveText = saveText;
        this.termsText = termsText;
        this.privacyText = privacyText;
    }
}
