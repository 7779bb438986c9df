/*
 * Binds a seven-slot layout with a top view, a skip text, title and subtitle texts, an input field
 * and a button, and declares no variables. The base receives four of these views, while the title
 * and subtitle are cast only into constructor locals. invalidateAll marks the binding dirty and
 * requests a rebind, and executeBindings just clears the mark under the lock.
 */
package app.binding4;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class InvitationBinding extends InputPageBaseBinding {

    public long dirtyFlags = -1L;

    // Maps layout view ids to their index in the bound views array.
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.viewTop, 1);
        viewIds.put(R.id.tvSkip, 2);
        viewIds.put(R.id.tvInvitationTitle, 3);
        viewIds.put(R.id.tvInvitationSubTitle, 4);
        viewIds.put(R.id.etInvitation, 5);
        viewIds.put(R.id.btn, 6);
    }

    public InvitationBinding(View root) {

        this(root, ViewDataBinding.mapBindings(null, root, 7, null, viewIds));

    }


    private InvitationBinding(View root, Object[] views) {

        // Base arguments in order: button from slot 6 (btn), input from slot 5 (etInvitation), the
        // TextView from slot 2 (tvSkip) and the View from slot 1 (viewTop); a failed cast aborts
        // construction.
        super(null, root, ((AIButton) views[6]), ((AppCompatEditText) views[5]), (TextView) views[2], (View) views[1]);
        
        // These casts only check types; slots 3 and 4 reach no field and are gone when the
        // constructor returns.
        AIButton button = (AIButton) views[6];
        AppCompatEditText invitationInput = (AppCompatEditText) views[5];
        TextView subTitle = (TextView) views[4];
        TextView title = (TextView) views[3];
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {

            {
                flags = this.dirtyFlags;

                if (flags == 0L) {
                    return;
                }
                this.dirtyFlags = 0L;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {

            {
                if (dirtyFlags == 0L) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object model) {
        // Returns true for any id and keeps no model, so setVariable(7, x) returns true just as
        // setVariable(23, x) does.
        boolean handled;
        handled = true;
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
