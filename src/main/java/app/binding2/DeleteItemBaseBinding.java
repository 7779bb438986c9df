/*
 * Abstract binding base for a list item with a delete action. It holds one final reference to its
 * delete text view and has no bound variables.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DeleteItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteView;

  public DeleteItemBaseBinding(Object _bindingComponent, View _root,
      TextView deleteView) {
    super(_bindingComponent, _root, 0);
    this.deleteView = deleteView;
  }
}
