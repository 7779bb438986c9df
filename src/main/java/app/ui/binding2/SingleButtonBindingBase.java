package app.ui.binding2;

import ai.braw.common.widget.AIButton;

import android.view.View;

import androidx.databinding.k_2;

/**
 * Base binding that exposes one AIButton, fixed at construction and never reassigned.
 */
public abstract class SingleButtonBindingBase extends k_2 {

	  public SingleButtonBindingBase(Object bindingComponent, View root
	            , AIButton actionButton) {
	        super(bindingComponent, 0, root);
	        this.actionButton = actionButton;
	    }

	    public final AIButton actionButton;
}
