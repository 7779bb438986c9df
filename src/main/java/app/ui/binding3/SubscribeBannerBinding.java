/*
 * Binds a subscribe layout that contains a Banner view. mapBindings fills ten slots from the root
 * using viewIds, and five of them, the banner, the common bottom view, two texts and the continue
 * button, are passed to SubscribeBottomBaseBinding. The title bar views in slots 5 to 8 are only
 * cast. Nothing is observed or bound, and dirtyFlags alone marks a pending rebind.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;
import com.youth.banner.Banner;

import widget.SubscribeCommonBottomView2;

public final class SubscribeBannerBinding extends SubscribeBottomBaseBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    public SubscribeBannerBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 10, null,
                viewIds));
    }

    private SubscribeBannerBinding(View root, Object[] objs) {
        // Superclass argument order is slot 1 banner, 4 subscribeCommonBottomView, 2 tvPriceDesc,
        // 9 tvSkip, 3 txtContinue. The Banner and SubscribeCommonBottomView2 casts fail if the
        // layout uses other classes for those ids.
        super(null, root, (Banner) objs[1], (SubscribeCommonBottomView2) objs[4], (TextView) objs[2],
                (TextView) objs[9], (AIButton) objs[3]);
        dirtyFlags = -1;
        ImageView imageView2 = (ImageView) objs[8];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objs[5];
        View view2 = (View) objs[6];
        TextView textView3 = (TextView) objs[7];
        ConstraintLayout constraintLayout = (ConstraintLayout) objs[0];
        // Slot 0 is the root ConstraintLayout.
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object var) {
        // Returns true for every id without keeping the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations before the next pass lead to one executeBindings call.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        // Slot 0 stays for the root ConstraintLayout, and slots 1 to 9 make the mapBindings size
        // 10.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.banner, 1);
        viewIds.put(R.id.tvPriceDesc, 2);
        viewIds.put(R.id.txtContinue, 3);
        viewIds.put(R.id.subscribeCommonBottomView, 4);
        viewIds.put(R.id.titleBarRoot, 5);
        viewIds.put(R.id.topView, 6);
        viewIds.put(R.id.tvTitle, 7);
        viewIds.put(R.id.imgTitleIcon, 8);
        viewIds.put(R.id.tvSkip, 9);
    }
}
