/*
 * Binds a reply layout's button to a DialogCallback. The constructor maps the root, takes slot 1
 * as the button and stores the binding on the root. It then creates one click listener before
 * invalidateAll(), whose 0x2 pass attaches it. setVariable stores the view model and sets 0x1,
 * which schedules a pass that attaches nothing. onItemClick ignores its source id and calls
 * onResult(0) on whatever view model is set at that moment.
 */
package app.binding2;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.click.ClickCallbackListener;
import app.click.ActionClickListener;
import app.dialog.DialogCallback;

import com.aiphone.secondphonenumber.R;

public final class ReplyBinding extends ButtonBaseBinding implements ClickCallbackListener {
    /**
     * Ids fill slots 2 to 13, and slot 1, the button, is found through its binding tag. The 14
     * passed to mapBindings covers slots 0 to 13.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.sub_title, 3);
        sViewsWithIds.put(R.id.send_reply, 4);
        sViewsWithIds.put(R.id.cl_reply, 5);
        sViewsWithIds.put(R.id.send_reply_title, 6);
        sViewsWithIds.put(R.id.send_reply_subtitle, 7);
        sViewsWithIds.put(R.id.reply_img, 8);
        sViewsWithIds.put(R.id.transmit, 9);
        sViewsWithIds.put(R.id.cl_transmit, 10);
        sViewsWithIds.put(R.id.transmit_title, 11);
        sViewsWithIds.put(R.id.transmit_subtitle, 12);
        sViewsWithIds.put(R.id.transmit_img, 13);
    }
    /**
     * -1 marks everything dirty, but the constructor's invalidateAll() call replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final ActionClickListener clickListener;

    public ReplyBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 14, null, sViewsWithIds));
    }

    // Views are mapped once before the super constructor runs
    private ReplyBinding(@NonNull View root, @NonNull Object[] bindings) {
        super(null, root, (AIButton) bindings[1]);
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Needs this, so it is created after super(). It must exist before invalidateAll() so the 0x2 pass
        // can attach it.
        clickListener = new ActionClickListener(1, 1, this);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted. A value that is not a DialogCallback throws a ClassCastException;
        // null is stored and makes later clicks do nothing.
        if (2 == variableId) {
            this.mViewModel = (DialogCallback) (Object) variable;
            synchronized(this) {
                // When flags 0x1 reach executeBindings, 0x1 & 0x2 = 0, so the pass only clears
                // them. The new view model is still used, because onItemClick reads the field when
                // it runs.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only invalidateAll() sets 0x2, so the listener is attached on full rebinds only. View-model changes
        // alone skip this.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1, which changes nothing, since that bit triggers
                // no view work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onItemClick(int sourceId) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // Read once so the null check and the call use the same reference. sourceId is never
        // examined, so every source leads to onResult(0).
        DialogCallback viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onResult(0);
        }
    }
}
