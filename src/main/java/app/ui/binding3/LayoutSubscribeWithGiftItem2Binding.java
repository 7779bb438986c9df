/*
 * Binding for a subscription item with gift labels. mapBindings resolves nine tagged children into
 * slots 1–9, and the constructor passes them, with the root, to ItemBindingBase in slot order.
 * There are no variables or observed fields. mDirtyFlags starts at -1, the constructor's
 * invalidateAll sets it to 1, and only executeBindings brings it back to 0.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

/**
 * Binding of layout_subscribe_with_gift_item_2.
 */
public final class LayoutSubscribeWithGiftItem2Binding extends ItemBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.footerLayout, 3);
        sViewsWithIds.put(R.id.labelOne, 4);
        sViewsWithIds.put(R.id.labelTwo, 5);
        sViewsWithIds.put(R.id.labelThree, 6);
        sViewsWithIds.put(R.id.labelFour, 7);
        sViewsWithIds.put(R.id.labelFive, 8);
        sViewsWithIds.put(R.id.iconImage, 9);
    }

    public long mDirtyFlags = -1L;

    public LayoutSubscribeWithGiftItem2Binding(View root) {
        // The 10 covers root slot 0 plus indexes 1–9. A new id with index 10 needs this count
        // raised with it.
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private LayoutSubscribeWithGiftItem2Binding(View root, Object[] bindings) {
        // Slot 1 is cast to AppCompatTextView and slots 2 and 3 to ConstraintLayout. If the layout
        // gives those ids other view types, construction fails here with a ClassCastException.
        super(null, root, (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (ImageView) bindings[9]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind. That pass runs executeBindings, which
        // only clears the flag.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing, so the result cannot show that a wrong
        // variable id was used.
        return true;
    }
}
