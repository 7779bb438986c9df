/*
 * Binds a phone-number page layout by walking its view tree once at construction and registering
 * the binding on the root view. The public constructor runs mapBindings with the id table. The
 * private one clears the root's plain tag, stores itself on the root and marks everything dirty.
 * After that, the dirty flag cycles through invalidateAll, hasPendingBindings and executeBindings,
 * which binds no values.
 */
package app.ui.binding3;

import app.databinding2.PlainBaseBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class PhoneNumberPageBinding extends PlainBaseBinding {

    /**
     * Sixteen view ids map to slots 1 through 16.
     */
    public static final SparseIntArray viewIdMap;


    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.number_cl, 2);
        viewIdMap.put(R.id.icon, 3);
        viewIdMap.put(R.id.blance_txt, 4);
        viewIdMap.put(R.id.num, 5);
        viewIdMap.put(R.id.credits_str, 6);
        viewIdMap.put(R.id.ivRightArrow, 7);
        viewIdMap.put(R.id.product_recyclerview, 8);
        viewIdMap.put(R.id.min_cl, 9);
        viewIdMap.put(R.id.right_arrow_img, 10);
        viewIdMap.put(R.id.total_min, 11);
        viewIdMap.put(R.id.trans_min_cl, 12);
        viewIdMap.put(R.id.trans_min_title, 13);
        viewIdMap.put(R.id.bonus, 14);
        viewIdMap.put(R.id.trans_price, 15);
        viewIdMap.put(R.id.notes_txt, 16);


    }

    /**
     * -1 is nonzero, so the binding counts as pending from the start. The constructor then
     * overwrites it with 1 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public PhoneNumberPageBinding(View root) {
        // The array size 17 is the highest slot, 16, plus one extra entry.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 17, null, viewIdMap));
    }

    // bindings 为按 viewIdMap 取出的视图，下标 0 是根布局
    private PhoneNumberPageBinding(View root, Object[] bindings) {
        super(null, 0, root);
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Storing the binding under R.id.dataBinding lets code that holds only the root view find
        // this binding again.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first pass, so the layout gets one
        // executeBindings after creation.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Schedules a pass that only clears the flag.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so that a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is written to any view; clearing the flag ends the pending state.
            mDirtyFlags = 0L;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no observed field change causes a rebind.
        return false;
    }
    @Override
    public final boolean setVariable(int localFieldId, Object viewModel) {
        // Accepts any id and stores nothing.
        return true;
    }
}
