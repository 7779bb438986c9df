/*
 * Progress dialog binding that takes its views ready-made through the public constructor and binds
 * no data. A dirty flag is its only state, held under this object's monitor: invalidateAll sets it
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.binding;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class ProgressDialogBinding extends ProgressDialogBaseBinding {

    /**
     * Starts at 0, and the constructor never calls invalidateAll, so the binding reports no
     * pending work until a caller does.
     */
    public long pendingFlags;

    /**
     * Slots 1 to 8 for the dialog's ids, with slot 0 reserved for the root.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.iconView, 1);
        viewIdIndexes.put(R.id.titleText, 2);
        viewIdIndexes.put(R.id.closeButton, 3);
        viewIdIndexes.put(R.id.contentText, 4);
        viewIdIndexes.put(R.id.buttonContainer, 5);
        viewIdIndexes.put(R.id.cancelButton, 6);
        viewIdIndexes.put(R.id.confirmButton, 7);
        viewIdIndexes.put(R.id.progressBar, 8);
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
        // Reports any variable id as handled and stores nothing.
        return true;
    }

    public ProgressDialogBinding(Object _bindingComponent, View _root, AIButton cancelButton, ImageView closeButton, AIButton confirmationButton, TextView titleView, ImageView iconView, ProgressBar progressBar, ConstraintLayout buttonContainer, TextView contentView) {
        // Arguments pass through unchanged in the parent's order, and the root is not tagged.
        super(_bindingComponent, _root, cancelButton, closeButton, confirmationButton, titleView, iconView, progressBar, buttonContainer, contentView);
    }

}
