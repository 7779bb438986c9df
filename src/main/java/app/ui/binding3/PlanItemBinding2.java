package app.ui.binding3;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

/**
 * Holds the plan item views without binding data, so V0 only clears the flags.
 */
public final class PlanItemBinding2 extends PlanItemBindingBase {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.ViewIds.item_cl, 1);
        VIEW_IDS.put(R.ViewIds.plan_txt, 2);
        VIEW_IDS.put(R.ViewIds.price_txt, 3);
        VIEW_IDS.put(R.ViewIds.total_price_txt, 4);
        VIEW_IDS.put(R.ViewIds.rate_discount_tips, 5);
    }

    public long dirtyFlags = -1L;

    public PlanItemBinding2(View root) {
        // 6 covers slots 0 to 5, and slot 0 is the root FrameLayout.
        this(root, c1(root, 6, null, VIEW_IDS));
    }

    private PlanItemBinding2(View root, Object[] outArray) {
        // Slot 5, rate_discount_tips, is passed before slot 4 to match the base parameter order.
        super(null, root,
                (LinearLayout) outArray[1],
                (TextView) outArray[2],
                (TextView) outArray[3],
                (TextView) outArray[5],
                (TextView) outArray[4]);
        ((FrameLayout) outArray[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        a1();
    }

    @Override
    public final void V0() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean Y0() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void a1() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Marks one bit pending, so Y0 stays true until V0 clears it.
        f1();
    }

    @Override
    public final boolean d1(int fieldIndex, int eventCode, Object object) {
        return false;
    }

    @Override
    public final boolean j1(int variableId, BaseViewModel viewModel) {
        // Accepts any variable id and does not keep the view model.
        return true;
    }
}
