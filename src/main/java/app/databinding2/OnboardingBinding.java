/*
 * Binds a paged layout to a RegisterViewModel and turns a click into a step back. The constructor
 * maps a five-slot array, passes the views to RegisterBindingBase and creates the click listener
 * before invalidateAll. setVariable stores the view model and requests a rebind. executeBindings
 * attaches the listener to backgroundImage, and a click reaches onItemClick, which reads and posts
 * the view model's step.
 */
package app.databinding2;

import ai.braw.setting.ui.register.RegisterViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.aiphone.secondphonenumber.R;

import app.click.ActionClickListener;
import app.click.ClickCallbackListener;

public final class OnboardingBinding extends RegisterBindingBase implements ClickCallbackListener {
    public static final SparseIntArray idMap;
    /**
     * Bit 1 is set by setVariable and bit 2 by invalidateAll. For example, invalidateAll followed
     * by setVariable(23, vm) leaves 3; executeBindings reads 3, clears the flags to 0 and attaches
     * the listener.
     */
    public long dirtyFlags;
    public final ActionClickListener skipClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.skip, 2);
        sparseIntArray.put(R.id.feedBack, 3);
        sparseIntArray.put(R.id.viewpager, 4);
    }

    public OnboardingBinding(View view) {
        this(view, mapBindings(null, view, 5, null, idMap));
    }

    private OnboardingBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (ViewPager2) bindings[4]);
        this.dirtyFlags = -1L;
        this.backgroundImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Must exist before invalidateAll(), which sets bit 2. V0 attaches this listener when that bit is
        // set.
        this.skipClickListener = new ActionClickListener(1, 3, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are read and reset together under the lock, so a setVariable arriving
            // during the bind marks a fresh rebind and is not lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll() sets bit 2. The view-model bit 1 from j1 attaches nothing here.
        if ((j & 2) != 0) {
            this.backgroundImage.setOnClickListener(this.skipClickListener);
        }
    }

    @Override
    public final synchronized boolean hasPendingBindings() {
        return this.dirtyFlags != 0;
    }

    // Steps back one page; on the first page the view model's flag is set instead.
    @Override
    public final void onItemClick(int i) {
        RegisterViewModel registerViewModel = this.viewModel;
        if (registerViewModel != null) {
            androidx.lifecycle.MutableLiveData step = registerViewModel.step;
            Integer obj = (Integer) step.getValue();
            // A step that was never set counts as 0, so the first click posts true to isChecked.
            if (obj == null) {
                obj = 0;
            }
            int intValue = obj.intValue();
            if (intValue > 0) {
                // postValue is applied later on the main thread, so two clicks before it lands
                // both read the same step and post the same value.
                step.postValue(intValue - 1);
            } else {
                registerViewModel.isChecked.postValue(Boolean.TRUE);
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object baseViewModel) {
        // Other ids return false and leave the binding untouched.
        if (23 != i) {
            return false;
        }
        this.viewModel = (RegisterViewModel) baseViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        requestRebind();
        return true;
    }
}
