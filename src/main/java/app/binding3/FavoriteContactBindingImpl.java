/*
 * Binds a favourite-contact row: mapBindings gathers six slots, and the private constructor hands
 * the avatar frame, avatar text and image, favourite icon and name to the base class, tags the
 * root and marks the binding dirty. No model values are bound; the dirty word is only set by
 * invalidateAll and cleared by executeBindings.
 */
package app.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.ContactOptionsBinding;

import com.aiphone.secondphonenumber.R;

public final class FavoriteContactBindingImpl extends ContactOptionsBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        SparseIntArray iArray = new SparseIntArray();
        viewIdToIndex = iArray;
        iArray.put(R.id.avatarFl, 1);
        viewIdToIndex.put(R.id.ivAvatar, 2);
        viewIdToIndex.put(R.id.avatarTxtTv, 3);
        viewIdToIndex.put(R.id.tv_name, 4);
        viewIdToIndex.put(R.id.iv_fav, 5);
    }

    public FavoriteContactBindingImpl(View view) {

        // Six slots: 0 is the root ConstraintLayout and 1 to 5 come from the id table.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIdToIndex));

    }


    private FavoriteContactBindingImpl(View view, Object[] iArray) {

        // The base class takes slots in the order 1, 3, 2, 5, 4, so the avatar text goes before
        // the avatar image and the favourite icon before the name.
        super(null, view, ((FrameLayout) iArray[1]), ((TextView) iArray[3]), ((ImageView) iArray[2]), ((ImageView) iArray[5]), ((TextView) iArray[4]));
        
        FrameLayout frameLayout = (FrameLayout) iArray[1];
        TextView avatarText = (TextView) iArray[3];
        ImageView avatarImage = (ImageView) iArray[2];
        ImageView favoriteIcon = (ImageView) iArray[5];
        TextView nameText = (TextView) iArray[4];
        ConstraintLayout layout = (ConstraintLayout) iArray[0];
        layout.setTag(null);
        dirtyFlags = -1;
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object value, int typeId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object modelObject) {
        // Every id and value returns true without any cast, so no argument is rejected.
        return true;
    }
}
