package app.ui.binding3;

import ai.braw.common.base.vm.BaseViewModel;
import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Binds a layout whose root view must be a FrameLayout and passes sixteen of its views to
 * SettingsPageBaseBinding.
 */
public final class SubscribeBinding extends SettingsPageBaseBinding {


    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
     * slots 1 to 33 with no gaps.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.ViewIds.title, 1);
        viewIndexMap.put(R.ViewIds.tick_layout, 2);
        viewIndexMap.put(R.ViewIds.view0, 3);
        viewIndexMap.put(R.ViewIds.tick0, 4);
        viewIndexMap.put(R.ViewIds.view1, 5);
        viewIndexMap.put(R.ViewIds.tick1, 6);
        viewIndexMap.put(R.ViewIds.view2, 7);
        viewIndexMap.put(R.ViewIds.tick2, 8);
        viewIndexMap.put(R.ViewIds.view3, 9);
        viewIndexMap.put(R.ViewIds.tick3, 10);
        viewIndexMap.put(R.ViewIds.cl_number_tips, 11);
        viewIndexMap.put(R.ViewIds.view4, 12);
        viewIndexMap.put(R.ViewIds.tick4, 13);
        viewIndexMap.put(R.ViewIds.check_rate, 14);
        viewIndexMap.put(R.ViewIds.no_net, 15);
        viewIndexMap.put(R.ViewIds.no_net_img, 16);
        viewIndexMap.put(R.ViewIds.title_no_net, 17);
        viewIndexMap.put(R.ViewIds.subtitle_no_net, 18);
        viewIndexMap.put(R.ViewIds.txt_retry, 19);
        viewIndexMap.put(R.ViewIds.has_net, 20);
        viewIndexMap.put(R.ViewIds.product_recyclerview, 21);
        viewIndexMap.put(R.ViewIds.tf, 22);
        viewIndexMap.put(R.ViewIds.title_txt, 23);
        viewIndexMap.put(R.ViewIds.subtitle_txt, 24);
        viewIndexMap.put(R.ViewIds.ivSwitch, 25);
        viewIndexMap.put(R.ViewIds.txt_continue, 26);
        viewIndexMap.put(R.ViewIds.auto_nenews_txt, 27);
        viewIndexMap.put(R.ViewIds.cl_txt, 28);
        viewIndexMap.put(R.ViewIds.txt_terms, 29);
        viewIndexMap.put(R.ViewIds.txt_privacy, 30);
        viewIndexMap.put(R.ViewIds.txt_restore, 31);
        viewIndexMap.put(R.ViewIds.notes_txt, 32);
        viewIndexMap.put(R.ViewIds.close_img, 33);
    }

    /**
     * Starts nonzero, so Y0 reports true even before a1 has run.
     */
    public long dirtyFlags = -1L;


    public SubscribeBinding(View root) {
        // 34 is the highest slot (33) plus one. Adding an id at slot 34 means raising this count
        // to 35.
        this(root, c1(root, 34, null, viewIndexMap));
    }

    // Views are looked up once and then handed to the base binding.
    private SubscribeBinding(View root, Object[] bindings) {
        // The base constructor takes views by position. Each cast must match the view's type in
        // the layout, or a ClassCastException is thrown. Since many arguments share TextView, a
        // wrong order still compiles but wires the wrong view.
        super(null, root, ((TextView) bindings[27]),
                ((TextView) bindings[14]),
                ((ConstraintLayout) bindings[11]),
                ((ImageView) bindings[33]),
                ((ConstraintLayout) bindings[20]),
                ((MaterialSwitch) bindings[25]),
                ((ConstraintLayout) bindings[15]),
                ((TextView) bindings[32]),
                ((RecyclerView) bindings[21]),
                ((TextView) bindings[13]),
                ((TextView) bindings[23]),
                ((AIButton) bindings[26]),
                ((TextView) bindings[30]),
                ((TextView) bindings[31]),
                ((TextView) bindings[19]),
                ((TextView) bindings[29]));
        ((FrameLayout) bindings[0]).setTag(null);

        // Storing the binding under this key lets code that holds only the root view get it back
        // with getTag.
        root.setTag(R.ViewIds.dataBinding, this);
        // Runs last, after every view has been handed on and the tag is set.
        a1();

    }

    @Override
    public final void V0() {
        synchronized (this) {
            // Zero is the only value for which Y0 returns false.
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final void a1() {
        synchronized (this) {
            // Overwrites any earlier value, including the initial -1.
            dirtyFlags = 1L;
        }

        f1();
    }

    @Override
    public final boolean Y0() {
        synchronized (this) {
            // Any nonzero value counts, including the initial -1.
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
        // Accepts every variable id and ignores value.
        boolean _localize = true;

        return _localize;
    }

}
