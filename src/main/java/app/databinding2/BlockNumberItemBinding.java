/*
 * Binds a selectable list row whose image, layout and text views arrive already found, so nothing
 * here searches the view tree. mDirtyFlags starts at zero because the constructor does not call
 * invalidateAll. hasPendingBindings therefore stays false until invalidateAll sets bit 0x2, and
 * executeBindings then just clears it.
 */
package app.databinding2;

import ai.braw.setting.model.BlockNumberModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

public final class BlockNumberItemBinding extends SelectableItemBinding {

    /**
     * Maps tv_name to slot 1 and img_selected to slot 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.img_selected, 2);
    }

    public long mDirtyFlags;

    public BlockNumberItemBinding(Object bindingComponent, View root, ImageView imageView
        , RelativeLayout layout, TextView textView) {
        super(bindingComponent, root, imageView, layout, textView
        );
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 10 returns true after casting to BlockNumberModel, which throws for a non-null object
        // of another type; every other id returns false.
        if (10 == variableId) {
            BlockNumberModel blockNumberModel = (BlockNumberModel) (Object) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
