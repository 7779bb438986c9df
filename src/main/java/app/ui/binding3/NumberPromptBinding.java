package app.ui.binding3;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

/**
 * Binds a layout whose root view must be a FrameLayout and passes eight of its views to
 * ImageTextBaseBinding.
 */
public final class NumberPromptBinding extends ImageTextBaseBinding {

    
    /**
     * Slot 0 is the root; the twelve ids take slots 1 to 12.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.ViewIds.img, 1);
        viewIndexMap.put(R.ViewIds.bot_view, 2);
        viewIndexMap.put(R.ViewIds.title, 3);
        viewIndexMap.put(R.ViewIds.img_left, 4);
        viewIndexMap.put(R.ViewIds.img_right, 5);
        viewIndexMap.put(R.ViewIds.small_title, 6);
        viewIndexMap.put(R.ViewIds.number, 7);
        viewIndexMap.put(R.ViewIds.img_left2, 8);
        viewIndexMap.put(R.ViewIds.img_right2, 9);
        viewIndexMap.put(R.ViewIds.mirror_number, 10);
        viewIndexMap.put(R.ViewIds.sub_title, 11);
        viewIndexMap.put(R.ViewIds.txt_continue, 12);
    }

    /**
     * Nonzero from the start, so Y0 is true before a1 runs.
     */
    public long dirtyFlags = -1L;


    public NumberPromptBinding(View root) {
        // 13 is the highest slot (12) plus one.
        this(root, c1(root, 13, null, viewIndexMap));
    }

    // Views are looked up once and then handed to the base binding.
    private NumberPromptBinding(View root, Object[] bindings) {
        // Fields follow position, not id. For example, imageTopRight gets slot 8 (img_left2),
        // titleText gets slot 10 (mirror_number) and continueText gets slot 3 (title). Each cast
        // must match the layout's view type.
        super(null, root, ((ImageView) bindings[4]),
                ((ImageView) bindings[8]),
                ((ImageView) bindings[5]),
                ((ImageView) bindings[9]),
                ((TextView) bindings[10]),
                ((TextView) bindings[7]),
                ((TextView) bindings[6]),
                ((TextView) bindings[3]));
        ((FrameLayout) bindings[0]).setTag(null);

        // Lets code holding only the root view find this binding through getTag.
        root.setTag(R.ViewIds.dataBinding, this);
        // Runs last, after every view has been handed on.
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
        // No index is handled, so every call returns false.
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
