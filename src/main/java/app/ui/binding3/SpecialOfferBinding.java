/*
 * Binds the special offer layout. mapBindings fills seven slots from the root, a RelativeLayout at
 * slot 0, and four of them go to SpecialOfferBaseBinding as its button, close image, title hint
 * and description fields. The Lottie view and the plain view slots are only cast. dirtyFlags is
 * the only state; invalidateAll sets it and executeBindings clears it without writing to any view.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;
import com.airbnb.lottie.LottieAnimationView;

public final class SpecialOfferBinding extends SpecialOfferBaseBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    public SpecialOfferBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null,
                viewIds));
    }

    private SpecialOfferBinding(View root, Object[] objs) {
        // Slot 6 btn_next becomes nextButton, 1 close becomes closeImage, 3 titleHint becomes
        // titleHintText and 4 tv_desc becomes descText. Slot 5 btn_view is a different view and is
        // not passed.
        super(null, root, (AIButton) objs[6], (ImageView) objs[1], (TextView) objs[3],
                (TextView) objs[4]);
        dirtyFlags = -1;
        View view2 = (View) objs[5];
        // Cast as a LottieAnimationView; a different view type under special_offer_lottie throws
        // ClassCastException here.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) objs[2];
        RelativeLayout relativeLayout = (RelativeLayout) objs[0];
        relativeLayout.setTag(null);
        // Lets a lookup of the root's binding return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object var) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        // Six ids fill slots 1 to 6, so the array size is 7.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.close, 1);
        viewIds.put(R.id.special_offer_lottie, 2);
        viewIds.put(R.id.titleHint, 3);
        viewIds.put(R.id.tv_desc, 4);
        viewIds.put(R.id.btn_view, 5);
        viewIds.put(R.id.btn_next, 6);
    }
}
