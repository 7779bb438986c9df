/*
 * Abstract data-binding base for a search bar with a text field, search and clear icons, a cancel
 * label and a suggestion list. The constructor stores the views and observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EditSearchBinding extends ViewDataBinding {

  
  public final TextView cancelView;
  
  public final ImageView clearIcon;
  
  public final EditText searchEdit;
  
  public final ImageView searchIcon;
  
  public final RecyclerView suggestionList;
  
  /**
   * The parameter order differs from the field order: the edit text comes first and the clear icon
   * last.
   */
  public EditSearchBinding(Object _bindingComponent, View _root, EditText searchEdit,
      ImageView searchIcon, TextView cancelView, RecyclerView suggestionList,
      ImageView clearIcon) {
    super(_bindingComponent, _root, 0);
    this.cancelView = cancelView;
    this.clearIcon = clearIcon;
    this.searchEdit = searchEdit;
    this.searchIcon = searchIcon;
    this.suggestionList = suggestionList;
  }
}
