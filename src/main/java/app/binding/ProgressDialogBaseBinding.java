/*
 * Holds a progress dialog's icon, title, content text, progress bar, button container, and cancel,
 * close and confirm controls, all set once by the constructor; passing 0 declares no observable
 * fields.
 */
package app.binding;

import android.view.View;

public abstract class ProgressDialogBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ai.braw.common.widget.AIButton cancelButton;
    public final android.widget.ImageView closeButton;
    public final ai.braw.common.widget.AIButton confirmButton;

    public final androidx.constraintlayout.widget.ConstraintLayout buttonContainer;
    public final android.widget.TextView contentView;
    public final android.widget.ImageView iconView;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView titleView;

    /**
     * Subclasses must pass arguments in this order: cancel, close, confirm, title, icon, progress
     * bar, container, content. The confirmationButton argument is stored as confirmButton.
     */
    public ProgressDialogBaseBinding(Object _bindingComponent, View _root, ai.braw.common.widget.AIButton cancelButton, android.widget.ImageView closeButton, ai.braw.common.widget.AIButton confirmationButton, android.widget.TextView titleView, android.widget.ImageView iconView, android.widget.ProgressBar progressBar, androidx.constraintlayout.widget.ConstraintLayout buttonContainer, android.widget.TextView contentView) {
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.iconView = iconView;
        this.confirmButton = confirmationButton;
        this.titleView = titleView;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.buttonContainer = buttonContainer;
        this.contentView = contentView;
    }

}
