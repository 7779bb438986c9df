/*
 * Binds a product layout. viewIdMap numbers six views, mapBindings collects them with the root
 * into a 7-slot array, and only the action button and title bar are passed to
 * AbstractProductBinding. invalidateAll sets dirtyFlags to 0x1 and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set. No variables are
 * bound, so setVariable returns true for any id.
 */
package app.databinding2;

import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class ProductBinding extends AbstractProductBinding 
 {
    public long dirtyFlags = -1L;

    /**
     * Slot 6 is R.id.AIButton and slot 1 is R.id.title; these are the two views the constructor
     * keeps in fields.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {

        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.imageView, 2);
        viewIdMap.put(R.id.textView, 3);
        viewIdMap.put(R.id.textView2, 4);
        viewIdMap.put(R.id.product_recyclerview, 5);
        viewIdMap.put(R.id.AIButton, 6);
    }

    public ProductBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, viewIdMap));
    }

    private ProductBinding(View root, Object[] bindings) {
        // bindings[6] comes first because the superclass takes actionButton before titleBar.
        super(null, root,
                (AIButton) bindings[6],
                (AITitleBar) bindings[1]);
        // views without a field are still type-checked
        ImageView imageView = (ImageView) bindings[2];
        // These casts throw ClassCastException if the layout's views change type, even though the
        // views are not kept in fields.
        RecyclerView productList = (RecyclerView) bindings[5];
        TextView firstText = (TextView) bindings[3];
        TextView secondText = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the all-bits start value with 0x1, under the same lock that hasPendingBindings() reads
            // with.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Always true, with no check of variableId.
        return variableSet;
    }

}
