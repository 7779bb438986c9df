/*
 * Holds the search screen's text input, clear button, cancel text and results list as final
 * fields. A subclass supplies each view through the constructor, which stores them and declares no
 * observed fields, so nothing here reacts to data changes.
 */
package app.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBinding extends ViewDataBinding {
    public final ImageView clearButton;
    public final RecyclerView contactsList;
    public final EditText searchInput;
    public final TextView cancelText;

    public SearchBinding(Object bindingComponent, View root, ImageView clearButton, 
                          RecyclerView contactsList, EditText searchInput, TextView cancelText) {
        super(bindingComponent, root, 0);
        this.clearButton = clearButton;
        this.contactsList = contactsList;
        this.searchInput = searchInput;
        this.cancelText = cancelText;
    }
}
