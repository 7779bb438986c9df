package app.ui.binding2;

import ai.braw.common.base.vm.BaseViewModel;
import ai.braw.common.widget.BannerCircleIndicator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.AnimatedStatusBinding;

import com.aiphone.secondphonenumber.R;
import com.youth.banner.Banner;

/**
 * Binds a LinearLayout root holding a banner, its circle indicator and two text views.
 */
public final class BannerBinding2 extends AnimatedStatusBinding {
    public static final SparseIntArray viewIdIndex;
    /**
     * Y0 returns true while this is nonzero. Only V0 stores 0.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.ViewIds.bleBoxTitle, 1);
        viewIdIndex.put(R.ViewIds.banner, 2);
        viewIdIndex.put(R.ViewIds.bannerIndicator, 3);
        viewIdIndex.put(R.ViewIds.tvConnectTip, 4);
    }

    @Override
    public final void a1() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        f1();
    }

    @Override
    public final boolean Y0() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean d1(int i, int i2, Object obj) {
        return false;
    }

    public BannerBinding2(View view) {
        // The count 5 is root slot 0 plus ids 1–4.
        Object[] mapBindings = androidx.databinding.k_2.c1(view, 5, null, viewIdIndex);
        // Passed by position as banner (slot 2), indicator (slot 3), bleBoxTitle (slot 1), then
        // tvConnectTip (slot 4). The base order is not slot order.
        super(null, view, (Banner) mapBindings[2], (BannerCircleIndicator) mapBindings[3],
                (TextView) mapBindings[1], (TextView) mapBindings[4]);
        ((LinearLayout) mapBindings[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        a1();
    }

    @Override
    public final boolean j1(int i, BaseViewModel baseViewModel) {
        return true;
    }

    @Override
    public final void V0() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
