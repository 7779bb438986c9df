/*
 * Binds an auto-reply settings screen: a title bar, a switch bar, hint and tip texts, an agent
 * icon and a RecyclerView, all found by id. Only the switch bar and the list are stored, through
 * SwitchListBaseBinding. The other views are only cast, and a cast still throws ClassCastException
 * at construction if a view has a different type. After casting, the root is tagged with this
 * binding and invalidateAll marks it dirty and requests a rebind. The executeBindings call that
 * follows only clears the flag, because no variables exist.
 */
package app.databinding;

import ai.braw.common.widget.AISwitchOptionBar;
import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class AutoReplySettingBinding extends SwitchListBaseBinding {
    public long mDirtyFlags = -1L;
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.auto_reply_title, 1);
        viewIdToIndex.put(R.id.auto_reply_switch, 2);
        viewIdToIndex.put(R.id.tv_hint, 3);
        viewIdToIndex.put(R.id.iv_gpt_agent, 4);
        viewIdToIndex.put(R.id.tv_tip, 5);
        viewIdToIndex.put(R.id.listView, 6);
    }
    public AutoReplySettingBinding(View root) {
        // Size 7 is the six id slots plus slot 0; it has to stay one more than the highest index
        // in viewIdToIndex.
        this(root, mapBindings(null, root, 7, null, viewIdToIndex));
    }

    private AutoReplySettingBinding(View root, Object[] bindings) {
        // Arguments follow the base constructor's order: slot 2 (auto_reply_switch) becomes
        // switchOptionBar and slot 6 (listView) becomes list.
        super(null, root,((AISwitchOptionBar) bindings[2]), ((RecyclerView) bindings[6]));
        
        AISwitchOptionBar switchOptionBar = (AISwitchOptionBar) bindings[2];
        // Bound views without a field in the base binding
        AITitleBar titleBar = (AITitleBar) bindings[1];
        ImageView agentIcon = (ImageView) bindings[4];
        RecyclerView list = (RecyclerView) bindings[6];
        TextView hintText = (TextView) bindings[3];
        TextView tipText = (TextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
