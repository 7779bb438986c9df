/*
 * Binds a small layout with an image, a title, a subtitle and a button. A view-tree walk fills a
 * 5-slot array, and the button at slot 4 goes to SingleButtonBindingBase. The other views stay in
 * locals. There are no variables, so executeBindings only clears the dirty flag the constructor
 * set.
 */
package app.ui.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class IncludeAddBleEarphoneSuccessBindingImpl extends SingleButtonBindingBase {

    /**
     * The ids take slots 1 to 4 and slot 0 is the root, hence the 5 in the walk below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBleEarphone, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSubTitle, 3);
        sViewsWithIds.put(R.id.button, 4);
    }

    public IncludeAddBleEarphoneSuccessBindingImpl(View view) {
            this(null, view, mapBindings(null, view, 5, null, sViewsWithIds));
    }
    private IncludeAddBleEarphoneSuccessBindingImpl(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ai.braw.common.widget.AIButton) bindings[4]
            );
        // These are cast, but no field keeps them; a layout with another view type at these ids
        // fails here.
        ImageView bleEarphoneImage = (ImageView) bindings[1];
        TextView subTitleText = (TextView) bindings[3];
        TextView titleText = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so a binding lookup on it returns this object.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
