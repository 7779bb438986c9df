package app.databinding;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R.ViewIds;

public final class AicallViewAiSetingNewCallingBinding extends TextBaseBinding {
    /**
     * Assigned only after super() returns, then set to 1 by invalidateAll at the end of the
     * constructor.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(ViewIds.area_code, 1);
    }
    public AicallViewAiSetingNewCallingBinding(View root) {
        // Runs before super(), so only static members are usable here. Size 2 covers slot 0 and
        // area_code at 1.
        Object[] bindings = c1(root, 2, null, viewIdToIndex);
        super(null, root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(ViewIds.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
    @Override
    public final boolean d1(int index, int field, Object object) { return false; }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        return false;
    }
    @Override
    public final boolean j1(int index, BaseViewModel obj) {
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) { this.mDirtyFlags = 1; }
        requestRebind();
    }
}
