package app.binding4;

import ai.braw.common.base.vm.BaseViewModel;
import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;

import com.aiphone.secondphonenumber.R;

import app.databinding2.PlainBaseBinding;

public final class NumberCardBinding extends PlainBaseBinding {

    public long dirtyFlags = -1L;

    // Maps layout view ids to their index in the bound views array.
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Indices 1 to 8. Index 0 is the root ConstraintLayout.
        viewIds.put(R.ViewIds.button, 1);
        viewIds.put(R.ViewIds.text, 2);
        viewIds.put(R.ViewIds.aicall, 3);
        viewIds.put(R.ViewIds.icon1, 4);
        viewIds.put(R.ViewIds.title1, 5);
        viewIds.put(R.ViewIds.number, 6);
        viewIds.put(R.ViewIds.icon2, 7);
        viewIds.put(R.ViewIds.title2, 8);
    }

    public NumberCardBinding(View root) {
        // Count 9 is the root plus eight mapped views, and views[8] is the highest index read.
        Object[] views = k_2.c1(root, 9, null, viewIds);
        ConstraintLayout aiCall = (ConstraintLayout) views[3];
        AIButton button = (AIButton) views[1];
        ImageView icon1 = (ImageView) views[4];
        ImageView icon2 = (ImageView) views[7];
        ConstraintLayout number = (ConstraintLayout) views[6];
        LinearLayout text = (LinearLayout) views[2];
        TextView title1 = (TextView) views[5];
        TextView title2 = (TextView) views[8];
        // Only the root reaches the base. The casts above run first and throw ClassCastException
        // if a layout view type changes.
        super(null, 0, root);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        // Runs after the root tag is set, leaving the flags at 1.
        a1();
    }

    /**
     * Reads and clears the flags under the lock and returns early when they are 0.
     */
    @Override
    public final void V0() {
        long flags;
        synchronized (this) {

            {
                flags = this.dirtyFlags;

                if (flags == 0L) {
                    return;
                }
                this.dirtyFlags = 0L;
            }
        }
    }

    @Override
    public final boolean Y0() {
        synchronized (this) {

            {
                if (dirtyFlags == 0L) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Sets the flag under the lock, then calls f1 outside it.
     */
    @Override
    public final void a1() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        f1();
    }

    /**
     * Accepts every variable id.
     */
    @Override
    public final boolean j1(int variableId, BaseViewModel model) {
        boolean handled;
        handled = true;
        return handled;
    }

    @Override
    public final boolean d1(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
