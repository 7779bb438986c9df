/*
 * Binding for a layout with a contact tag field, target and sender containers, a results list and
 * a chat input view. Every view arrives as a constructor argument and passes straight to
 * ChatInputBindingBase. The constructor neither walks the view tree nor calls invalidateAll, so
 * mDirtyFlags starts at 0. As a result, hasPendingBindings returns false until invalidateAll runs.
 */
package app.ui.binding2;

import ai.braw.aichat.view.MoreContactTextView;
import ai.braw.aichat.view.flowlayout.TagEditFlowLayout;
import ai.braw.libchatinput.ChatInputView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class BroadcastTargetBinding extends ChatInputBindingBase {

    /**
     * Pairs seventeen view ids with slots 1 to 17, leaving slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.target_container, 2);
        sViewsWithIds.put(R.id.tv_target_to_hint, 3);
        sViewsWithIds.put(R.id.fl_contact, 4);
        sViewsWithIds.put(R.id.tv_contact_name, 5);
        sViewsWithIds.put(R.id.iv_broadcast, 6);
        sViewsWithIds.put(R.id.divider_line_1, 7);
        sViewsWithIds.put(R.id.from_container, 8);
        sViewsWithIds.put(R.id.tv_from_hint, 9);
        sViewsWithIds.put(R.id.tv_from_caller, 10);
        sViewsWithIds.put(R.id.iv_right_arrow, 11);
        sViewsWithIds.put(R.id.tv_from_caller_name, 12);
        sViewsWithIds.put(R.id.divider_line_2, 13);
        sViewsWithIds.put(R.id.search_result_container, 14);
        sViewsWithIds.put(R.id.search_result_list, 15);
        sViewsWithIds.put(R.id.broadcast_tip, 16);
        sViewsWithIds.put(R.id.input_layout, 17);
    }

    /**
     * The caller must supply every view already found and typed. The order passes unchanged to the
     * base constructor.
     */
    public BroadcastTargetBinding(Object bindingComponent, View root, TagEditFlowLayout contactLayout,
            ConstraintLayout firstContainer, ChatInputView inputView, ImageView broadcastImage,
            ConstraintLayout secondContainer, ConstraintLayout thirdContainer, RecyclerView resultList,
            MoreContactTextView contactNameText, TextView firstText, TextView secondText) {
        super(bindingComponent, root, contactLayout, firstContainer, inputView, broadcastImage, secondContainer,
                thirdContainer, resultList, contactNameText, firstText, secondText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets a single bit; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Reports every id as set and stores none of them.
            return variableSet;
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock that invalidateAll and hasPendingBindings use,
            // so a concurrent check sees the value either before or after the clear.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
