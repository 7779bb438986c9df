/*
 * Binds an item layout whose views are looked up through sViewsWithIds and handed to
 * ItemBaseBinding. It has no variables or expressions to evaluate. The constructor maps the root
 * once, picks five mapped views for the base class, stores the binding on the root and marks it
 * dirty. After that, executeBindings only zeroes mDirtyFlags, so hasPendingBindings turns false.
 */
package app.binding2;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class AvatarItemBinding extends ItemBaseBinding {
    /**
     * Maps each layout id to its slot in the array that mapBindings returns. Slot 0 is the root,
     * so slots 1 to 7 here fit the size of 8 passed below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.avatarFl, 2);
        sViewsWithIds.put(R.id.img_avatar_number, 3);
        sViewsWithIds.put(R.id.avatarTxtTv, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.button, 7);
    }
    /**
     * -1 is replaced by 0x1 when the constructor calls invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public AvatarItemBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    // Views are mapped once before the super constructor runs
    private AvatarItemBinding(@NonNull View root, @NonNull Object[] bindings) {
        // Slot order differs from field order: slot 4 becomes textView, 7 the button, 3 the image,
        // 6 the list and 5 the name. Slots 1 and 2 are mapped but kept in no field.
        super(null, root, (TextView) bindings[4], (AIButton) bindings[7], (ImageView) bindings[3],
            (RecyclerView) bindings[6], (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as accepted and nothing is stored.
        return true;
    }
}
