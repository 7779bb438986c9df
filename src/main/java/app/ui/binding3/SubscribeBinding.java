/*
 * Binds a subscription page with a FrameLayout root to SettingsPageBaseBinding. The public
 * constructor scans the tree once for 33 ids into a 34-slot array. The private one casts sixteen
 * of those views to their expected types and passes them on, then clears the root tag, registers
 * the binding on the root and requests a rebind. If a view in the layout does not match its cast,
 * ClassCastException is thrown during construction. The binding passes only reset the dirty flag.
 */
package app.ui.binding3;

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

public final class SubscribeBinding extends SettingsPageBaseBinding {


    /**
     * Ids take slots 1 to 33, and the constructor reads sixteen of them out of sequence. A slot
     * number here must therefore match the index used there, or the wrong view is cast.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.title, 1);
        viewIndexMap.put(R.id.tick_layout, 2);
        viewIndexMap.put(R.id.view0, 3);
        viewIndexMap.put(R.id.tick0, 4);
        viewIndexMap.put(R.id.view1, 5);
        viewIndexMap.put(R.id.tick1, 6);
        viewIndexMap.put(R.id.view2, 7);
        viewIndexMap.put(R.id.tick2, 8);
        viewIndexMap.put(R.id.view3, 9);
        viewIndexMap.put(R.id.tick3, 10);
        viewIndexMap.put(R.id.cl_number_tips, 11);
        viewIndexMap.put(R.id.view4, 12);
        viewIndexMap.put(R.id.tick4, 13);
        viewIndexMap.put(R.id.check_rate, 14);
        viewIndexMap.put(R.id.no_net, 15);
        viewIndexMap.put(R.id.no_net_img, 16);
        viewIndexMap.put(R.id.title_no_net, 17);
        viewIndexMap.put(R.id.subtitle_no_net, 18);
        viewIndexMap.put(R.id.txt_retry, 19);
        viewIndexMap.put(R.id.has_net, 20);
        viewIndexMap.put(R.id.product_recyclerview, 21);
        viewIndexMap.put(R.id.tf, 22);
        viewIndexMap.put(R.id.title_txt, 23);
        viewIndexMap.put(R.id.subtitle_txt, 24);
        viewIndexMap.put(R.id.ivSwitch, 25);
        viewIndexMap.put(R.id.txt_continue, 26);
        viewIndexMap.put(R.id.auto_nenews_txt, 27);
        viewIndexMap.put(R.id.cl_txt, 28);
        viewIndexMap.put(R.id.txt_terms, 29);
        viewIndexMap.put(R.id.txt_privacy, 30);
        viewIndexMap.put(R.id.txt_restore, 31);
        viewIndexMap.put(R.id.notes_txt, 32);
        viewIndexMap.put(R.id.close_img, 33);
    }

    /**
     * -1 sets every bit until invalidateAll in the constructor writes 1.
     */
    public long dirtyFlags = -1L;


    public SubscribeBinding(View root) {
        // 34 slots: the highest index, 33 for close_img, plus one.
        this(root, mapBindings(null, root, 34, null, viewIndexMap));
    }

    // Views are looked up once and then handed to the base binding.
    private SubscribeBinding(View root, Object[] bindings) {
        // Passed in this order: auto_nenews_txt 27, check_rate 14, cl_number_tips 11, close_img
        // 33, has_net 20, ivSwitch 25, no_net 15, notes_txt 32, product_recyclerview 21, tick4 13,
        // title_txt 23, txt_continue 26, txt_privacy 30, txt_restore 31, txt_retry 19, txt_terms
        // 29.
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

        // Lets DataBindingUtil.getBinding recover this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        switch (index) {
            default: {
                return false;
            }
        }
    }

    /**
     * Returns true whatever the id, and value is ignored.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean _localize = true;

        return _localize;
    }

}
