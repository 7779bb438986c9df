package app.ui.binding2;

import ai.braw.common.base.vm.BaseViewModel;
import ai.braw.common.widget.AINormalOptionBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;

import com.aiphone.secondphonenumber.R;

/**
 * Binding for the assistant settings screen. Its root is a ConstraintLayout and it has sixteen
 * mapped child views.
 */
public final class AssistantSettingsBinding extends SettingsBinding  {

    /**
     * Each value is the slot in the array from c1. Slot 0 is absent because it holds the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    
    static {
        viewIdMap.put(R.ViewIds.assistant_banner, 1);
        viewIdMap.put(R.ViewIds.iv_icon_robot, 2);
        viewIdMap.put(R.ViewIds.tv_title, 3);
        viewIdMap.put(R.ViewIds.setting_flow, 4);
        viewIdMap.put(R.ViewIds.caller_id, 5);
        viewIdMap.put(R.ViewIds.line0, 6);
        viewIdMap.put(R.ViewIds.notifaction, 7);
        viewIdMap.put(R.ViewIds.line1, 8);
        viewIdMap.put(R.ViewIds.call_forwarding, 9);
        viewIdMap.put(R.ViewIds.line2, 10);
        viewIdMap.put(R.ViewIds.voicemail_greeting, 11);
        viewIdMap.put(R.ViewIds.expired_cl, 12);
        viewIdMap.put(R.ViewIds.title, 13);
        viewIdMap.put(R.ViewIds.sub_title, 14);
        viewIdMap.put(R.ViewIds.line3, 15);
        viewIdMap.put(R.ViewIds.renew_plan, 16);
    }

    /**
     * Starting at -1 sets every bit, so Y0 is true until V0 clears the flags. The constructor's a1
     * call narrows the flags to 0x1.
     */
    public long dirtyFlags = -1;
    public AssistantSettingsBinding(@NonNull View rootView) {
        // The count of 17 is the highest slot (16) plus one for slot 0.
        this(rootView, k_2.c1(rootView, 17, null, viewIdMap));
    }

    private AssistantSettingsBinding(@NonNull View rootView, @NonNull Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 9
        // comes first and slot 5 second. Each cast must match the view in its slot.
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
        // Keeps this binding reachable from the root view under the dataBinding key.
        rootView.setTag(R.ViewIds.dataBinding, this);
        a1();
    }

    @Override
    public final void V0() {
        synchronized(this) {
                dirtyFlags = 0;
            }
    }

    @Override
    public final boolean Y0() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void a1() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        f1();
    }

    /**
     * No field changes are handled here. The method always returns false.
     */
    @Override
    public final boolean d1(int localFieldId, int fieldId, Object obj) {
        return false;
    }
    @Override
    public final boolean j1(int localFieldId, BaseViewModel viewModel) {
        return true;
    }
}
