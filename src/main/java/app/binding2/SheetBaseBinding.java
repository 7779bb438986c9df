package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.k_2;

/**
 * Base binding with a frame container and a linear container, both non-null and fixed after
 * construction.
 */
public abstract class SheetBaseBinding extends k_2 {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout linearContainer;

  public SheetBaseBinding(Object _bindingComponent, View _root,
      FrameLayout frameContainer, LinearLayout linearContainer) {
    super(_bindingComponent, 0, _root);
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
  }
}
