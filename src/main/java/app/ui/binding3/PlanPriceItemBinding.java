/*
 * Concrete binding for one plan-and-price row. It looks up the two text views by id, passes them
 * to PlanPriceBinding as planText and priceText, and registers itself on the root view. The dirty
 * flag is its only state and holds no bound values.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

/**
 * 定价计划表: 完成后的实体绑定类
 */
public final class PlanPriceItemBinding extends PlanPriceBinding {

    // 存放id和绑定变量之间的关系
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.plan_txt, 1);
        viewIdMap.put(R.id.price_txt, 2);
    }

    /**
     * -1 counts as pending until invalidateAll in the constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;


    public PlanPriceItemBinding(View root) {
        // Size 3 covers index 0 plus the two mapped slots, 1 and 2.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
    }

    // bindings 为按 viewIdMap 取出的视图，下标 0 是根布局
    private PlanPriceItemBinding(View root, Object[] bindings) {
        // Slot 1 comes from plan_txt and slot 2 from price_txt, as in the table above. Swapping
        // the two indexes would put the price view into planText.
        super(null, root, (TextView) bindings[1], (TextView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Lets code holding only the root view recover this binding.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass right after construction.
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
            // Clears the flag only; the two text views are never written here.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means field changes never trigger a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object viewModel) {
        // Every id is accepted and nothing is kept.
        return true;
    }

}
