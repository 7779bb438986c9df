package app.databinding;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class TextRecyclerBinding extends RecyclerBaseBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // textView takes slot 1 and recyclerView slot 2, and slot 0 is the root.
        idMap.put(R.id.textView, 1);
        idMap.put(R.id.recyclerView, 2);
    }

    public TextRecyclerBinding(View view) {
        // 3 slots cover the root plus the two views.
        this(view, k_2.c1(view, 3, null, idMap));
    }

    // bindings holds the layout's views by index, the root at 0
    private TextRecyclerBinding(View view, Object[] bindings) {
        // Only slot 2 reaches the base. The RecyclerView cast fails if the layout changes that
        // view's type.
        super(null, view, (RecyclerView) bindings[2]);
        TextView textView = (TextView) bindings[1];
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

    /**
     * Handles no field changes and always returns false.
     */
    @Override
    public final boolean d1(int index, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean j1(int variableId, BaseViewModel value) {
        return true;
    }
}
