/*
 * Binds the gift retain dialog layout by finding its seven views with ids under the root and
 * handing them, cast to their widget types, to the base class. Construction maps the views, tags
 * the root with this binding, then calls invalidateAll. No data is written to the views, so the
 * binding only tracks a pending flag.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import com.aiphone.secondphonenumber.R;

/**
 * Binding of subscribe_with_gift_retain_dialog.
 */
public final class SubscribeWithGiftRetainDialogBindingImpl extends SubscribeWithGiftRetainDialogBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.firstOption, 4);
        sViewsWithIds.put(R.id.secondOption, 5);
        sViewsWithIds.put(R.id.thirdOption, 6);
        sViewsWithIds.put(R.id.subscribeButton, 7);
    }

    public long mDirtyFlags = -1L;

    public SubscribeWithGiftRetainDialogBindingImpl(View root) {
        // The size 8 covers slots 0 to 7. Slots 1 to 7 come from sViewsWithIds, and slot 0 is not
        // read here. An id that is not found under root leaves its slot null, and the cast passes
        // that null to the base.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private SubscribeWithGiftRetainDialogBindingImpl(View root, Object[] bindings) {
        super(null, root, (Banner) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[6], (AIButton) bindings[7]);
        // Clears the root's plain tag, then stores this binding under the R.id.dataBinding key, so
        // the binding can be found again from its root view.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every view field is set, and turns the initial -1 flags into 1 before
        // requesting a rebind.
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
            return mDirtyFlags != 0L;
        }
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
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
