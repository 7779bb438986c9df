package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;

import com.aiphone.secondphonenumber.R;

/**
 * Binds no variables. The two button views go to the base class, and only the root's tag is
 * cleared.
 */
public final class ConfirmDialogBinding extends BaseTwoButtonBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.ViewIds.tv_title, 1);
        sparseIntArray.put(R.ViewIds.tv_content, 2);
        sparseIntArray.put(R.ViewIds.bottomLl, 3);
        sparseIntArray.put(R.ViewIds.tv_cancel, 4);
        sparseIntArray.put(R.ViewIds.tv_confirm, 5);
    }

    public ConfirmDialogBinding(View view) {
        // 6 is one past the highest slot, which is 5 for tv_confirm.
        this(view, k_2.c1(view, 6, null, sViewsWithIds));
    }

    private ConfirmDialogBinding(View view, Object[] objArr) {
        super(null, view, (TextView) objArr[4], (TextView) objArr[5]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        a1();
    }

    @Override
    public void V0() {
        // Nothing is bound, so a pass only clears the bit set by a1. After that, Y0 returns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
    public void a1() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        f1();
    }

    @Override
    public boolean d1(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public boolean j1(int i, ai.braw.common.base.vm.BaseViewModel baseViewModel) {
        // Reports every variable id as handled without storing the value.
        return true;
    }
}
