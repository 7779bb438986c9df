/*
 * Binds the full subscription screen layout, whose root is a ConstraintLayout. The constructor
 * maps 33 ids to slots 1 to 33, hands nineteen of the found views to SubscribeScreenBaseBinding
 * and attaches itself to the root. No variables or observables are bound. mDirtyFlags only records
 * whether a rebind is pending: invalidateAll() sets it to 1, and executeBindings() clears it.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class SubscribeScreenBinding extends SubscribeScreenBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    // Index of each bound view id in the bindings array.
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.bg_img, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tick_layout, 4);
        sViewsWithIds.put(R.id.view0, 5);
        sViewsWithIds.put(R.id.tick0, 6);
        sViewsWithIds.put(R.id.view1, 7);
        sViewsWithIds.put(R.id.tick1, 8);
        sViewsWithIds.put(R.id.view2, 9);
        sViewsWithIds.put(R.id.tick2, 10);
        sViewsWithIds.put(R.id.view3, 11);
        sViewsWithIds.put(R.id.tick3, 12);
        sViewsWithIds.put(R.id.no_net, 13);
        sViewsWithIds.put(R.id.no_net_img, 14);
        sViewsWithIds.put(R.id.title_no_net, 15);
        sViewsWithIds.put(R.id.subtitle_no_net, 16);
        sViewsWithIds.put(R.id.txt_retry, 17);
        sViewsWithIds.put(R.id.has_net, 18);
        sViewsWithIds.put(R.id.product_recyclerview, 19);
        sViewsWithIds.put(R.id.tf, 20);
        sViewsWithIds.put(R.id.title_txt, 21);
        sViewsWithIds.put(R.id.subtitle_txt, 22);
        sViewsWithIds.put(R.id.ivSwitch, 23);
        sViewsWithIds.put(R.id.ftDesc, 24);
        sViewsWithIds.put(R.id.txt_continue, 25);
        sViewsWithIds.put(R.id.auto_nenews_txt, 26);
        sViewsWithIds.put(R.id.cl_txt, 27);
        sViewsWithIds.put(R.id.txt_terms, 28);
        sViewsWithIds.put(R.id.txt_privacy, 29);
        sViewsWithIds.put(R.id.txt_restore, 30);
        sViewsWithIds.put(R.id.notes_txt, 31);
        sViewsWithIds.put(R.id.topActionBar, 32);
        sViewsWithIds.put(R.id.tvLater, 33);
    }

    public SubscribeScreenBinding(View root) {
        // 34 slots: index 0 for the root and 1 to 33 from sViewsWithIds. An id added with a higher
        // index needs this count raised too, because each found view is stored at its index.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 34, null, sViewsWithIds));
    }

    private SubscribeScreenBinding(View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. bindings[26], the
        // auto_nenews_txt view, comes first as autoNewsText, then bindings[2] (bg_img) as bgImage.
        // Slot 3 (title) goes to titleText and slot 21 (title_txt) to titleTxt. Each cast throws
        // ClassCastException if the layout has another view type at that id.
        super(null, root, (TextView)bindings[26], (ImageView)bindings[2], (ConstraintLayout)bindings[18], (MaterialSwitch)bindings[23], (ConstraintLayout)bindings[13], (TextView)bindings[31], (RecyclerView)bindings[19], (NestedScrollView)bindings[1], (ConstraintLayout)bindings[20], (ConstraintLayout)bindings[4], (TextView)bindings[3], (TextView)bindings[21], (ConstraintLayout)bindings[32], (TextView)bindings[33], (AIButton)bindings[25], (TextView)bindings[29], (TextView)bindings[30], (TextView)bindings[17], (TextView)bindings[28]);
        // Nonzero marks a rebind as pending. invalidateAll() below replaces it with 1.
        this.mDirtyFlags = -1;
        ((ConstraintLayout)bindings[0]).setTag(null);
        // The binding is attached to the root before invalidateAll(), so the root already resolves
        // to this binding when the rebind is requested.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Set under the lock; requestRebind() runs after the lock is released.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, and returning false means a field change never triggers a
        // rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object object) {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
