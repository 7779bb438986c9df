/*
 * Binding for a layout with a title and a subtitle TextView inside a ConstraintLayout. Its
 * constructor takes the views directly instead of finding them through mapBindings. Once
 * invalidateAll sets the flag, hasPendingBindings stays true until executeBindings, which binds
 * nothing, clears it.
 */
package app.databinding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class TitleSubtitleBinding extends AbstractHeaderBinding {
    public long mDirtyFlags;
    /**
     * Lists the title at slot 1 and the subtitle at slot 2, but no code here passes the table to
     * mapBindings.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.title, 1);
        sViewIds.put(R.id.subtitle, 2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public TitleSubtitleBinding(Object bindingComponent, View root, ConstraintLayout subTitleLayout, TextView title, TextView subtitle) {
        // The base receives the container first, then the title, then the subtitle, in the order
        // the caller gives them. This constructor leaves mDirtyFlags alone and does not call
        // invalidateAll.
        super(bindingComponent, root, subTitleLayout, title, subtitle);
    }
}
