/*
 * Abstract data-binding base that keeps final references to ten views of a subscription page: a
 * footer, two icons, a switch, a product list and five texts. A subclass constructor hands them in
 * by position. The class has no variables and no binding logic, so executeBindings and the rest of
 * the ViewDataBinding contract are left to the subclass.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Base binding of subscribe_call (the AI call subscription page): its footer, product list,
 * free-trial switch and texts.
 */
public abstract class AICallBinding extends ViewDataBinding {

    public final ConstraintLayout footerLayout;

    public final ImageView shieldIcon;

    public final ImageView arrowImage;

    public final MaterialSwitch trialSwitch;

    public final TextView noPaymentText;

    public final TextView notesText;

    public final RecyclerView productRecycler;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView continueText;

    /**
     * Arguments match by position only. Several ImageView and TextView parameters share a type, so
     * two swapped arguments still compile but bind the wrong field.
     */
    public AICallBinding(Object bindingComponent, View root, ConstraintLayout footerLayout, ImageView shieldIcon,
            ImageView arrowImage, MaterialSwitch trialSwitch, TextView noPaymentText, TextView notesText,
            RecyclerView productRecycler, TextView subtitleText, TextView titleText, TextView continueText) {
        // The 0 is the local field count, so this binding has no slots for observed fields.
        super(bindingComponent, root, 0);
        this.footerLayout = footerLayout;
        this.shieldIcon = shieldIcon;
        this.arrowImage = arrowImage;
        this.trialSwitch = trialSwitch;
        this.noPaymentText = noPaymentText;
        this.notesText = notesText;
        this.productRecycler = productRecycler;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.continueText = continueText;
    }
}
