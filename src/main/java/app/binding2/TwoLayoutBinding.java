/*
 * Abstract binding that holds two LinearLayouts and offers static inflate methods. These build the
 * binding for the image picker bottom sheet layout through ViewDataBinding.inflateInternal, which
 * creates whatever binding class is registered for that layout.
 */
package app.binding2;

import com.aiphone.secondphonenumber.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TwoLayoutBinding extends ViewDataBinding {
  public static final int NONE;
  static {
    NONE = 0;
  }

  public final LinearLayout firstLayout;
  public final LinearLayout secondLayout;

  public TwoLayoutBinding(final Object bindingComponent, final View root,
      final LinearLayout firstLayout, final LinearLayout secondLayout) {
    super(bindingComponent, root, 0);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  public static TwoLayoutBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  public static TwoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // inflateInternal's generic result is taken as a TwoLayoutBinding, and a null binding
    // component means the default one is used.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_image_picker_bottom_sheet, root, attachToRoot, null);
  }
}
