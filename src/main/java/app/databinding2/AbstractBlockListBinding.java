/*
 * Holds the views of a block-number list screen as final public fields, so callers reach the add
 * button, title bar, bottom bar, select-all and delete controls and the list directly. A subclass
 * looks the views up and passes them to the constructor, which stores each one once.
 */
package app.databinding2;

import android.view.View;

public abstract class AbstractBlockListBinding extends androidx.databinding.ViewDataBinding {

public final android.widget.ImageView addBlockNumberButton;
public final ai.braw.common.widget.AITitleBar titleBar;
public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
public final android.widget.ImageView selectAllIcon;
public final android.widget.ImageView deleteIcon;
public final androidx.recyclerview.widget.RecyclerView recyclerView;
public final android.widget.TextView selectAllText;
public final android.widget.TextView deleteText;
/**
 * Passes 0 as the local field count to ViewDataBinding, so no observable fields are tracked. Each
 * view argument lands in the field of the same name.
 */
public AbstractBlockListBinding(Object bindingComponent, View root,android.widget.ImageView addBlockNumberButton,ai.braw.common.widget.AITitleBar titleBar,androidx.constraintlayout.widget.ConstraintLayout bottomLayout,android.widget.ImageView selectAllIcon,android.widget.ImageView deleteIcon,androidx.recyclerview.widget.RecyclerView recyclerView,android.widget.TextView selectAllText,android.widget.TextView deleteText) { super(bindingComponent, root, 0); 
this.addBlockNumberButton = addBlockNumberButton;
this.titleBar = titleBar;
this.bottomLayout = bottomLayout;
this.selectAllIcon = selectAllIcon;
this.deleteIcon = deleteIcon;
this.recyclerView = recyclerView;
this.selectAllText = selectAllText;
this.deleteText = deleteText;
 }

}
