/*
 * Holds the root layout and three text views of a special-offer list item and keeps only a
 * pending-rebind flag, writing no data into the views. The views come in through the constructor.
 * The dirty flags start with every bit set. invalidateAll narrows them to one bit and asks for a
 * rebind, executeBindings clears them, and hasPendingBindings reports whether any bit is left.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

/**
 * Binding of subscribe_special_offer_item, built by the subscription module mapper.
 */
public final class SubscribeSpecialOfferItemBinding extends ViewDataBinding {

    /**
     * Slot numbers are indexes into the view array that mapBindings fills. descText takes slot 2
     * and priceText slot 3, the reverse of the put order and of the field order.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.priceText, 3);
        sViewsWithIds.put(R.id.descText, 2);
    }

    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public final TextView titleText;

    public final TextView priceText;

    public final TextView descText;

    public SubscribeSpecialOfferItemBinding(Object bindingComponent, View root, LinearLayout rootLayout, TextView titleText, TextView priceText, TextView descText) {
        // The 0 gives the base class no observable local fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.priceText = priceText;
        this.descText = descText;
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
        return true;
    }
}
