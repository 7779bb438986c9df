/*
 * Concrete form of SpeakBaseBinding built from views the caller has already found, rather than
 * from a root view and an id map. Its flag methods only record whether a rebind was requested;
 * there are no variables or observed fields to bind.
 */
package app.ui.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.aiphone.secondphonenumber.R;

public final class SpeakBinding extends SpeakBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, unlike the root-view bindings: the constructor does not call invalidateAll, so
     * hasPendingBindings is false until invalidateAll is called.
     */
    public long mDirtyFlags;

    static {
        // Maps four view ids to slots 1 to 4, with slot 0 left for the root.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.ivSpeak, 1) ;
            sViewsWithIds.put(R.id.progressSpeak, 2) ;
            sViewsWithIds.put(R.id.ivShare, 3) ;
            sViewsWithIds.put(R.id.ivCopy, 4) ;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            {
                // Any nonzero value counts as pending; invalidateAll sets 1 and executeBindings
                // sets 0.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)
    {
        return true;
    }

    /**
     * The caller must supply the views; this constructor only forwards them to the base, which
     * stores them as given.
     */
    public SpeakBinding(Object bindingComponent, View root, AppCompatImageView ivCopy,
                        AppCompatImageView ivShare, AppCompatImageView ivSpeak,
                        ProgressBar progressSpeak, RelativeLayout rl)
    {
        super(bindingComponent, root, ivCopy, ivShare, ivSpeak, progressSpeak, rl);

    }
}
