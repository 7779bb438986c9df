/*
 * Finds a layout's views through a static id table: a title, six ImageView and TextView pairs, and
 * an AIButton. Only the button is kept, and it is passed to AbstractButtonBinding; the other views
 * are cast to locals during construction. No expressions are bound, so the dirty flag only marks
 * that a first pass is pending until executeBindings clears it.
 */
package app.databinding2;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class TickListItemBinding extends AbstractButtonBinding {
    public long mDirtyFlags;
    /**
     * Ids map to slots 1 to 18. view0 to view5 take the even slots 6 to 16, and tick0 to tick5
     * take the odd slots 7 to 17.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.imageView, 1);
        sViewIds.put(R.id.textView, 2);
        sViewIds.put(R.id.textView2, 3);
        sViewIds.put(R.id.tick_layout, 4);
        sViewIds.put(R.id.title, 5);
        sViewIds.put(R.id.view0, 6);
        sViewIds.put(R.id.tick0, 7);
        sViewIds.put(R.id.view1, 8);
        sViewIds.put(R.id.tick1, 9);
        sViewIds.put(R.id.view2, 10);
        sViewIds.put(R.id.tick2, 11);
        sViewIds.put(R.id.view3, 12);
        sViewIds.put(R.id.tick3, 13);
        sViewIds.put(R.id.view4, 14);
        sViewIds.put(R.id.tick4, 15);
        sViewIds.put(R.id.view5, 16);
        sViewIds.put(R.id.tick5, 17);
        sViewIds.put(R.id.AIButton, 18);
    }

    public TickListItemBinding(View root) {
        // 19 slots cover the root at 0 plus the 18 ids.
        this(root, ViewDataBinding.mapBindings(null, root, 19, null, sViewIds));
    }

    private TickListItemBinding(View root, Object[] bindings) {
        // The button sits at slot 18, the last id in the table.
        super(null, root, (AIButton) bindings[18]);
        this.mDirtyFlags = -1;
        // Each cast throws ClassCastException during construction if the layout puts a different
        // view type at that slot. A changed view type in the layout therefore needs a matching
        // cast here.
        ImageView imageView = (ImageView) bindings[1];
        TextView textView = (TextView) bindings[2];
        TextView textView2 = (TextView) bindings[3];
        TextView textView3 = (TextView) bindings[7];
        TextView textView4 = (TextView) bindings[9];
        TextView textView5 = (TextView) bindings[11];
        TextView textView6 = (TextView) bindings[13];
        TextView textView7 = (TextView) bindings[15];
        TextView textView8 = (TextView) bindings[17];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[4];
        TextView textView9 = (TextView) bindings[5];
        ImageView imageView2 = (ImageView) bindings[6];
        ImageView imageView3 = (ImageView) bindings[8];
        ImageView imageView4 = (ImageView) bindings[10];
        ImageView imageView5 = (ImageView) bindings[12];
        ImageView imageView6 = (ImageView) bindings[14];
        ImageView imageView7 = (ImageView) bindings[16];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[0];
        constraintLayout2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
        // Returns true for every variable id without storing the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
