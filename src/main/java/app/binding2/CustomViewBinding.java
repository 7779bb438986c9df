/*
 * Wraps a FrameLayout and a LinearLayout supplied by the caller, with no variables or expressions,
 * so a binding pass only clears mDirtyFlags. Unlike the other bindings here, it neither maps views
 * from a root nor stores itself on the root. The caller builds the views and passes them in.
 */
package app.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aiphone.secondphonenumber.R;

public final class CustomViewBinding extends FrameBaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customView, 1);
    }
    /**
     * Starts at 0 because the constructor does not call invalidateAll(), so Y0 is false until invalidateAll() runs.
     */
    public long mDirtyFlags;

    public CustomViewBinding(@Nullable Object bindingComponent, @NonNull View root,
        @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout) {
        super(bindingComponent, root, frameLayout, linearLayout);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as accepted and nothing is stored.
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
