/*
 * Binds a product row with a radio button, name and price and no binding expressions. The views
 * come in through the constructor already found, so this class does not use VIEW_IDS itself, and a
 * pass only clears the dirty flag.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class ProductItemBinding2 extends ProductItemBindingBase {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.productName, 1);
        VIEW_IDS.put(R.id.productPrice, 2);
        VIEW_IDS.put(R.id.radioButton, 3);
    }

    /**
     * Starts at 0 and becomes 0x1 only through invalidateAll, which the constructor does not call,
     * so construction schedules no first pass.
     */
    public long dirtyFlags;

    public ProductItemBinding2(View root, ImageView radioButton, TextView productName, TextView productPrice, ConstraintLayout rootLayout, Object component) {
        super(root, radioButton, productName, productPrice, rootLayout, component);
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
        // Any variable id is reported as handled; the value is dropped.
        return true;
    }
}
