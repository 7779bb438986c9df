/*
 * Binds the call detail layout's views and keeps a rebind flag, but writes no data into the views.
 * The public constructor walks the inflated tree once with the static id-to-slot map. The private
 * constructor casts the slots, hands four of them to the parent, tags the root and schedules a
 * first pass. executeBindings, hasPendingBindings and invalidateAll share pendingFlags under this
 * object's monitor.
 */
package app.binding;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class CallDetailBinding extends ActionButtonBinding {

    /**
     * Starts at -1, which sets every bit, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long pendingFlags = -1;

    /**
     * Slot 0 is the root; ids must keep slots 1 to 8 because the private constructor reads them by
     * number.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.img, 1);
        viewIdIndexes.put(R.id.title, 2);
        viewIdIndexes.put(R.id.constraintLayout2, 3);
        viewIdIndexes.put(R.id.imageView9, 4);
        viewIdIndexes.put(R.id.callType, 5);
        viewIdIndexes.put(R.id.callTimeHint, 6);
        viewIdIndexes.put(R.id.callTime, 7);
        viewIdIndexes.put(R.id.btn, 8);
    }

    public CallDetailBinding(View view) {
        // The count 9 is one more than the highest slot, 8, so adding an id at slot 9 needs this
        // raised to 10.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 9, null, viewIdIndexes));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object parameter, int fieldId) {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    private CallDetailBinding(View root, Object[] bindings) {
        super(null, root
            , (AIButton) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The keyed tag lets the binding be found from its root view; the cast just above requires
        // a ConstraintLayout root.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}
