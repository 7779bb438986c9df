/*
 * Binds a login layout of six slots, passes its five child views to the base, tags the root and
 * declares no variables. The constructor ends in invalidateAll, which sets dirtyFlags to 1 and
 * requests a rebind. executeBindings later resets the flags to 0 and binds nothing, after which
 * hasPendingBindings returns false.
 */
package app.binding4;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class LoginBinding extends LoginBindingBase {

    public long dirtyFlags = -1L;

    // Maps layout view ids to their index in the bound views array.
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.logo, 1);
        viewIds.put(R.id.btn_continue, 2);
        viewIds.put(R.id.text, 3);
        viewIds.put(R.id.reg_hint, 4);
        viewIds.put(R.id.tv_login, 5);
    }

    public LoginBinding(View root) {

        // Count 6 covers the root at index 0 and the five ids mapped to 1 through 5.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIds));

    }


    private LoginBinding(View root, Object[] views) {

        // Base parameters are filled as button from slot 2 (btn_continue), logo from slot 1
        // (logo), title from slot 4 (reg_hint), form from slot 3 (text) and hint from slot 5
        // (tv_login); the base field names follow the parameters, not these ids.
        super(null, root, (AIButton) views[2], (ImageView) views[1], (TextView) views[4], (LinearLayout) views[3],
                (TextView) views[5]);
        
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
        boolean handled;
        handled = true;
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
