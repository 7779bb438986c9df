package app.ui.binding2;

import ai.braw.common.base.vm.BaseViewModel;

import android.view.View;
import android.widget.TextView;

import app.databinding2.PlainBaseBinding;

import com.aiphone.secondphonenumber.R;

/**
 * The whole layout is one TextView, so no id table is kept.
 */
public final class TextOnlyBinding extends PlainBaseBinding {
    public long dirtyFlags = -1L;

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

    public TextOnlyBinding(View view) {
        // The count 1 holds only the root. Null in place of an id table means no child slots are
        // indexed.
        Object[] mapBindings = androidx.databinding.k_2.c1(view, 1, null, null);
        // Unlike the other bindings here, no child views go to the base.
        super(null, 0, view);
        ((TextView) mapBindings[0]).setTag(null);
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
