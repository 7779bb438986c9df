/*
 * Keeps the save button and name input for its subclass as final fields set once in the
 * constructor, and passes zero observable local fields to ViewDataBinding.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class CompaignNameBindingBase extends ViewDataBinding {

    public final Button saveButton;
    public final EditText nameInput;

    public CompaignNameBindingBase(Object bindingComponent, View root, Button button, EditText input) {
        super(bindingComponent, root, 0);
        saveButton = button;
        nameInput = input;
    }
}
