/*
 * Wraps a plan row for ProductHeaderBinding, taking from the caller its radio image, product text,
 * price text, row layout and one further object. No tag is set and invalidateAll is not called
 * during construction. So dirtyFlags starts at 0, and hasPendingBindings reports false until
 * something invalidates it.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

/**
 * Passes already resolved views to ProductHeaderBinding instead of looking them up from
 * viewIndexMap.
 */
public final class  PlanItemBinding extends ProductHeaderBinding  {





    /**
     * Java default of 0; invalidateAll sets it to 1 and executeBindings resets it.
     */
    public long dirtyFlags;

    /**
     * Three ids at slots 1 to 3: the product name, the price and the radio views.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.tv_product_name, 1);
        viewIndexMap.put(R.id.tv_price, 2);
        viewIndexMap.put(R.id.img_radio, 3);
    }

    public PlanItemBinding(View root,  ImageView radioView, TextView textView,TextView priceText, ConstraintLayout itemView, Object markView) {
        super(root, radioView,textView,priceText, itemView, markView);

    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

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

    @Override
    public final boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        switch (index) {
            default: {
                return false;
            }
        }
    }

    /**
     * Reports every variable id as handled and keeps nothing from value.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean _localize = true;

        return _localize;
    }

}
