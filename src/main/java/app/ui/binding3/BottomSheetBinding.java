package app.ui.binding3;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.AnimatedStatusBinding;

import com.aiphone.secondphonenumber.R;

/**
 * Binds a layout whose root view must be a ConstraintLayout and passes four of its views to
 * AnimatedStatusBinding.
 */
public final class BottomSheetBinding extends AnimatedStatusBinding {

    
    /**
     * Slot 0 is the root; the four ids take slots 1 to 4.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.ViewIds.bot_view, 1);
        viewIndexMap.put(R.ViewIds.title, 2);
        viewIndexMap.put(R.ViewIds.sub_title, 3);
        viewIndexMap.put(R.ViewIds.txt_continue, 4);
    }

    /**
     * Nonzero from the start, so Y0 is true before a1 runs.
     */
    public long dirtyFlags = -1L;

    public BottomSheetBinding(View root) {
        // 5 is the highest slot (4) plus one.
        this(root, c1(root, 5, null, viewIndexMap));
    }

    // Views are looked up once and then handed to the base binding.
    private BottomSheetBinding(View root, Object[] bindings) {
        // Arguments go by position. Three of them are TextViews, so swapping them compiles but
        // shows text in the wrong view.
        super(null, root, ((View) bindings[1]),
                ((TextView) bindings[3]),
                ((TextView) bindings[2]),
                ((TextView) bindings[4]));
        ((ConstraintLayout) bindings[0]).setTag(null);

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
