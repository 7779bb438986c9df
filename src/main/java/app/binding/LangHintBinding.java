/*
 * Forwards three views to LangHintBaseBinding and keeps only a pending flag. invalidateAll sets
 * the flag to 1 and executeBindings clears it, so no view is touched by a binding pass.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

public final class LangHintBinding extends LangHintBaseBinding {

    /**
     * Two view ids in slots 1 and 2; no id takes slot 0 here.
     */
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.langHint, 1);
        viewIndexes.put(R.id.changeLangHintBtn, 2);
    }

    public long mDirtyFlags;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = (long) 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int state) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variableBind) {
        // Reports success for any id while storing nothing.
        return true;
    }

    public LangHintBinding(
            Object bindingComponent,
            View root,
            LinearLayout langHintLayout,
            TextView langHintText,
            TextView changeLangHintButton
    ) {
        // Arguments pass through in the same order the base constructor declares them.
        super(bindingComponent, root, langHintLayout, langHintText, changeLangHintButton);
    }
}
