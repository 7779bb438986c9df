/*
 * Binds a selectable contact row with avatar, name, phone, favourite icon and a selection
 * indicator, yet hands none of these views to its base class, only the root. mapBindings gathers
 * eight slots, and the constructor type-checks them, tags the root and marks the binding dirty;
 * after that only the dirty word changes.
 */
package app.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding2.PlainBaseBinding;

import com.aiphone.secondphonenumber.R;

public final class SelectableContactBindingImpl extends PlainBaseBinding {
    /**
     * Starts at -1, so the binding reports pending work from construction on.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdToIndex;

    static {
        SparseIntArray indexMap = new SparseIntArray();
        viewIdToIndex = indexMap;
        indexMap.put(R.id.avatarFl, 1);
        viewIdToIndex.put(R.id.ivAvatar, 2);
        viewIdToIndex.put(R.id.avatarTxtTv, 3);
        viewIdToIndex.put(R.id.tv_name, 4);
        viewIdToIndex.put(R.id.iv_fav, 5);
        viewIdToIndex.put(R.id.tv_phone, 6);
        viewIdToIndex.put(R.id.img_radio, 7);
    }

    public SelectableContactBindingImpl(View view) {

        // Eight slots: 0 is the root ConstraintLayout and 1 to 7 come from the id table.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, viewIdToIndex));

    }


    private SelectableContactBindingImpl(View view, Object[] views) {

        super(null, 0, view);
        
        
        // The casts store nothing; they only throw ClassCastException if a slot holds a view of
        // another type.
        final FrameLayout containerLayout = (FrameLayout) views[1];
        final TextView initialsText = (TextView) views[3];
        final ImageView selectionIndicator = (ImageView) views[7];
        final ImageView contactImage = (ImageView) views[2];
        final ImageView favoriteIcon = (ImageView) views[5];
        final TextView nameLabel = (TextView) views[4];
        final TextView phoneLabel = (TextView) views[6];
        
        final ConstraintLayout rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);
        
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object value, int typeId) {
        return false;
    }

    @Override
    public final boolean setVariable(int viewId, Object entity) {
        // Returns true for every id without a cast, so any value is accepted.
        return true;
    }
}
