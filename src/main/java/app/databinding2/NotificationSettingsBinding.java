/*
 * Maps the notification switches and the alert-sound row from the inflated tree by id into the
 * base binding and schedules one rebind. executeBindings only clears the dirty flag, because no
 * variables exist.
 */
package app.databinding2;

import ai.braw.common.widget.AINormalOptionBar;
import ai.braw.common.widget.AISwitchOptionBar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

/**
 * Binding of activity_notification_set.
 */
public final class NotificationSettingsBinding extends AbstractNotificationSettingsBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.showMsgPreviewOb, 1);
        sViewsWithIds.put(R.id.alermNotificationOb, 2);
        sViewsWithIds.put(R.id.alertSoundOb, 3);
        sViewsWithIds.put(R.id.incomingRingOb, 4);
    }

    public long mDirtyFlags = -1L;

    public NotificationSettingsBinding(View root) {
        // Array size 5, because the highest index used is 4, for incomingRingOb.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private NotificationSettingsBinding(View root, Object[] bindings) {
        // Slots 1, 2 and 4 are cast to AISwitchOptionBar and slot 3 to AINormalOptionBar, matching
        // the base fields in that order.
        super(null, root, (AISwitchOptionBar) bindings[1], (AISwitchOptionBar) bindings[2], (AINormalOptionBar) bindings[3], (AISwitchOptionBar) bindings[4]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and asks for a rebind, so hasPendingBindings reports true until the
        // scheduled executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }
}
