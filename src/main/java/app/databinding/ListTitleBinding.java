package app.databinding;

import ai.braw.common.base.vm.BaseViewModel;
import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class ListTitleBinding extends ListTitleBaseBinding {
    /**
     * Maps layout view ids to slots in the bindings array: title to 1, info to 2.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * Starts at -1 with all bits set, so Y0 reports pending changes until V0 clears it.
     */
    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.title, 1);
        idMap.put(R.id.info, 2);
    }

    public ListTitleBinding(View view) {
        // The 3 slots are the root plus the two mapped views, so the count must exceed every index
        // in idMap.
        this(view, k_2.c1(view, 3, null, idMap));
    }

    // bindings holds the layout's views by index, the root at 0
    private ListTitleBinding(View view, Object[] bindings) {
        // Slot 2 is the RecyclerView and slot 1 the title bar. Swapping them fails the casts.
        super(null, view, (RecyclerView) bindings[2], (AITitleBar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        a1();
    }

    @Override
    public final void V0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean Y0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void a1() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        f1();
    }

    @Override
    public final boolean d1(int index, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean j1(int variableId, BaseViewModel value) {
        return true;
    }
}
