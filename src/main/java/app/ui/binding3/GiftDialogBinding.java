/*
 * Passes the gift screen's views straight through to GiftBaseBinding without any lookup, so the
 * caller must supply views that are already resolved. It neither tags the root nor calls
 * invalidateAll when built, so dirtyFlags stays at its default of 0. hasPendingBindings therefore
 * returns false until invalidateAll is called. The binding passes only flip that flag.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class GiftDialogBinding extends GiftBaseBinding {

    public long dirtyFlags;

    /**
     * Maps ten view ids to slots 1 to 10, leaving slot 0 for a root, as mapBindings expects.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.imgGift, 1);
        viewIndexMap.put(R.id.ivBack, 2);
        viewIndexMap.put(R.id.tvTitle, 3);
        viewIndexMap.put(R.id.tvSubTitle, 4);
        viewIndexMap.put(R.id.img, 5);
        viewIndexMap.put(R.id.guideLine, 6);
        viewIndexMap.put(R.id.tvDesc, 7);
        viewIndexMap.put(R.id.tvPriceDesc, 8);
        viewIndexMap.put(R.id.tvGiveUp, 9);
        viewIndexMap.put(R.id.btnContinue, 10);
    }

    public GiftDialogBinding(
            Object localBindingComponent,
            View rootView,
            AIButton button,
            ConstraintLayout rootLayout,
            ImageView imageTopLeft,
            ImageView imageTopRight,
            TextView titleText,
            TextView subtitleText,
            TextView continueText,
            AppCompatTextView oldPriceText) {
        super(
                localBindingComponent,
                rootView,
                button,
                rootLayout,
                imageTopLeft,
                imageTopRight,
                titleText,
                subtitleText,
                continueText,
                oldPriceText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    /**
     * Sets the flag to 1 under the lock, then asks ViewDataBinding to schedule a rebind; the
     * rebind runs executeBindings, which clears the flag again.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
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

    /**
     * There are no observed local fields, so no index is handled and every change reports false.
     */
    @Override
    public final boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        switch (index) {
            default: {
                return false;
            }
        }
    }

    /**
     * Accepts any variable id and returns true; value is neither read nor stored.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean _localize = true;

        return _localize;
    }

}
