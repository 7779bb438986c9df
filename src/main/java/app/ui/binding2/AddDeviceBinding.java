package app.ui.binding2;

import ai.braw.common.base.vm.BaseViewModel;
import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binds the add-device guide on a ConstraintLayout root, with slots 1–3 taken from viewIdIndex.
 */
public final class AddDeviceBinding extends ButtonTextBinding {
    public static final SparseIntArray viewIdIndex;
    /**
     * Nonzero means a rebind is pending for Y0. -1 sets every bit until a1 or V0 overwrites it.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.ViewIds.guideIcon, 1);
        viewIdIndex.put(R.ViewIds.buttonAddDevice, 2);
        viewIdIndex.put(R.ViewIds.skipAdd, 3);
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

    public AddDeviceBinding(View view) {
        // The count 4 is root slot 0 plus three ids. It must stay above the largest index in
        // viewIdIndex.
        Object[] mapBindings = androidx.databinding.k_2.c1(view, 4, null, viewIdIndex);
        AIButton button = (AIButton) mapBindings[2];
        LottieAnimationView guideIcon = (LottieAnimationView) mapBindings[1];
        // buttonAddDevice (slot 2) and then skipAdd (slot 3) go to the base in that order.
        super(null, view, button, (TextView) mapBindings[3]);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        // Tags the view with this binding under dataBinding, after super has run.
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
