package app.ui.binding2;

import ai.braw.common.widget.AIButton;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that exposes one AIButton, fixed at construction and never reassigned.
 */
public abstract class SingleButtonBindingBase extends ViewDataBinding {

	  public SingleButtonBindingBase(Object bindingComponent, View root
	            , AIButton actionButton) {
	        super(bindingComponent, root, 0);
	        this.actionButton = actionButton;
	        this.primaryButton = actionButton;
	    }

	    /** The same button, under the name the add-device page's click listener reads. */
	    public final AIButton primaryButton;

	    public final AIButton actionButton;

	    // The name the add-device success page uses.
	    public AIButton getConfirmButton() {
	        return actionButton;
	    }
}
