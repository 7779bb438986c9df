/*
 * Binds a layout of several images, a description title and one button. A view-tree walk fills a
 * 9-slot array, and slot 8 becomes SingleButtonBinding's button. The images and the title are cast
 * into locals that no field keeps. There are no variables, so the rebind cycle only clears the
 * dirty flag.
 */
package app.ui.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class GuideImagesBinding extends SingleButtonBinding {

    /**
     * The ids take slots 1 to 8 and slot 0 is the root, so the array size is 9.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.tvDescTitle, 2);
        sViewsWithIds.put(R.id.img1, 3);
        sViewsWithIds.put(R.id.img2, 4);
        sViewsWithIds.put(R.id.img3, 5);
        sViewsWithIds.put(R.id.img4, 6);
        sViewsWithIds.put(R.id.imgGif, 7);
        sViewsWithIds.put(R.id.button, 8);
    }

    public GuideImagesBinding(View view) {
            this(null, view, mapBindings(null, view, 9, null, sViewsWithIds));
    }
    private GuideImagesBinding(Object bindingComponent, View root, Object[] bindings) {
        // Only the button at slot 8 reaches the base class.
        super(bindingComponent, root
            , (ai.braw.common.widget.AIButton) bindings[8]
            );
        // A view of another type in the layout throws ClassCastException at these casts.
        ImageView image = (ImageView) bindings[1];
        ImageView image1 = (ImageView) bindings[3];
        ImageView image2 = (ImageView) bindings[4];
        ImageView image3 = (ImageView) bindings[5];
        ImageView image4 = (ImageView) bindings[6];
        ImageView gifImage = (ImageView) bindings[7];
        TextView descTitle = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones value from the field initializer with 1 and queues
        // executeBindings.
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
        // Reports any id as set without storing it.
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
