package app.ui.binding3;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.databinding2.PlainBaseBinding;

import com.aiphone.secondphonenumber.R;

/**
 * Binds a layout whose root view must be a FrameLayout. It hands no child views to
 * PlainBaseBinding.
 */
public final class NumberBinding extends PlainBaseBinding {

    
    /**
     * Slot 0 is the root; the six ids take slots 1 to 6.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.ViewIds.img, 1);
        viewIndexMap.put(R.ViewIds.bot_view, 2);
        viewIndexMap.put(R.ViewIds.title, 3);
        viewIndexMap.put(R.ViewIds.number, 4);
        viewIndexMap.put(R.ViewIds.sub_title, 5);
        viewIndexMap.put(R.ViewIds.txt_continue, 6);
    }

    /**
     * Nonzero from the start, so Y0 is true before a1 runs.
     */
    public long dirtyFlags = -1L;

    public NumberBinding(View root) {
        // 7 is the highest slot (6) plus one.
        this(root, c1(root, 7, null, viewIndexMap));
    }

    // Views are looked up before the base binding is built.
    private NumberBinding(View root, Object[] bindings) {
        // Only the root view is passed on, together with the constant 0.
        super(null, 0, root);
        ((FrameLayout) bindings[0]).setTag(null);

        // Lets code holding only the root view find this binding through getTag.
        root.setTag(R.ViewIds.dataBinding, this);
        a1();

    }

    @Override
    public final void V0() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final void a1() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        f1();
    }

    @Override
    public final boolean Y0() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean d1(int index, int fieldId, Object localFieldObj) {
        // Every index falls to the default and returns false.
        switch (index) {
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean j1(int variableId, BaseViewModel value) {
        // Every variable id is accepted and value is ignored.
        boolean _localize = true;

        return _localize;
    }

}
