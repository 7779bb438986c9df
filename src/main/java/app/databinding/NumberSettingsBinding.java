/*
 * Turns an inflated number settings view into its binding. mapBindings places each view named in
 * the 14-entry id table into a 15-slot array. The private constructor casts twelve slots into the
 * base fields and two more slots into locals. It then tags the root and calls invalidateAll. After
 * that, dirtyFlags moves between 1 and 0 as rebinds are requested and run, and no rebind sets any
 * view content.
 */
package app.databinding;

import ai.braw.common.widget.AINormalOptionBar;
import ai.braw.common.widget.AISwitchOptionBar;
import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class NumberSettingsBinding extends NumberSettingsBaseBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * -1 makes hasPendingBindings true from creation until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.titlebar, 1);
        idMap.put(R.id.num, 2);
        idMap.put(R.id.change_num_btn, 3);
        idMap.put(R.id.num_tips, 4);
        idMap.put(R.id.numbername, 5);
        idMap.put(R.id.setting_flow, 6);
        idMap.put(R.id.call_forwarding, 7);
        idMap.put(R.id.voicemail, 8);
        idMap.put(R.id.do_not_disturb, 9);
        idMap.put(R.id.businessHours, 10);
        idMap.put(R.id.aiAutoReply, 11);
        idMap.put(R.id.messageSignature, 12);
        idMap.put(R.id.delete, 13);
        idMap.put(R.id.delete_time, 14);
    }

    public NumberSettingsBinding(View view) {
        // 15 = the root at slot 0 plus slots 1 to 14 from idMap.
        this(view, ViewDataBinding.mapBindings(null, view, 15, null, idMap));
    }

    // bindings holds the layout's views by index, the root at 0
    private NumberSettingsBinding(View view, Object[] bindings) {
        // Slot numbers come from idMap. For example, slot 11 (the aiAutoReply id) is passed first,
        // and slot 1 (the title bar) is passed eleventh. A view whose type differs from its cast
        // makes construction throw ClassCastException.
        super(null, view, (AINormalOptionBar) bindings[11], (AINormalOptionBar) bindings[10], (AINormalOptionBar) bindings[7], (ImageView) bindings[3], (ConstraintLayout) bindings[13], (AISwitchOptionBar) bindings[9], (AINormalOptionBar) bindings[12], (TextView) bindings[2], (TextView) bindings[4], (AINormalOptionBar) bindings[5], (AITitleBar) bindings[1], (AINormalOptionBar) bindings[8]);
        TextView deleteTime = (TextView) bindings[14];
        // These two casts still check types, so the delete_time view must be a TextView and the
        // setting_flow view a LinearLayout.
        LinearLayout settingFlow = (LinearLayout) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding under the dataBinding key so a lookup from the root view returns it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind schedules executeBindings, which sets the flag back to 0.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
