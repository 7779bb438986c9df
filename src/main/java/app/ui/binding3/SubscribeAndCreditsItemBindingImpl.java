/*
 * Binds a plan item row with no binding expressions: the constructor maps six slots, passes the
 * row layout and its four texts to PlanItemBindingBase, clears the root's tag, attaches itself to
 * the root and starts a pass. The pass only clears the dirty flag, so the texts are set by whoever
 * holds the fields.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

public final class SubscribeAndCreditsItemBindingImpl extends PlanItemBindingBase {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.item_cl, 1);
        VIEW_IDS.put(R.id.plan_txt, 2);
        VIEW_IDS.put(R.id.price_txt, 3);
        VIEW_IDS.put(R.id.total_price_txt, 4);
        VIEW_IDS.put(R.id.rate_discount_tips, 5);
    }

    /**
     * -1 until the constructor's invalidateAll sets 0x1, so a pass is pending from construction.
     */
    public long dirtyFlags = -1L;

    public SubscribeAndCreditsItemBindingImpl(View root) {
        // Six slots: 0 is the root FrameLayout, 1 to 5 come from the ids in VIEW_IDS.
        this(root, mapBindings(null, root, 6, null, VIEW_IDS));
    }

    private SubscribeAndCreditsItemBindingImpl(View root, Object[] outArray) {
        // Slot 5, rate_discount_tips, goes before slot 4, total_price_txt, because the base takes
        // the tips before the total price.
        super(null, root,
                (LinearLayout) outArray[1],
                (TextView) outArray[2],
                (TextView) outArray[3],
                (TextView) outArray[5],
                (TextView) outArray[4]);
        ((FrameLayout) outArray[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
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
    public final boolean onFieldChange(int fieldIndex, Object object, int eventCode) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // Reports any variable id as handled without storing it.
        return true;
    }
}
