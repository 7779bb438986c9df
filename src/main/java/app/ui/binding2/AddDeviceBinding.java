/*
 * Binds the add-device guide layout: it finds the guide animation, the add button and the skip
 * text by id, passes the button and text to its base class, and binds no variables. dirtyFlags
 * tracks whether a rebind is pending: invalidateAll sets it to 1 and schedules one,
 * executeBindings clears it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding2;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;
import com.airbnb.lottie.LottieAnimationView;

public final class AddDeviceBinding extends ButtonTextBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags = -1L;

    static {
        viewIdIndex = new SparseIntArray();
        // These are slot numbers in the array that mapBindings returns; slot 0 is the root, so the
        // array needs 4 slots for these 3 ids.
        viewIdIndex.put(R.id.guideIcon, 1);
        viewIdIndex.put(R.id.buttonAddDevice, 2);
        viewIdIndex.put(R.id.skipAdd, 3);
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

    public AddDeviceBinding(View view) {

        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, viewIdIndex));

    }


    private AddDeviceBinding(View view, Object[] mapBindings) {

        super(null, view, ((AIButton) mapBindings[2]), (TextView) mapBindings[3]);
        
        AIButton button = (AIButton) mapBindings[2];
        LottieAnimationView guideIcon = (LottieAnimationView) mapBindings[1];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        // The binding is stored under the dataBinding tag so it can be found again from its root
        // view.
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
