/*
 * Binds a scrolling layout whose root is a NestedScrollView with a title bar, a bottom view,
 * title, memo, sub-title and choose-area texts, and a RecyclerView. GenericBaseBinding keeps none
 * of these views, so each one is only cast, and a type mismatch throws at construction. The root
 * is then tagged with this binding, and invalidateAll requests a rebind that only clears the dirty
 * flag.
 */
package app.databinding;

import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class TitledListBinding extends GenericBaseBinding {
    public long mDirtyFlags = -1L;
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.titlebar, 1);
        viewIdToIndex.put(R.id.bot_view, 2);
        viewIdToIndex.put(R.id.title_txt, 3);
        viewIdToIndex.put(R.id.memo_txt, 4);
        viewIdToIndex.put(R.id.recycle, 5);
        viewIdToIndex.put(R.id.sub_title_txt, 6);
        viewIdToIndex.put(R.id.choose_area_txt, 7);
    }
    public TitledListBinding(View root) {
        // 8 covers the seven id slots plus slot 0.
        this(root, mapBindings(null, root, 8, null, viewIdToIndex));
    }

    private TitledListBinding(View root, Object[] bindings) {
        // The zero local field count goes in the middle argument, following GenericBaseBinding's
        // parameter order.
        super(null, 0, root);
        
        // Bound views without a field in the base binding
        View bottomView = (View) bindings[2];
        TextView chooseAreaText = (TextView) bindings[7];
        TextView memoText = (TextView) bindings[4];
        RecyclerView list = (RecyclerView) bindings[5];
        TextView subTitleText = (TextView) bindings[6];
        TextView titleText = (TextView) bindings[3];
        AITitleBar titleBar = (AITitleBar) bindings[1];
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
    @Override
    public final boolean onFieldChange(int index, Object object, int field) { return false; }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        return false;
    }
    @Override
    public final boolean setVariable(int index, Object obj) {
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) { this.mDirtyFlags = 1; }
        requestRebind();
    }
}
