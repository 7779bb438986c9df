/*
 * Binds the share and follow screen, which has no binding expressions. mapBindings fills a
 * thirteen-slot array from viewIds. The base class receives five option bars, one LinearLayout and
 * three plain Views from their slots, and the root is tagged with this object. invalidateAll sets
 * the single dirty flag and schedules a rebind; executeBindings only clears it.
 */
package app.ui.binding2;

import ai.braw.common.widget.AINormalOptionBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.aiphone.secondphonenumber.R;

public final class ShareFollowBinding extends OptionBarBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 3 (topView, titleBar, ll1) are mapped, but no field keeps them.
        viewIds.put(R.id.topView, 1);
        viewIds.put(R.id.titleBar, 2);
        viewIds.put(R.id.ll1, 3);
        viewIds.put(R.id.shareAIPhone, 4);
        viewIds.put(R.id.view_share_ai_phone, 5);
        viewIds.put(R.id.myInvitation, 6);
        viewIds.put(R.id.ll2, 7);
        viewIds.put(R.id.followOnX, 8);
        viewIds.put(R.id.view_follow_on_x, 9);
        viewIds.put(R.id.followInFacebook, 10);
        viewIds.put(R.id.view_follow_in_facebook, 11);
        viewIds.put(R.id.followUsOnRedBook, 12);
    }

    public ShareFollowBinding(View root) {
        // Thirteen slots: the root at 0 plus the twelve mapped ids.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 13, null, viewIds));
    }

    // bindings holds the mapped views of the layout; index 0 is the root
    private ShareFollowBinding(View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: option bars 10, 8 and 12,
        // the LinearLayout at 7, option bars 6 and 4, then Views 11, 9 and 5. Changing viewIds
        // means updating these indices.
        super(null, root, (AINormalOptionBar) bindings[10], (AINormalOptionBar) bindings[8],
                (AINormalOptionBar) bindings[12], (LinearLayout) bindings[7], (AINormalOptionBar) bindings[6],
                (AINormalOptionBar) bindings[4], (View) bindings[11], (View) bindings[9], (View) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object viewModel) {
        return true;
    }
}
