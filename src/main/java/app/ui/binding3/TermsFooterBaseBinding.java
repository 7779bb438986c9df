/*
 * Base for a footer binding. It holds terms, privacy, restore and subscription-notes text views,
 * each final and set once, with no observable-field slots.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

public abstract class TermsFooterBaseBinding extends androidx.databinding.ViewDataBinding {
    public final TextView privacyText;

    public final TextView restoreText;

    public final TextView subscriptionNotesText;

    public final TextView termsText;

    /**
     * Callers must match views to parameters by name, because the slot order in TermsFooterBinding
     * differs from this parameter order.
     */
    public TermsFooterBaseBinding(Object component, View root,
                                  TextView privacyText, TextView restoreText, TextView subscriptionNotesText, TextView termsText) {
        super(component, root, 0);
        this.privacyText = privacyText;
        this.restoreText = restoreText;
        this.subscriptionNotesText = subscriptionNotesText;
        this.termsText = termsText;
    }
}
