/*
 * Binds the settings list screen. The public constructor maps the view tree into seven slots with
 * the id table. The private constructor passes the title bar and five option bars to
 * AbstractSettingsBinding, clears the root's binding tag, registers this binding on the root and
 * marks it dirty. With no variables, executeBindings only clears bit 0x1.
 */
package app.databinding2;

import ai.braw.common.widget.AINormalOptionBar;
import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class SettingsBinding extends AbstractSettingsBinding {

    /**
     * Slots 1 to 6 follow the order of these puts; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aiTitleBar, 1);
        sViewsWithIds.put(R.id.messageSignature, 2);
        sViewsWithIds.put(R.id.aiAutoReply, 3);
        sViewsWithIds.put(R.id.callSettingOb, 4);
        sViewsWithIds.put(R.id.notificationSetOb, 5);
        sViewsWithIds.put(R.id.languageOb, 6);
    }

    public long mDirtyFlags = -1L;

    public SettingsBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }
    private SettingsBinding(View root, Object[] bindings) {
        // Base order differs from slot order: slot 3 comes first, then 1, 4, 6, 2 and 5, so check
        // AbstractSettingsBinding's parameter list before changing any ids.
        super(null, root, (AINormalOptionBar) bindings[3], (AITitleBar) bindings[1]
            , (AINormalOptionBar) bindings[4], (AINormalOptionBar) bindings[6]
            , (AINormalOptionBar) bindings[2], (AINormalOptionBar) bindings[5]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the binding be looked up again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every id returns true, and nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
