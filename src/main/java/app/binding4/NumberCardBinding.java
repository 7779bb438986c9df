/*
 * Binds a nine-slot card layout with a button, a text layout and two ConstraintLayout sections,
 * each with an icon and a title. It declares no variables and keeps none of its views. mapBindings
 * fills the array from viewIds, and the constructor type-checks each slot into locals, tags the
 * root and marks the binding dirty. executeBindings then clears the mark without changing any
 * view.
 */
package app.binding4;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

import app.databinding2.PlainBaseBinding;

public final class NumberCardBinding extends PlainBaseBinding {

    public long dirtyFlags = -1L;

    // Maps layout view ids to their index in the bound views array.
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.button, 1);
        viewIds.put(R.id.text, 2);
        viewIds.put(R.id.aicall, 3);
        viewIds.put(R.id.icon1, 4);
        viewIds.put(R.id.title1, 5);
        viewIds.put(R.id.number, 6);
        viewIds.put(R.id.icon2, 7);
        viewIds.put(R.id.title2, 8);
    }

    public NumberCardBinding(View root) {

        // Count 9 covers the root at index 0 and button through title2 at 1 to 8.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewIds));

    }


    private NumberCardBinding(View root, Object[] views) {

        super(null, 0, root);
        
        // Slots follow viewIds: aicall (3) comes before icon1 (4) and title1 (5), and number (6)
        // before icon2 (7) and title2 (8); a class mismatch at any id throws ClassCastException.
        ConstraintLayout aiCall = (ConstraintLayout) views[3];
        AIButton button = (AIButton) views[1];
        ImageView icon1 = (ImageView) views[4];
        ImageView icon2 = (ImageView) views[7];
        ConstraintLayout number = (ConstraintLayout) views[6];
        LinearLayout text = (LinearLayout) views[2];
        TextView title1 = (TextView) views[5];
        TextView title2 = (TextView) views[8];
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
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
    public final boolean hasPendingBindings() {
        synchronized (this) {

            {
                if (dirtyFlags == 0L) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets 1 whatever the earlier value was, so several calls before a rebind leave one
            // mark that executeBindings clears in a single pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object model) {
        boolean handled;
        handled = true;
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
