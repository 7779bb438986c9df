/*
 * Holds a LinearLayout and a HorizontalScrollView as final fields. The constructor stores both and
 * registers zero observable fields with ViewDataBinding, so the binding tracks no data.
 */
package app.databinding3;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public abstract class ScrollContainerBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  public ScrollContainerBinding(Object _bindingComponent, View _root,
      LinearLayout containerLayout, HorizontalScrollView scrollView) {
    super(_bindingComponent, _root, 0);
    this.containerLayout = containerLayout;
    this.scrollView = scrollView;
  }
}
