package app.databinding2;

import ai.braw.common.base.vm.BaseViewModel;
import ai.braw.common.widget.AINormalOptionBar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class AboutBinding extends AboutBindingBase {
    public static final SparseIntArray idMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.ViewIds.title_bar, 1);
        sparseIntArray.put(R.ViewIds.privacyPoclicyOb, 2);
        sparseIntArray.put(R.ViewIds.termOfUsOb, 3);
        sparseIntArray.put(R.ViewIds.tvAppVersion, 4);
    }

    public AboutBinding(View view) {
        // The 5 covers the root at slot 0 plus the ids at slots 1 to 4. Reading bindings[4] needs
        // at least 5.
        this(view, c1(view, 5, null, idMap));
    }

    private AboutBinding(View view, Object[] bindings) {
        // Slot 1 (title bar) is looked up but not kept. Slots 2 to 4 become the privacy, terms and
        // version bars.
        super(null, view, (AINormalOptionBar) bindings[2], (AINormalOptionBar) bindings[3], (AINormalOptionBar) bindings[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        a1();
    }

    /**
     * Nothing is bound, so this only clears the pending flag.
     */
    @Override
    public final synchronized void V0() {
        this.dirtyFlags = 0L;
    }

    @Override
    public final synchronized boolean Y0() {
        return this.dirtyFlags != 0;
    }

    @Override
    public final void a1() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        f1();
    }

    /**
     * Returning false means no observed field change ever triggers a rebind.
     */
    @Override
    public final boolean d1(int i, int i2, Object obj) {
        return false;
    }

    /**
     * Accepts any variable id without storing it.
     */
    @Override
    public final boolean j1(int i, BaseViewModel baseViewModel) {
        return true;
    }
}
