/*
 * Looks up the call-settings layout's views and hands them to the base binding, with no bound
 * expressions of its own. The 18-slot array from mapBindings holds the root LinearLayout at slot 0
 * and the id-mapped views at slots 1 through 17, and the private constructor unpacks it by index.
 * The remaining methods only keep the dirty-flag bookkeeping that ViewDataBinding requires:
 * executeBindings clears the flags without touching any view.
 */
package app.binding;

import ai.braw.aicall.widget.AiCallSettingNew;
import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.GradientTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class CallSettingsBinding extends AiCallSettingBaseBinding {
    /**
     * Maps each view id to its slot in the lookup array; the constructor's indexes refer to these
     * slot numbers, so changing one means changing both.
     */
    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set until invalidateAll in the constructor replaces it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray map = new SparseIntArray();
        viewIds = map;
        map.put(R.id.clCallId, 1);
        map.put(R.id.liveTranscribe, 2);
        map.put(R.id.aiCallText, 3);
        map.put(R.id.ivSwitch3, 4);
        map.put(R.id.aiInfo, 5);
        map.put(R.id.aiCall, 6);
        map.put(R.id.imageView8, 7);
        map.put(R.id.aiCallText2, 8);
        map.put(R.id.ivSwitch2, 9);
        map.put(R.id.callSettingHint, 10);
        map.put(R.id.aiSetting, 11);
        map.put(R.id.title, 12);
        map.put(R.id.callIdLayout, 13);
        map.put(R.id.recyclerView, 14);
        map.put(R.id.callNumberIncomingHint, 15);
        map.put(R.id.button, 16);
        map.put(R.id.creditMin, 17);
    }

    public CallSettingsBinding(View root) {

        this(root, ViewDataBinding.mapBindings(null, root, 18, null, viewIds));

    }


    private CallSettingsBinding(View root, Object[] rawViews) {

        // The superclass takes views by position, so the order here must follow its parameter
        // list, not the slot numbers. Several neighbours share a type, so a swap would compile and
        // bind the wrong view.
        super(null, root, ((GradientTextView) rawViews[3]), ((GradientTextView) rawViews[8]), ((LinearLayout) rawViews[5]), ((AiCallSettingNew) rawViews[11]), ((AIButton) rawViews[16]), ((LinearLayout) rawViews[13]),
              ((TextView) rawViews[15]), ((ImageView) rawViews[10]), ((NestedScrollView) rawViews[1]), ((TextView) rawViews[17]), ((MaterialSwitch) rawViews[9]), ((MaterialSwitch) rawViews[4]),
              ((LinearLayout) rawViews[2]), ((RecyclerView) rawViews[14]));
        
        ConstraintLayout aiCall = (ConstraintLayout) rawViews[6];
        GradientTextView aiCallText = (GradientTextView) rawViews[3];
        GradientTextView aiCallText2 = (GradientTextView) rawViews[8];
        LinearLayout aiInfo = (LinearLayout) rawViews[5];
        AiCallSettingNew aiSetting = (AiCallSettingNew) rawViews[11];
        AIButton button = (AIButton) rawViews[16];
        LinearLayout callIdLayout = (LinearLayout) rawViews[13];
        TextView callNumberIncomingHint = (TextView) rawViews[15];
        ImageView callSettingHint = (ImageView) rawViews[10];
        NestedScrollView clCallId = (NestedScrollView) rawViews[1];
        TextView creditMin = (TextView) rawViews[17];
        ImageView imageView8 = (ImageView) rawViews[7];
        MaterialSwitch ivSwitch2 = (MaterialSwitch) rawViews[9];
        MaterialSwitch ivSwitch3 = (MaterialSwitch) rawViews[4];
        LinearLayout liveTranscribe = (LinearLayout) rawViews[2];
        RecyclerView recyclerView = (RecyclerView) rawViews[14];
        TextView title = (TextView) rawViews[12];
        ((LinearLayout) rawViews[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets it be retrieved from the root view
        // later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override public final void executeBindings() {
        // No view depends on a variable, so a rebind only clears the dirty flags.
        synchronized (this) { this.dirtyFlags = 0L; }
    }

    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override public final void invalidateAll() {
        synchronized (this) { this.dirtyFlags = 1L; }
        requestRebind();
    }

    @Override public final boolean onFieldChange(int localFieldId, Object obj, int bindingFlag) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value and returns true without storing anything.
        return true;
    }
}
