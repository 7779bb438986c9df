/*
 * Binds a dialog layout rooted in a LinearLayout. Five view ids map to slots 1 to 5, and
 * mapBindings fills a six-slot array with the root in slot 0. Only the banner and the button are
 * passed to BannerButtonBinding. Nothing is bound to data, so a rebind only clears dirtyFlags.
 */
package app.ui.binding2;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;
import com.youth.banner.Banner;

public final class LayoutEarphoneConnectTipDialogBindingImpl extends BannerButtonBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags = -1L;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.bleBoxTitle, 1);
        viewIdIndex.put(R.id.banner, 2);
        viewIdIndex.put(R.id.tvConnectTip, 3);
        viewIdIndex.put(R.id.tvConnectTip2, 4);
        viewIdIndex.put(R.id.button, 5);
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

    public LayoutEarphoneConnectTipDialogBindingImpl(View view) {

        // 6 slots: the root slot plus the highest index, 5.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, null, viewIdIndex));

    }


    private LayoutEarphoneConnectTipDialogBindingImpl(View view, Object[] mapBindings) {

        // Slot 2 is the banner and slot 5 is the button; the title and both tip texts (slots 1, 3
        // and 4) are only cast below, which checks their view types at construction.
        super(null, view, ((Banner) mapBindings[2]), ((AIButton) mapBindings[5]));
        
        Banner banner = (Banner) mapBindings[2];
        TextView boxTitle = (TextView) mapBindings[1];
        AIButton button = (AIButton) mapBindings[5];
        TextView connectTip = (TextView) mapBindings[3];
        TextView connectTip2 = (TextView) mapBindings[4];
        ((LinearLayout) mapBindings[0]).setTag(null);
        // The root keeps this binding under the dataBinding tag; invalidateAll then marks the
        // binding dirty and requests the first rebind.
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
