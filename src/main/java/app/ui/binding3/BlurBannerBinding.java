/*
 * Binds a layout with a ConstraintLayout root, finding its banner and tvOk views by id and handing
 * them to BannerBaseBinding. The public constructor scans the view tree once. The private one
 * casts the found views, clears the root's tag and stores itself on the root. The binding passes
 * do no view work: they only set and clear the dirty flag.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;
import com.youth.banner.Banner;

public final class BlurBannerBinding extends BannerBaseBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 holds the root, so the
     * ids start at 1.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.blurview, 1);
        viewIndexMap.put(R.id.banner, 2);
        viewIndexMap.put(R.id.tvOk, 3);
    }

    public long dirtyFlags = -1L;

    public BlurBannerBinding(View root) {
        // Four slots: the root at 0 plus the three mapped ids at 1 to 3.
        this(root, mapBindings(null, root, 4, null, viewIndexMap));
    }

    // Views are looked up once and then handed to the base binding.
    private BlurBannerBinding(View root, Object[] bindings) {
        super(
                null,
                root,
                ((Banner) bindings[2]),
                ((TextView) bindings[3]));
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        switch (index) {
            default:
                {
                    return false;
                }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean _localize = true;

        return _localize;
    }
}
