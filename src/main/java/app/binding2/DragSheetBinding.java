/*
 * Variable-free binding for the draggable sheet. Its constructor takes the views directly and
 * forwards them to the base. The binding cycle tracks a single dirty bit, set by invalidateAll and
 * cleared by executeBindings, because there is no data to copy into the views.
 */
package app.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aiphone.secondphonenumber.R;

public final class DragSheetBinding extends DragSheetBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    // The ID table assigns slot 1 to the drag bar and slot 2 to the custom view; this constructor
    // receives the views directly rather than through that table.
    final SparseIntArray viewIdValues = new SparseIntArray();
    sViewsWithIds = viewIdValues;
    viewIdValues.put(R.id.dragBar, 1);
    viewIdValues.put(R.id.customView, 2);
  }

  public DragSheetBinding(Object _bindingComponent, View _root, FrameLayout dragBarContainer,
      View dragBar, LinearLayout customContainer) {
    super(_bindingComponent, _root, dragBarContainer, dragBar, customContainer);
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
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
