/*
 * Binds a layout whose views the caller passes straight to PlanDialogBinding's constructor. It has
 * no variables or expressions, so a binding pass only clears mDirtyFlags. The constructor neither
 * maps views from the root nor calls invalidateAll().
 */
package app.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aiphone.secondphonenumber.R;

public final class DragBarBinding extends PlanDialogBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.drag, 2);
        sViewsWithIds.put(R.id.dragBar, 3);
        sViewsWithIds.put(R.id.customView, 4);
    }
    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll() sets 0x1, and
     * executeBindings returns it to 0.
     */
    public long mDirtyFlags;

    public DragBarBinding(@Nullable Object bindingComponent, @NonNull View root, View firstView,
        FrameLayout frameLayout, LinearLayout linearLayout, View secondView, RelativeLayout relativeLayout) {
        super(bindingComponent, root, firstView, frameLayout, linearLayout, secondView, relativeLayout);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as accepted while nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
