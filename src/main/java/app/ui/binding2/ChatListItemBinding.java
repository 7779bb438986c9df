/*
 * Wraps views the caller has already found: a constraint layout, an avatar image and three text
 * views. The constructor passes them straight to AvatarBaseBinding without walking a view tree.
 * The only changing state is mDirtyFlags, read and written under the instance lock: invalidateAll
 * sets it to 1 and schedules a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package app.ui.binding2;

import ai.braw.common.widget.CircleWithBadgeImageView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class ChatListItemBinding extends AvatarBaseBinding  {

    // Maps layout view ids to their slot in the bindings array.
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.typeName, 1);
        sViewIds.put(R.id.iv_avatar, 2);
        sViewIds.put(R.id.tv_title, 3);
        sViewIds.put(R.id.tv_date, 4);
        sViewIds.put(R.id.tv_last_msg, 5);
        sViewIds.put(R.id.view_badge, 6);
    }
    /**
     * Without an initializer the flag starts at 0, and the constructor never calls invalidateAll.
     * hasPendingBindings therefore returns false until invalidateAll is called.
     */
    public  long mDirtyFlags ;

    public ChatListItemBinding(Object bindingComponent, View root, ConstraintLayout layout, CircleWithBadgeImageView ivAvatar, TextView tvDate, TextView tvLastMsg, TextView tvTitle)  {
        super(bindingComponent, root, layout, ivAvatar, tvDate, tvLastMsg, tvTitle);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
