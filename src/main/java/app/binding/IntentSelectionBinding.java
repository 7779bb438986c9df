/*
 * Abstract data-binding base for an intent picker screen with a close icon, title, list and
 * continue button inside a RelativeLayout root. It stores the views, observes no fields, and
 * exposes the button again through getConfirm.
 */
package app.binding;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IntentSelectionBinding extends ViewDataBinding {

  
  public final AIButton btnContinue;
  
  public final ImageView close;
  
  public final RecyclerView recyclerView;
  
  public final RelativeLayout rootLayout;
  
  public final TextView title;
  
  public IntentSelectionBinding(Object _bindingComponent, View _root, AIButton btnContinue, ImageView close, RecyclerView recyclerView, RelativeLayout rootLayout, TextView title) {
    // The 0 is the local field count, so the base class watches no observables for this layout.
    super(_bindingComponent, _root, 0);
    this.btnContinue = btnContinue;
    this.close = close;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  /** The continue button under the name AICallIntentCategoryActivity reads (confirm). */
  public final AIButton getConfirm() {
    return btnContinue;
  }
}
