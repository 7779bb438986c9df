/*
 * Binds the views of an inflated layout to the SettingsBinding base. A static table maps view ids
 * to slot numbers, the public constructor has ViewDataBinding.mapBindings fill a slot array from
 * that table, and the private constructor casts chosen slots into the base constructor's view
 * parameters. No variables or expressions are declared, so the rebind cycle only moves dirtyFlags:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.ui.binding2;

import ai.braw.common.widget.AINormalOptionBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class AssistantSettingsBinding extends SettingsBinding  {

    /**
     * Each value is the index in the bindings array where mapBindings places the view with that
     * id. For example, R.id.call_forwarding maps to 9, so that view becomes bindings[9]. No entry
     * uses 0.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    
    static {
        viewIdMap.put(R.id.assistant_banner, 1);
        viewIdMap.put(R.id.iv_icon_robot, 2);
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.setting_flow, 4);
        viewIdMap.put(R.id.caller_id, 5);
        viewIdMap.put(R.id.line0, 6);
        viewIdMap.put(R.id.notifaction, 7);
        viewIdMap.put(R.id.line1, 8);
        viewIdMap.put(R.id.call_forwarding, 9);
        viewIdMap.put(R.id.line2, 10);
        viewIdMap.put(R.id.voicemail_greeting, 11);
        viewIdMap.put(R.id.expired_cl, 12);
        viewIdMap.put(R.id.title, 13);
        viewIdMap.put(R.id.sub_title, 14);
        viewIdMap.put(R.id.line3, 15);
        viewIdMap.put(R.id.renew_plan, 16);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 1
     * before construction finishes.
     */
    public long dirtyFlags = -1;
    public AssistantSettingsBinding(@NonNull View rootView) {
        // The array size of 17 covers slots 0 to 16, which are the table's values plus slot 0.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 17, null, viewIdMap));
    }

    private AssistantSettingsBinding(@NonNull View rootView, @NonNull Object[] bindings) {
        // Arguments are positional against the SettingsBinding constructor, not in slot order.
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException. A mapped id that is absent from the layout leaves its slot null.
        super(null, rootView, (AINormalOptionBar)bindings[9]
            , (AINormalOptionBar)bindings[5]
            , (ConstraintLayout)bindings[12]
            , (AINormalOptionBar)bindings[7]
            , (TextView)bindings[16]
            , (TextView)bindings[14]
            , (TextView)bindings[13]
            , (AINormalOptionBar)bindings[11]
            );
        ((ConstraintLayout)bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding id, so code that holds only
        // the view can get the binding back.
        rootView.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
            }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int localFieldId, Object viewModel) {
        return true;
    }
}
