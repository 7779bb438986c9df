/*
 * Adds the binding hooks to JoinButtonBinding without binding any value: invalidateAll sets the
 * single dirty bit 0x1, and executeBindings only clears it. The flags start at zero, so nothing is
 * pending until invalidateAll runs. setVariable answers true for any id and stores nothing.
 */
package app.binding;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.aiphone.secondphonenumber.R;

public final class VideoJoinBinding extends JoinButtonBinding {
    public static final SparseIntArray keyToViewIds;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * The join button is passed to the base after the container, so it becomes the inherited
     * button field.
     */
    public VideoJoinBinding(Object obj, View view, LinearLayout container, AIButton joinButton) {
        super(obj, view, container, joinButton);
    }

    @Override
    public final boolean onFieldChange(int filed, Object object, int localFieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        keyToViewIds = new SparseIntArray();
        keyToViewIds.put(R.id.videoJoin, 1);
    }
}
