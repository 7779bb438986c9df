/*
 * Binding for a plan list item with no variables or expressions: the constructor maps seven views,
 * tags the root with this binding and marks one dirty bit, and executeBindings only clears that
 * bit. setVariable accepts any id without storing a value, and hasPendingBindings reports whether
 * the bit is set.
 */
package app.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding2.PlainBaseBinding;
import com.aiphone.secondphonenumber.R;

public final class PlanItemBindingImpl extends PlainBaseBinding {

    /**
     * Id-to-slot map for mapBindings; slot 0, the FrameLayout root, has no entry, giving seven
     * slots in all.
     */
    public static final SparseIntArray planIdMap;

    static {
        planIdMap = new SparseIntArray();
        planIdMap.put(R.id.item_cl, 1);
        planIdMap.put(R.id.plan_txt, 2);
        planIdMap.put(R.id.price_txt, 3);
        planIdMap.put(R.id.total_price_txt, 4);
        planIdMap.put(R.id.total_old_price_txt, 5);
        planIdMap.put(R.id.rate_discount_tips, 6);
    }

    public long dirtyFlags;

    public PlanItemBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, planIdMap));
    }

    private PlanItemBindingImpl(View view, Object[] objArr) {
        super(null, 0, view);
        // Replaced right away by invalidateAll(), which leaves only bit 0 pending.
        dirtyFlags = -1L;
        // These casts fail with ClassCastException if the inflated layout holds other view types
        // at these slots.
        LinearLayout linearLayout = (LinearLayout) objArr[1];
        TextView textView = (TextView) objArr[2];
        TextView textView2 = (TextView) objArr[3];
        TextView textView3 = (TextView) objArr[6];
        TextView textView4 = (TextView) objArr[5];
        TextView textView5 = (TextView) objArr[4];
        ((FrameLayout) objArr[0]).setTag(null);
        // Lets the binding be found from its root view.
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
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a single bit is the whole pending state.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object baseViewModel) {
        return true;
    }
}
