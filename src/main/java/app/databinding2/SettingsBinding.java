package app.databinding2;

import ai.braw.common.base.vm.BaseViewModel;
import ai.braw.common.widget.AINormalOptionBar;
import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.k_2;

import com.aiphone.secondphonenumber.R;

/**
 * Has no variables or observables, so V0 only clears the flags and never writes to a view.
 */
public final class SettingsBinding extends AbstractSettingsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.vId.aiTitleBar, 1);
        sViewsWithIds.put(R.vId.messageSignature, 2);
        sViewsWithIds.put(R.vId.aiAutoReply, 3);
        sViewsWithIds.put(R.vId.callSettingOb, 4);
        sViewsWithIds.put(R.vId.notificationSetOb, 5);
        sViewsWithIds.put(R.vId.languageOb, 6);
    }

    public long mDirtyFlags = -1L;

    public SettingsBinding(View root) {
        // 7 is one more than the highest index read, which is 6 for languageOb.
        this(root, k_2.c1(root, 7, null, sViewsWithIds));
    }
    private SettingsBinding(View root, Object[] bindings) {
        // Arguments follow the super constructor's parameter order, not the index order. The
        // LinearLayout at index 0 is not stored; only its tag is cleared.
        super(null, root, (AINormalOptionBar) bindings[3], (AITitleBar) bindings[1]
            , (AINormalOptionBar) bindings[4], (AINormalOptionBar) bindings[6]
            , (AINormalOptionBar) bindings[2], (AINormalOptionBar) bindings[5]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.vId.dataBinding, this);
        a1();
    }

    @Override
    public final void V0() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
    public final void a1() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        f1();
    }

    /**
     * Accepts any id and stores nothing.
     */
    @Override
    public final boolean j1(int variableId, BaseViewModel variable)  {
        return true;
    }

    @Override
    public final boolean d1(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
