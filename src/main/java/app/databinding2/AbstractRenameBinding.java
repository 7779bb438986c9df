/*
 * Holds a rename screen's title bar, delete button and name input as final fields. The constructor
 * stores each one once and tracks no observable fields.
 */
package app.databinding2;

import android.view.View;

public abstract class AbstractRenameBinding extends androidx.databinding.ViewDataBinding {

public final ai.braw.common.widget.AITitleBar titleBar;
public final android.widget.ImageView deleteButton;
public final android.widget.EditText nameEditText;
public AbstractRenameBinding(Object bindingComponent, View root,ai.braw.common.widget.AITitleBar titleBar,android.widget.ImageView deleteButton,android.widget.EditText nameEditText) { super(bindingComponent, root, 0); 
this.titleBar = titleBar;
this.deleteButton = deleteButton;
this.nameEditText = nameEditText;
 }

}
