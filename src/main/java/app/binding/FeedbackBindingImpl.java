package app.binding;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;

import com.aiphone.secondphonenumber.R;

public final class FeedbackBindingImpl extends PreviewItemBaseBinding {

    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root ConstraintLayout, so ids
     * use slots 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.title, 1);
        sViewsWithIds.put(R.ViewIds.hint, 2);
        sViewsWithIds.put(R.ViewIds.bad, 3);
        sViewsWithIds.put(R.ViewIds.good, 4);
        sViewsWithIds.put(R.ViewIds.textBad, 5);
        sViewsWithIds.put(R.ViewIds.textGood, 6);
    }

    /**
     * -1 marks every bit dirty until the constructor's a1 call sets it to 1.
     */
    public long dirtyFlags = -1L;

    public FeedbackBindingImpl(View root) {
        // 7 slots: the root at 0 plus six mapped ids. Grow this number if an id is added.
        this(root, k_2.c1(root, 7, null, sViewsWithIds));
    }

    /**
     * Views go to the base in its parameter order, not slot order: bad(3), good(4), hint(2),
     * textBad(5), textGood(6).
     */
    private FeedbackBindingImpl(View root, Object[] bindings) {
        super(null, root
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[6]);
        // the title view is mapped but not handed to the base binding
        TextView titleView = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key.
        root.setTag(R.ViewIds.dataBinding, this);
        a1();
    }

    @Override
    public final void V0() {
        synchronized (this) {
            dirtyFlags = 0L;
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
    public final boolean d1(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            default:
                return false;
        }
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
    public final boolean j1(int variableId, BaseViewModel variableValue) {
        return true;
    }
}
