package app.ui.binding2;

import ai.braw.aichat.ui.InBoxViewModel;
import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.x_2;
import androidx.recyclerview.widget.RecyclerView;

import app.di.f_2;

import com.aiphone.secondphonenumber.R;

public final class InboxFragmentBinding extends ChatBaseBinding2 {

    public static final f_2 includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Slot 1, under slot 0, is paired with item_inbox_filter. The 8 covers slots 0 to 7, the
        // highest being iv_create_chat at 7.
        includedLayouts = new f_2(8);
        includedLayouts.H(
            0, new int[]{1}, new int[]{R.layout.item_inbox_filter}, new String[]{"item_inbox_filter"});
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot index for that view id.
        sViewsWithIds.put(R.ViewIds.cl_selected_number, 2);
        sViewsWithIds.put(R.ViewIds.tv_selected_number, 3);
        sViewsWithIds.put(R.ViewIds.iv_gpt, 4);
        sViewsWithIds.put(R.ViewIds.iv_contacts, 5);
        sViewsWithIds.put(R.ViewIds.rv_conversation, 6);
        sViewsWithIds.put(R.ViewIds.iv_create_chat, 7);
    }

    public InboxFragmentBinding(Object bindingComponent, View root,
                                ConstraintLayout clSelectedNumber, FilterBinding clTitle, ImageView ivContacts, ImageView ivCreateChat, ImageView ivGpt, ConstraintLayout rootLayout, RecyclerView rvConversation, TextView tvSelectedNumber) {
        super(bindingComponent, root, clSelectedNumber, clTitle, ivContacts, ivCreateChat, ivGpt, rootLayout, rvConversation, tvSelectedNumber);
    }

    /**
     * Own flags are cleared under the lock, and titleBar.W0 runs after the lock is released.
     */
    @Override
    public final void V0() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        this.titleBar.W0();
    }

    /**
     * Any own flag gives true first. Only when all are clear does the answer come from
     * titleBar.Y0.
     */
    @Override
    public final boolean Y0() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return titleBar.Y0();
    }

    /**
     * Sets bit 4 alone, dropping any pending bit 1, then calls a1 on titleBar before f1.
     */
    @Override
    public final void a1() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.titleBar.a1();
        f1();
    }

    /**
     * Only fieldId 0 sets bit 1 and reports a change. Any other fieldId leaves the flags as they
     * are.
     */
    private boolean onChangeTitleBar(final FilterBinding TitleBar, final int fieldId) {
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
    public final void i1(final x_2 lifecycleOwner) {
        super.i1(lifecycleOwner);
        this.titleBar.i1(lifecycleOwner);
    }

    /**
     * Returns true only for variableId 23. A variable of another type there throws
     * ClassCastException.
     */
    @Override
    public final boolean j1(final int variableId, final BaseViewModel variable) {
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
     * localFieldId 0 must carry a FilterBinding; any other id returns false.
     */
    @Override
    public final boolean d1(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((FilterBinding) object, fieldId);
        }
        return false;
    }
}
