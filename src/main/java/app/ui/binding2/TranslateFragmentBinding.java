/*
 * Binds a translation screen: a RelativeLayout root with 15 views found by id, plus a LinearLayout
 * holding two copies of one included layout. The private constructor passes nine of the mapped
 * views and both includes to InputBaseBinding and registers the includes as contained.
 * invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner each handle this
 * binding first, then the from include, then the to include. Changes from the two includes set
 * bits 1 and 2.
 */
package app.ui.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;



import com.aiphone.secondphonenumber.R;

public final class TranslateFragmentBinding extends InputBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The LinearLayout in slot 1 includes the same layout twice, at slots 2 and 3. The size 19
        // covers the root, that container, both includes and the 15 id-mapped views in slots 4 to
        // 18.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        includedLayouts.setIncludes(1, new String[]{"include_item_txt_trans_fun_view", "include_item_txt_trans_fun_view"}, new int[]{2, 3}, new int[]{R.layout.include_item_txt_trans_fun_view, R.layout.include_item_txt_trans_fun_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.clTopChangeLangView, 6);
        sViewsWithIds.put(R.id.ivTopSwitch, 7);
        sViewsWithIds.put(R.id.tvTopLangFrom, 8);
        sViewsWithIds.put(R.id.pbDetectLoading, 9);
        sViewsWithIds.put(R.id.tvTopLangTo, 10);
        sViewsWithIds.put(R.id.svInputView, 11);
        sViewsWithIds.put(R.id.edInputText, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.svTransView, 14);
        sViewsWithIds.put(R.id.edTranslateText, 15);
        sViewsWithIds.put(R.id.viewLoading, 16);
        sViewsWithIds.put(R.id.flNewTrans, 17);
        sViewsWithIds.put(R.id.tvNewTrans, 18);
    }

    public TranslateFragmentBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 19, includedLayouts, sViewsWithIds));
    }

    private TranslateFragmentBinding(View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: slots 12, 15, 17, 2, 3, 5,
        // 0, 8, 10. Slots 2 and 3 share a type, so swapping them compiles but exchanges the from
        // and to includes.
        super(null, root, (EditText) bindings[12], (EditText) bindings[15], (FrameLayout) bindings[17], (SpeakBaseBinding) bindings[2], (SpeakBaseBinding) bindings[3], (ImageView) bindings[5], (RelativeLayout) bindings[0], (TextView) bindings[8], (TextView) bindings[10]);
        // views without a field in the base binding, only type-checked
        ConstraintLayout clTitle = (ConstraintLayout) bindings[4];
        ConstraintLayout clTopChangeLangView = (ConstraintLayout) bindings[6];
        AppCompatImageView ivTopSwitch = (AppCompatImageView) bindings[7];
        View line = (View) bindings[13];
        ProgressBar pbDetectLoading = (ProgressBar) bindings[9];
        ScrollView svInputView = (ScrollView) bindings[11];
        ScrollView svTransView = (ScrollView) bindings[14];
        TextView tvNewTrans = (TextView) bindings[18];
        View viewLoading = (View) bindings[16];
        // All bits are set until invalidateAll below replaces them with 4.
        this.mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        // Links each include to this binding, so a rebind the include requests is passed up here.
        if (this.itemTransFrom != null) {
            setContainedBinding(this.itemTransFrom);
        }
        if (this.itemTransTo != null) {
            setContainedBinding(this.itemTransTo);
        }
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        (linearLayout).setTag(null);
        (this.relativeLayout).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(itemTransFrom);
        executeBindingsOn(itemTransTo);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Checks own flags, then the from include, then the to include, and stops at the first
        // with work. For example, own flags 0 and a clean from include leave the answer to the to
        // include.
        if (itemTransFrom.hasPendingBindings()) {
            return true;
        } else {
            return itemTransTo.hasPendingBindings();
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 4 lies outside bits 1 and 2, which the two includes' changes set.
            this.mDirtyFlags = 4L;
        }

        itemTransFrom.invalidateAll();
        itemTransTo.invalidateAll();
        requestRebind();
    }

    private boolean onChangeIncludeTransFrom(final SpeakBaseBinding TransFromBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeIncludeTransTo(final SpeakBaseBinding TransToBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes share this binding's lifecycle owner for any LiveData in their layouts.
        this.itemTransFrom.setLifecycleOwner(lifecycleOwner);
        this.itemTransTo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }
    /**
     * Local field 0 is the from include (bit 1) and 1 is the to include (bit 2). For example,
     * field id 0 from both turns flags 0 into 3. Other local or field ids return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTransFrom((SpeakBaseBinding) object, fieldId);
            case 1:
                return onChangeIncludeTransTo((SpeakBaseBinding) object, fieldId);
        }
        return false;
    }
}
