/*
 * Binds the subscription dialog layout, whose root is a RelativeLayout. The constructor finds the
 * views listed in sViewsWithIds and hands the banner, subscribe button, close image and four text
 * views to BannerBinding, then attaches itself to the root. No variables are bound. mDirtyFlags
 * only records whether a rebind is pending.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;
import com.youth.banner.Banner;

public final class SubscribeDialogBinding extends BannerBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    // Index of each bound view id in the bindings array.
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blurview, 1);
        sViewsWithIds.put(R.id.imgClose, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.tvPriceDesc, 4);
        sViewsWithIds.put(R.id.btnDialogSubscribe, 5);
        sViewsWithIds.put(R.id.tvTerms, 6);
        sViewsWithIds.put(R.id.tvPrivacy, 7);
        sViewsWithIds.put(R.id.tvRestore, 8);
    }

    public SubscribeDialogBinding(View root) {
        // Nine slots: index 0 is the root and 1 to 8 come from sViewsWithIds. The count must
        // exceed the highest index, because each found view is stored at its own index.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private SubscribeDialogBinding(View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: the banner at slot 3
        // comes first, the button at slot 5 second. A cast throws ClassCastException if the layout
        // uses another view type at that id.
        super(null, root, (Banner)bindings[3], (AIButton)bindings[5], (ImageView)bindings[2], (TextView)bindings[4], (TextView)bindings[7], (TextView)bindings[8], (TextView)bindings[6]);
        // Nonzero marks a rebind as pending. invalidateAll() then sets it to 1.
        this.mDirtyFlags = -1;
        ((RelativeLayout)bindings[0]).setTag(null);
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
        // Written under the lock; requestRebind() is called after the lock is released.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object object) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
