package app.ui.binding2;

import ai.braw.common.base.vm.BaseViewModel;
import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.aiphone.secondphonenumber.R;

/**
 * BLE box layout. Only the button is exposed; bleBoxTitle at slot 1 is mapped but not passed on.
 */
public final class BleBoxBinding extends ButtonBaseBinding2 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.bleBoxTitle, 1);
        viewIds.put(R.id.button, 2);
    }

    public BleBoxBinding(View root) {
        this(root, androidx.databinding.k_2.c1(root, 3, null, viewIds));
    }

    // bindings holds the mapped views of the layout; index 0 is the root
    private BleBoxBinding(View root, Object[] bindings) {
        // Casting slot 2 to AIButton requires R.id.button in the layout to be an AIButton.
        super(null, root, (AIButton) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        a1();
    }

    @Override
    public final void V0() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Y0 is true from construction until V0 clears the flags, because a1 sets them to 1.
     */
    @Override
    public final boolean Y0() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void a1() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        f1();
    }

    @Override
    public final boolean d1(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean j1(int localFieldId, BaseViewModel viewModel) {
        return true;
    }
}
