/*
 * Abstract binding base for a draggable sheet. It keeps final references to the drag bar, the
 * bar's container and a linear container for content. It declares no bound variables and passes 0
 * observed fields to the superclass.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DragSheetBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout dragBarContainer;

  @NonNull
  public final View dragBar;

  @NonNull
  public final LinearLayout customContainer;

  public DragSheetBaseBinding(Object _bindingComponent, View _root,
      FrameLayout dragBarContainer, View dragBar, LinearLayout customContainer) {
    super(_bindingComponent, _root, 0);
    this.dragBarContainer = dragBarContainer;
    this.dragBar = dragBar;
    this.customContainer = customContainer;
  }
}
