/*
 * Completes the chat-row binding for a conversation item and reuses the views held by
 * ChatItemBindingBase. Its binding cycle keeps only a dirty-flag word: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without changing any view.
 */
package app.ui.binding2;

import ai.braw.aichat.ui.inbox.view.UnReadBadgeView;
import ai.braw.common.widget.CircleWithBadgeImageView;
import ai.braw.libmessagelist.commons.models.ChatConversation;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class ConversationItemBinding extends ChatItemBindingBase  {

    /**
     * Maps each view id in the row layout to its slot index, 1 through 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.typeName, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_last_msg, 5);
        sViewsWithIds.put(R.id.view_badge, 6);
    }
    /**
     * Starts at 0 because the constructor does not call invalidateAll, so a new instance reports
     * no pending bindings.
     */
    public long mDirtyFlags;

    public ConversationItemBinding(Object bindingComponent, View root
            	, ConstraintLayout rootLayout
	            	, CircleWithBadgeImageView avatarView
	            	, TextView titleView, TextView dateView
            	, TextView lastMessageView
            	, UnReadBadgeView unreadBadge) {
        super(bindingComponent, root
        		,rootLayout, avatarView, titleView, dateView, lastMessageView, unreadBadge );
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flags and writes no view, so a rebind leaves the row exactly as the
            // caller last set it.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted, and its value is cast to ChatConversation, which throws
        // ClassCastException for any other type. Any other id returns false.
        if (11 == variableId) {
            ChatConversation model = (ChatConversation) (Object) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
