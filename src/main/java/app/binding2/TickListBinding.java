/*
 * Binds a scrolling dialog with yes and no buttons to a DialogCallback held in mOption.
 * executeBindings attaches two prebuilt click listeners on a full rebind. onItemClick reads
 * mOption when a button is pressed, so a yes press calls onResult(0) and a no press calls
 * onProgress(0). setOption and setVariable only store the callback and mark bit 1, because no view
 * depends on it.
 */
package app.binding2;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.click.ActionClickListener;
import app.dialog.DialogCallback;
import com.aiphone.secondphonenumber.R;
import app.click.ClickCallbackListener;

public final class TickListBinding extends TwoButtonBinding implements ClickCallbackListener {
    public static final SparseIntArray sViewsWithIds;
    public final ActionClickListener mCallback5;
    public final ActionClickListener mCallback6;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These twelve ids are looked up without tags and take slots 3 to 14. Slots 0 to 2 are the
        // tagged root and the two buttons, giving 15 slots in all.
        sparseIntArray.put(R.id.scrollView, 3);
        sparseIntArray.put(R.id.main_cl, 4);
        sparseIntArray.put(R.id.hint2, 5);
        sparseIntArray.put(R.id.hint, 6);
        sparseIntArray.put(R.id.view0, 7);
        sparseIntArray.put(R.id.tick0, 8);
        sparseIntArray.put(R.id.view1, 9);
        sparseIntArray.put(R.id.tick1, 10);
        sparseIntArray.put(R.id.view2, 11);
        sparseIntArray.put(R.id.tick2, 12);
        sparseIntArray.put(R.id.view3, 13);
        sparseIntArray.put(R.id.tick3, 14);
    }

    public TickListBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 15, null, sViewsWithIds));
    }

    private TickListBinding(View view, Object[] objArr) {
        super(null, view, (AIButton) objArr[2], (AIButton) objArr[1]);
        this.yesButton.setTag(null);
        this.noButton.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The first argument is the id passed back to onItemClick: 2 for yes, 1 for no.
        this.mCallback5 = new ActionClickListener(2, 1, this);
        this.mCallback6 = new ActionClickListener(1, 1, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 comes only from invalidateAll, so the listeners are attached once per full rebind.
        // A later setOption sets bit 1 and leaves them in place.
        if ((j & 2) != 0) {
            this.yesButton.setOnClickListener(this.mCallback5);
            this.noButton.setOnClickListener(this.mCallback6);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void onItemClick(int i) {
        DialogCallback dialogCallback;
        // Both branches null-check mOption, so a press before setOption does nothing; any other id
        // is ignored.
        if (i != 1) {
            if (i == 2 && (dialogCallback = this.mOption) != null) {
                dialogCallback.onResult(0);
            }
        } else if (this.mOption != null) {
            this.mOption.onProgress(0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object baseViewModel) {
        // Id 2 is the id setOption passes to notifyPropertyChanged; any other id returns false.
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
        notifyPropertyChanged(2);
        requestRebind();
    }
}
