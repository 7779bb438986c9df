package app.databinding2;

import android.view.View;

public abstract class AbstractProductBinding extends androidx.databinding.k_2 {

public final ai.braw.common.widget.AIButton actionButton;
public final ai.braw.common.widget.AITitleBar titleBar;
/**
 * Takes the button before the title bar. ProductBinding passes slot 6, then slot 1.
 */
public AbstractProductBinding(Object bindingComponent, View root,ai.braw.common.widget.AIButton actionButton,ai.braw.common.widget.AITitleBar titleBar) { super(bindingComponent,  0, root); 
this.actionButton = actionButton;
this.titleBar = titleBar;
 }

}
