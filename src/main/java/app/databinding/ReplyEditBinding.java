/*
 * Binds the reply-editing layout: seven views found by id under a root ConstraintLayout. Six of
 * them go to ReplyEditBaseBinding, and the tv_tip TextView is only cast. Construction tags the
 * root with this binding and calls invalidateAll. Since no variables are bound, rebinding just
 * clears the dirty flag, and setVariable and onFieldChange do nothing with their arguments.
 */
package app.databinding;

import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class ReplyEditBinding extends ReplyEditBaseBinding {
    public long mDirtyFlags = -1L;
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.title_bar, 1);
        viewIdToIndex.put(R.id.tv_tip, 2);
        viewIdToIndex.put(R.id.tv_reply_title, 3);
        viewIdToIndex.put(R.id.et_content, 4);
        viewIdToIndex.put(R.id.tv_recover, 5);
        viewIdToIndex.put(R.id.tv_switch, 6);
        viewIdToIndex.put(R.id.tv_confirm, 7);
    }
    public ReplyEditBinding(View root) {
        // 8 is the seven id slots plus slot 0; keep it one above the highest index in
        // viewIdToIndex.
        this(root, mapBindings(null, root, 8, null, viewIdToIndex));
    }

    private ReplyEditBinding(View root, Object[] bindings) {
        // By id: et_content becomes editText, title_bar becomes titleBar, tv_confirm becomes
        // confirmButton, tv_recover becomes recoverText, tv_reply_title becomes replyTitle and
        // tv_switch becomes switchLabel.
        super(null, root, ((EditText) bindings[4]), ((AITitleBar) bindings[1]),((AIButton) bindings[7]),
                ((TextView) bindings[5]),((TextView) bindings[3]),((TextView) bindings[6]));
        
        EditText editText = (EditText) bindings[4];
        AITitleBar titleBar = (AITitleBar) bindings[1];
        AIButton confirmButton = (AIButton) bindings[7];
        TextView recoverText = (TextView) bindings[5];
        TextView replyTitle = (TextView) bindings[3];
        TextView switchLabel = (TextView) bindings[6];
        // Bound view without a field in the base binding
        TextView tipText = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean onFieldChange(int index, Object object, int field) {
        return false;
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) { return true; }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int index, Object obj) {
        // Returns true for every index and ignores obj, so a variable set on this binding is
        // accepted but not stored.
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) { this.mDirtyFlags = 1; }
        requestRebind();
    }
}
