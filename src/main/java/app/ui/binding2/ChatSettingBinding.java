/*
 * Binds the chat settings screen. The constructor finds the mapped views under the given root in a
 * single tree pass, casts them into the base class's parameter order, tags the root with this
 * binding and marks itself dirty. setVariable() accepts only the view model id, and
 * executeBindings() has no expressions to evaluate, so a rebind just clears dirtyFlags.
 * invalidateAll(), hasPendingBindings() and executeBindings() share that flag under the instance
 * lock.
 */
package app.ui.binding2;

import ai.braw.aichat.ui.chatsetting.ChatSettingViewModel;
import ai.braw.common.widget.AINormalOptionBar;
import ai.braw.common.widget.AISwitchOptionBar;
import ai.braw.common.widget.AITitleBar;
import ai.braw.common.widget.CircleImageView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class ChatSettingBinding extends UserProfileBaseBinding {

    /**
     * Overwritten with 0x2 by the constructor's invalidateAll() call, since field initializers run after
     * super(...) returns.
     */
    public long dirtyFlags = -1L;

    // Maps layout view ids to their slot in the bindings array.
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.title_bar, 1);
        viewIdIndexes.put(R.id.sv, 2);
        viewIdIndexes.put(R.id.ll_phone, 3);
        viewIdIndexes.put(R.id.iv_avatar, 4);
        viewIdIndexes.put(R.id.tv_phone, 5);
        viewIdIndexes.put(R.id.ivPhoneRightArrow, 6);
        viewIdIndexes.put(R.id.tv_send_via, 7);
        viewIdIndexes.put(R.id.tv_sms_rate_text, 8);
        viewIdIndexes.put(R.id.tv_sms_rate_value, 9);
        viewIdIndexes.put(R.id.view_divider_mms, 10);
        viewIdIndexes.put(R.id.tv_mms_rate_text, 11);
        viewIdIndexes.put(R.id.tv_mms_rate_value, 12);
        viewIdIndexes.put(R.id.group_rate, 13);
        viewIdIndexes.put(R.id.item_search_messages, 14);
        viewIdIndexes.put(R.id.item_sticky_on_top, 15);
        viewIdIndexes.put(R.id.item_clear_chat_history, 16);
        viewIdIndexes.put(R.id.blockLl, 17);
        viewIdIndexes.put(R.id.blockLogoIv, 18);
        viewIdIndexes.put(R.id.blockTxtTV, 19);
    }


    public ChatSettingBinding(View touchView) {
        // 20 slots: slot 0 for the root and slots 1 to 19 for the ids in viewIdIndexes; the two
        // nulls mean there is no binding component and no included layouts.
        this(touchView, ViewDataBinding.mapBindings(null, touchView, 20, null, viewIdIndexes));
    }

    // Receives the child views resolved in a single pass over the layout.
    private ChatSettingBinding(View touchView, Object[] bindings) {
        // Each cast assumes the view with that id has that type, and a mismatch throws
        // ClassCastException. An id not found in the tree leaves its slot null, so the matching
        // field is null.
        super(null, touchView, ((LinearLayout) bindings[17]), ((ImageView) bindings[18]), ((TextView) bindings[19]), ((Group) bindings[13]), ((AINormalOptionBar) bindings[16]), ((AINormalOptionBar) bindings[14]), ((AISwitchOptionBar) bindings[15]), ((CircleImageView) bindings[4]), ((ImageView) bindings[6]), ((LinearLayout) bindings[3]), ((AITitleBar) bindings[1]), ((TextView) bindings[11]), ((TextView) bindings[12]), ((TextView) bindings[5]), ((TextView) bindings[7]), ((TextView) bindings[8]), ((TextView) bindings[9]), ((View) bindings[10]));
        ((LinearLayout) bindings[0]).setTag(null);
        // DataBindingUtil.getBinding(root) reads this tag, so later lookups on the root return
        // this instance.
        touchView.setTag(R.id.dataBinding, this);
        // Runs last, so the 0x2 it sets replaces the field initializer's -1 and a first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings() true.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags !=  0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 23 is handled. Its value is cast to ChatSettingViewModel, so a value of another
        // type throws ClassCastException, and the value is not kept. Every other id returns false.
        if (23 == variableId) {
                ChatSettingViewModel viewModel = (ChatSettingViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base tracks no local fields, so every id reports no change.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing is the whole rebind; after it, hasPendingBindings() returns false until the
            // next invalidateAll().
            dirtyFlags = 0;
        }
    }
}
