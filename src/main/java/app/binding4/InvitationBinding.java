package app.binding4;

import ai.braw.common.base.vm.BaseViewModel;
import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;

import com.aiphone.secondphonenumber.R;

public final class InvitationBinding extends InputPageBaseBinding {

    /**
     * Replaced by 1 when a1 runs at the end of the constructor.
     */
    public long dirtyFlags = -1L;

    // Maps layout view ids to their index in the bound views array.
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Indices start at 1 because index 0 is the root ConstraintLayout cast below.
        viewIds.put(R.ViewIds.viewTop, 1);
        viewIds.put(R.ViewIds.tvSkip, 2);
        viewIds.put(R.ViewIds.tvInvitationTitle, 3);
        viewIds.put(R.ViewIds.tvInvitationSubTitle, 4);
        viewIds.put(R.ViewIds.etInvitation, 5);
        viewIds.put(R.ViewIds.btn, 6);
    }

    public InvitationBinding(View root) {
        // Count 7 covers the root at index 0 plus the six mapped views. views[6] is read below, so
        // a new id in viewIds needs this count raised too.
        Object[] views = k_2.c1(root, 7, null, viewIds);
        AIButton button = (AIButton) views[6];
        AppCompatEditText invitationInput = (AppCompatEditText) views[5];
        TextView subTitle = (TextView) views[4];
        TextView title = (TextView) views[3];
        super(null, root, button, invitationInput, (TextView) views[2], (View) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        // Runs last, after the base fields and the root tag are set.
        a1();
    }

    /**
     * Reads and clears the flags in one locked step, so a concurrent a1 is not lost between the
     * read and the reset. Returns early when nothing is pending.
     */
    @Override
    public final void V0() {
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

    /**
     * True from construction until V0 clears the flags.
     */
    @Override
    public final boolean Y0() {
        synchronized (this) {

            {
                if (dirtyFlags == 0L) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Sets the flag under the lock, then calls f1 outside it, so f1 never runs while this monitor
     * is held.
     */
    @Override
    public final void a1() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        f1();
    }

    /**
     * Ignores the model and accepts every variable id.
     */
    @Override
    public final boolean j1(int variableId, BaseViewModel model) {
        boolean handled;
        handled = true;
        return handled;
    }

    /**
     * Nothing here is observed, so no change is ever handled.
     */
    @Override
    public final boolean d1(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
