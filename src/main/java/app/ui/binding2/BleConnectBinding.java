/*
 * Binds the connect layout, which has no binding expressions. mapBindings fills a six-slot array
 * from viewIds. The base class receives the button from slot 5 and the title text from slot 2,
 * with null as its fourth argument, and the root is tagged with this object. Dirty tracking is a
 * single flag that invalidateAll sets and executeBindings clears.
 */
package app.ui.binding2;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

public final class BleConnectBinding extends ButtonTextBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots 1, 3 and 4 are mapped so mapBindings finds those views, but no field here keeps
        // them.
        viewIds.put(R.id.imgConnecting, 1);
        viewIds.put(R.id.bleBoxTitle, 2);
        viewIds.put(R.id.guideImage, 3);
        viewIds.put(R.id.tvConnectTip, 4);
        viewIds.put(R.id.button, 5);
    }

    public BleConnectBinding(View root) {
        // The array has six slots: the root at 0 plus the five mapped ids.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, viewIds));
    }

    // bindings holds the mapped views of the layout; index 0 is the root
    private BleConnectBinding(View root, Object[] bindings) {
        super((AIButton) bindings[5], root, (TextView) bindings[2], null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object viewModel) {
        return true;
    }
}
