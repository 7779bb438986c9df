package app.binding;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

/**
 * Layout with no variables: views are only looked up, and a pass has nothing to apply.
 */
public final class SameCallDialogBindingImpl extends CardBaseBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.ViewIds.close, 1);
        viewIdMap.put(R.ViewIds.title, 2);
        viewIdMap.put(R.ViewIds.hint, 3);
        viewIdMap.put(R.ViewIds.noSameCall, 4);
        viewIdMap.put(R.ViewIds.noSameCallArea, 5);
        viewIdMap.put(R.ViewIds.noSameCallNumber, 6);
        viewIdMap.put(R.ViewIds.sameCall, 7);
        viewIdMap.put(R.ViewIds.sameCallArea, 8);
        viewIdMap.put(R.ViewIds.callArea, 9);
        viewIdMap.put(R.ViewIds.sameCallNumber, 10);
    }

    public SameCallDialogBindingImpl(View root) {
        // 11 slots: 0 for the root and 1 to 10 from viewIdMap.
        this(root, c1(root, 11, null, viewIdMap));
    }
    private SameCallDialogBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (TextView) bindings[9]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        a1();
    }

    /**
     * Sets a single pending bit, so Y0 reports true until V0 clears it.
     */
    @Override
    public final void a1() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        f1();
    }

    @Override
    public final boolean Y0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean j1(int variableId, BaseViewModel variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean d1(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * There are no bindings to evaluate; only the pending flags are cleared.
     */
    @Override
    public final void V0() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
