/*
 * Binds a layout with an image, a title and a title hint, using the first parent constructor so
 * titleHintView is set. It binds no data: executeBindings only clears pendingFlags, which
 * invalidateAll sets and hasPendingBindings reads under this object's monitor.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class ImageTitleBinding extends ImageTitleBaseBinding {

    /**
     * Initially -1, so the binding reads as dirty until its first executeBindings.
     */
    public long pendingFlags = -1;

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.img, 1);
        viewIdIndexes.put(R.id.title, 2);
        viewIdIndexes.put(R.id.titleHint, 3);
    }

    public ImageTitleBinding(View view) {
        // Four slots: the root at 0 and the three ids at 1 to 3.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, viewIdIndexes));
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

    private ImageTitleBinding(View root, Object[] bindings) {
        // Argument order is root, image, title, hint, with the binding component last and null.
        super(root, (View) (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (Object) null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root lets the binding be found from the view; invalidateAll then schedules
        // the first pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}
