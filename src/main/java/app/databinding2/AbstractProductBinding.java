/*
 * Holds the two views a product screen exposes, an action button and a title bar, as final fields
 * set once by the constructor, with no observable fields tracked.
 */
package app.databinding2;

import android.view.View;

public abstract class AbstractProductBinding extends androidx.databinding.ViewDataBinding {

public final ai.braw.common.widget.AIButton actionButton;
public final ai.braw.common.widget.AITitleBar titleBar;
public AbstractProductBinding(Object bindingComponent, View root,ai.braw.common.widget.AIButton actionButton,ai.braw.common.widget.AITitleBar titleBar) { super(bindingComponent, root, 0); 
this.actionButton = actionButton;
this.titleBar = titleBar;
 }

}
