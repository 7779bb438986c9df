/*
 * Concrete product card binding that finds its views by id with mapBindings, hands five of them to
 * ProductCardBinding, and registers itself on the root view. After construction only a dirty flag
 * changes, cycling through invalidateAll, hasPendingBindings and executeBindings without writing
 * any view.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class ProductCardItemBinding extends ProductCardBinding {

    // 存放id和绑定变量之间的关系
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imgSelectIcon, 1);
        viewIdMap.put(R.id.tvProductName, 2);
        viewIdMap.put(R.id.tvIntroducePrice, 3);
        viewIdMap.put(R.id.tvProductPrice, 4);
        viewIdMap.put(R.id.ftHint, 5);
    }

    /**
     * Starts at -1 so the card counts as pending. The constructor's invalidateAll then sets it to
     * 1.
     */
    public long mDirtyFlags = -1L;

    public ProductCardItemBinding(View root) {
        // Size 6 is the highest slot, 5, plus one.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, viewIdMap));
    }

    // bindings 为按 viewIdMap 取出的视图，下标 0 是根布局
    private ProductCardItemBinding(View root, Object[] bindings) {
        // Views are picked by slot, not in table order. Slot 5 becomes productLayout, 1
        // selectIcon, 3 titleText, 2 priceText and 4 oldPriceText. So tvIntroducePrice fills
        // titleText and tvProductName fills priceText. A cast fails at construction if the layout
        // holds a different view type at any of these ids.
        super(null, root, (LinearLayout) bindings[5], (ImageView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Lets code holding only the root view recover this binding.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L; // 注意此处为1L
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; the card's text and icon are never set here.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no field change triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object viewModel) {
        // Any id is accepted and nothing is kept.
        return true;
    }
}
