package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.k_2;

/**
 * Holds the save button and the name input as final fields, set once at construction.
 */
public abstract class CompaignNameBindingBase extends k_2 {

    public final Button saveButton;
    public final EditText nameInput;

    public CompaignNameBindingBase(Object bindingComponent, View root, Button button, EditText input) {
        super(bindingComponent, 0, root);
        saveButton = button;
        nameInput = input;
    }
}
