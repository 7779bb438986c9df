package app.ui.binding2;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.aiphone.secondphonenumber.R;

/**
 * Unlike the other bindings in this package, flags start at 0 and the constructor does not call
 * a1. Y0 therefore returns false until a1 runs.
 */
public final class SpeakBinding extends SpeakBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.ViewIds.ivSpeak, 1) ;
            sViewsWithIds.put(R.ViewIds.progressSpeak, 2) ;
            sViewsWithIds.put(R.ViewIds.ivShare, 3) ;
            sViewsWithIds.put(R.ViewIds.ivCopy, 4) ;
    }

    @Override
    public final void V0() {
        synchronized (this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean Y0() {
        synchronized (this) {
            {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void a1() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        f1();
    }

    @Override
    public final boolean d1(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean j1(int variableId , BaseViewModel variable)
    {
        return true;
    }

    /**
     * Views are passed in directly rather than looked up through sViewsWithIds, and rl has no
     * entry in that map.
     */
    public SpeakBinding(Object bindingComponent, View root, AppCompatImageView ivCopy,
                        AppCompatImageView ivShare, AppCompatImageView ivSpeak,
                        ProgressBar progressSpeak, RelativeLayout rl)
    {
        super(bindingComponent, root, ivCopy, ivShare, ivSpeak, progressSpeak, rl);

    }
}
