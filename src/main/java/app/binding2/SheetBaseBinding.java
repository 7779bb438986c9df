/*
 * Abstract binding base for a sheet with two content containers, a FrameLayout and a LinearLayout,
 * held as final fields. It has no bound variables and passes 0 observed fields to the superclass.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SheetBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout linearContainer;

  public SheetBaseBinding(Object _bindingComponent, View _root,
      FrameLayout frameContainer, LinearLayout linearContainer) {
    super(_bindingComponent, _root, 0);
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
  }
}
