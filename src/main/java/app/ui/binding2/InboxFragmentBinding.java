/*
 * Binds an inbox screen whose title area is an included filter-tags layout, reached through
 * titleBar. The public constructor takes views that are already built and only forwards them to
 * ChatBaseBinding2. It does not map views, set tags or call invalidateAll, so mDirtyFlags starts
 * at 0. The binding's own state is one flag word, and pending work, rebinds and the lifecycle
 * owner are all forwarded to titleBar.
 */
package app.ui.binding2;

import ai.braw.aichat.ui.InBoxViewModel;

import android.util.SparseIntArray;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;



import com.aiphone.secondphonenumber.R;

public final class InboxFragmentBinding extends ChatBaseBinding2 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Records that the root (slot 0) includes item_inbox_filter at slot 1 and that slots 2 to
        // 7 map by id. The size 8 counts the root, the include and those six views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"item_inbox_filter"}, new int[]{1}, new int[]{R.layout.item_inbox_filter});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_selected_number, 2);
        sViewsWithIds.put(R.id.tv_selected_number, 3);
        sViewsWithIds.put(R.id.iv_gpt, 4);
        sViewsWithIds.put(R.id.iv_contacts, 5);
        sViewsWithIds.put(R.id.rv_conversation, 6);
        sViewsWithIds.put(R.id.iv_create_chat, 7);
    }

    public InboxFragmentBinding(Object bindingComponent, View root,
                                ConstraintLayout clSelectedNumber, FilterTagsBinding clTitle, ImageView ivContacts, ImageView ivCreateChat, ImageView ivGpt, ConstraintLayout rootLayout, RecyclerView rvConversation, TextView tvSelectedNumber) {
        super(bindingComponent, root, clSelectedNumber, clTitle, ivContacts, ivCreateChat, ivGpt, rootLayout, rvConversation, tvSelectedNumber);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.titleBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // With own flags at 0 the answer comes from the title bar, so an instance that was never
        // invalidated reports only what the title bar reports.
        return titleBar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 4 lies outside bit 1, which title bar changes set.
            this.mDirtyFlags = 4L;
        }

        this.titleBar.invalidateAll();
        requestRebind();
    }

    private boolean onChangeTitleBar(final FilterTagsBinding TitleBar, final int fieldId) {
        // Field id 0 from the title bar ORs in bit 1 and returns true; for example, flags 0 become
        // 1. Other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            // only type-checked, the view model is not kept
            InBoxViewModel viewModel = (InBoxViewModel) variable;
        } else {
            variableSet = false;
        }

        return variableSet;
    }
    /**
     * localFieldId 0 must carry a FilterTagsBinding; any other id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((FilterTagsBinding) object, fieldId);
        }
        return false;
    }
}
