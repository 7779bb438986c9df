package app.binding2;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;

import app.click.ActionClickListener;
import app.dialog.DialogCallback;
import com.aiphone.secondphonenumber.R;
import listener.ClickHandler;

/**
 * Binds the yes and no buttons to mOption. Clicks read mOption when they happen, so swapping the
 * callback never needs a rebind.
 */
public final class TickListBinding extends ActivitySpeechVoiceSettingBinding implements ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    public final ActionClickListener mCallback5;
    public final ActionClickListener mCallback6;
    /**
     * Starts with every bit set. The constructor's a1 call then replaces it with only bit 2, the
     * full-rebind bit.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.ViewIds.scrollView, 3);
        sparseIntArray.put(R.ViewIds.main_cl, 4);
        sparseIntArray.put(R.ViewIds.hint2, 5);
        sparseIntArray.put(R.ViewIds.hint, 6);
        sparseIntArray.put(R.ViewIds.view0, 7);
        sparseIntArray.put(R.ViewIds.tick0, 8);
        sparseIntArray.put(R.ViewIds.view1, 9);
        sparseIntArray.put(R.ViewIds.tick1, 10);
        sparseIntArray.put(R.ViewIds.view2, 11);
        sparseIntArray.put(R.ViewIds.tick2, 12);
        sparseIntArray.put(R.ViewIds.view3, 13);
        sparseIntArray.put(R.ViewIds.tick3, 14);
    }

    public TickListBinding(View view) {
        // 15 is one past the highest slot used here, which is 14 for tick3.
        this(view, k_2.c1(view, 15, null, sViewsWithIds));
    }

    private TickListBinding(View view, Object[] objArr) {
        super(null, view, (AIButton) objArr[2], (AIButton) objArr[1]);
        this.yesButton.setTag(null);
        this.noButton.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        // The first argument is the id passed back to onListenerEvent: 2 for yes, 1 for no.
        this.mCallback5 = new ActionClickListener(2, 1, this);
        this.mCallback6 = new ActionClickListener(1, 1, this);
        a1();
    }

    @Override
    public void V0() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. The bit 1 raised by setOption is ignored
        // in this pass.
        if ((j & 2) != 0) {
            this.yesButton.setOnClickListener(this.mCallback5);
            this.noButton.setOnClickListener(this.mCallback6);
        }
    }

    @Override
    public boolean Y0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void onListenerEvent(int i) {
        DialogCallback dialogCallback;
        // A null mOption makes either click a no-op.
        if (i != 1) {
            if (i == 2 && (dialogCallback = this.mOption) != null) {
                dialogCallback.onResult(0);
            }
        } else if (this.mOption != null) {
            this.mOption.onProgress(0);
        }
    }

    @Override
    public void a1() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        f1();
    }

    @Override
    public boolean d1(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public boolean j1(int i, ai.braw.common.base.vm.BaseViewModel baseViewModel) {
        // Only variable id 2 is accepted. Any other id returns false and marks nothing dirty.
        if (2 != i) {
            return false;
        }
        setOption((DialogCallback) (Object) baseViewModel);
        return true;
    }

    @Override
    public void setOption(DialogCallback dialogCallback) {
        this.mOption = dialogCallback;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        s0(2);
        f1();
    }
}
