/*
 * Variable-free binding for the show-more section. The constructor forwards the views in the order
 * list, show-more, title, which the base stores as infoList, showMoreLayout and titleView.
 * executeBindings only clears the single dirty bit set by invalidateAll.
 */
package app.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class ShowMoreBinding extends ShowMoreBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    final SparseIntArray viewIdValues = new SparseIntArray();
    sViewsWithIds = viewIdValues;
    // The ID table numbers the title, info and show-more views as slots 1 to 3.
    viewIdValues.put(R.id.title, 1);
    viewIdValues.put(R.id.info, 2);
    viewIdValues.put(R.id.showMore, 3);
  }

  public ShowMoreBinding(Object _bindingComponent, View _root, RecyclerView info,
      LinearLayout showMore, TextView title) {
    super(_bindingComponent, _root, info, showMore, title);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for any ID without storing anything.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
