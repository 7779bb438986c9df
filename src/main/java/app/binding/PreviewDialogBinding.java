package app.binding;

import ai.braw.common.base.vm.BaseViewModel;
import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.aiphone.secondphonenumber.R;

public final class PreviewDialogBinding extends PagerDialogBaseBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so slots 1 to 7
     * here must match the casts in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.close, 1);
        sparseintarray.put(R.id.title, 2);
        sparseintarray.put(R.id.scrollView2, 3);
        sparseintarray.put(R.id.titleHint, 4);
        sparseintarray.put(R.id.viewPager, 5);
        sparseintarray.put(R.id.indicator, 6);
        sparseintarray.put(R.id.confirm, 7);
    }

    public long dirtyFlags;

    public PreviewDialogBinding(View view) {
        // The 8 covers the root at slot 0 plus the seven ids registered above.
        this(view, ViewDataBinding.c1(view, 8, null, sViewsWithIds));
    }

    private PreviewDialogBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1], (AIButton) bindings[7], (TextView) bindings[6],
                (TextView) bindings[4], (ViewPager2) bindings[5]);
        // Starts with all bits set so any check before the first update reports pending work; a1
        // then narrows it to 1.
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        a1();
    }

    @Override
    public final void a1() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        f1();
    }

    @Override
    public final boolean Y0() {
        synchronized (this) {
            // Any set bit counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean j1(int i, BaseViewModel baseviewmodel) {
        return true;
    }

    @Override
    public final boolean d1(int i, int j, Object obj) {
        return false;
    }

    @Override
    public final void V0() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
