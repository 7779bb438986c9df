package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

/**
 * The constructor takes views that are already resolved, instead of an array built from
 * sViewsWithIds.
 */
public final class SubscribeAicallItemBindingImpl extends PriceLineBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    // Index of each bound view id in the bindings array.
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plan_txt, 1);
        sViewsWithIds.put(R.id.price_txt, 2);
        sViewsWithIds.put(R.id.total_price_txt, 3);
    }

    @Override
    public final boolean onFieldChange(int index, Object o, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object viewModel) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // The flag is written under the lock, and requestRebind() runs outside it.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The constructor neither sets mDirtyFlags nor calls invalidateAll(). The flags stay 0, and hasPendingBindings() returns
     * false until invalidateAll() is called.
     */
    public SubscribeAicallItemBindingImpl(Object bindingComponent, View root,
                             LinearLayout containerLayout, TextView planText, TextView discountText, TextView priceText) {
        super(bindingComponent, root, containerLayout, planText, discountText, priceText);
    }
}
