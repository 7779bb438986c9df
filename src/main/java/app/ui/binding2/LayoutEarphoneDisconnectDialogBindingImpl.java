/*
 * Binds a dialog layout rooted in a LinearLayout and passes every mapped view (the banner, the
 * indicator and two texts) to AnimatedStatusBinding. The four ids take slots 1 to 4 of a five-slot
 * array. No variables or observable fields are bound, so invalidateAll only sets dirtyFlags and
 * requests a rebind, and executeBindings only clears it.
 */
package app.ui.binding2;

import ai.braw.common.widget.BannerCircleIndicator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.AnimatedStatusBinding;

import com.aiphone.secondphonenumber.R;
import com.youth.banner.Banner;

public final class LayoutEarphoneDisconnectDialogBindingImpl extends AnimatedStatusBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags = -1L;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.bleBoxTitle, 1);
        viewIdIndex.put(R.id.banner, 2);
        viewIdIndex.put(R.id.bannerIndicator, 3);
        viewIdIndex.put(R.id.tvConnectTip, 4);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public LayoutEarphoneDisconnectDialogBindingImpl(View view) {

        // 5 slots: the root at 0 plus ids 1 to 4.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 5, null, viewIdIndex));

    }


    private LayoutEarphoneDisconnectDialogBindingImpl(View view, Object[] mapBindings) {

        // Arguments are not in slot order: the banner from slot 2, the indicator from slot 3, then
        // slot 1 (bleBoxTitle) before slot 4 (tvConnectTip).
        super(null, view, (Banner) mapBindings[2], (BannerCircleIndicator) mapBindings[3],
                (TextView) mapBindings[1], (TextView) mapBindings[4]);
        
        ((LinearLayout) mapBindings[0]).setTag(null);
        // This lets the binding be fetched from its root view; the root's layout tag was cleared
        // first.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object baseViewModel) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
