/*
 * Exposes one RecyclerView from R.layout.layout_smart_reply and inflates that layout through
 * ViewDataBinding.inflateInternal with no binding component. The single-argument inflate passes a
 * null parent with attachToRoot false, so the root comes back detached. Zero observable fields are
 * registered, so the binding only carries the view reference.
 */
package app.databinding3;

import com.aiphone.secondphonenumber.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {

  public static final int NO_ID = 0;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }

  public static RecyclerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_smart_reply, root, attachToRoot, null);
  }
}
