/*
 * Data binding for a layout whose 18 views are gathered into an array by
 * ViewDataBinding.mapBindings. The static table maps each view id to its array slot. The private
 * constructor hands eight of those slots to SettingsBaseBinding and tags the root. The dirty-flag
 * methods only record whether a rebind is pending, since no expressions are bound.
 */
package app.ui.binding2;

import ai.braw.aichat.ui.assistant.AILineViewModel;
import ai.braw.common.widget.AINormalOptionBar;
import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class AILineBinding extends SettingsBaseBinding {
    public long mDirtyFlags;
    /**
     * Ids map to slots 1 to 17, and slot 0 holds the root layout that the constructor casts and
     * clears.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.assistant_banner, 2);
        viewIdMap.put(R.id.iv_icon_robot, 3);
        viewIdMap.put(R.id.tv_title, 4);
        viewIdMap.put(R.id.setting_flow, 5);
        viewIdMap.put(R.id.caller_id, 6);
        viewIdMap.put(R.id.line0, 7);
        viewIdMap.put(R.id.notifaction, 8);
        viewIdMap.put(R.id.line1, 9);
        viewIdMap.put(R.id.call_forwarding, 10);
        viewIdMap.put(R.id.line2, 11);
        viewIdMap.put(R.id.voicemail_greeting, 12);
        viewIdMap.put(R.id.expired_cl, 13);
        viewIdMap.put(R.id.title, 14);
        viewIdMap.put(R.id.sub_title, 15);
        viewIdMap.put(R.id.line3, 16);
        viewIdMap.put(R.id.renew_plan, 17);
    }

    public AILineBinding(View view) {
        // 18 is the array size: the root at slot 0 plus the 17 ids mapped above.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 18, null, viewIdMap));
    }

    private AILineBinding(View view, Object[] bindings) {
        // Slots 10, 6, 13, 8, 17, 15, 14 and 12 fill firstOptionBar, secondOptionBar, rootLayout,
        // thirdOptionBar, the three labels and fourthOptionBar in that order. For example,
        // R.id.call_forwarding at slot 10 becomes firstOptionBar, and rootLayout gets
        // R.id.expired_cl at slot 13, not the root at slot 0.
        super(null, view, (AINormalOptionBar) bindings[10], (AINormalOptionBar) bindings[6], (ConstraintLayout) bindings[13], (AINormalOptionBar) bindings[8], (TextView) bindings[17], (TextView) bindings[15], (TextView) bindings[14], (AINormalOptionBar) bindings[12]);
        // -1 sets every flag bit, and invalidateAll below replaces it with 2 before the
        // constructor returns.
        this.mDirtyFlags = -1L;
        // Mapped views without a field of their own are still type-checked
        AITitleBar titleBar = (AITitleBar) bindings[1];
        ConstraintLayout assistantBanner = (ConstraintLayout) bindings[2];
        ImageView robotIcon = (ImageView) bindings[3];
        TextView titleText = (TextView) bindings[4];
        ConstraintLayout settingFlow = (ConstraintLayout) bindings[5];
        View line0 = (View) bindings[7];
        View line1 = (View) bindings[9];
        View line2 = (View) bindings[11];
        View line3 = (View) bindings[16];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the data-binding tag, so the binding can be
        // looked up from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so executing only clears the flags, and
            // hasPendingBindings then returns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the only flag value this class sets, and any nonzero value counts as pending.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        boolean bl = true;
        // Only variable id 23 is accepted and returns true, while any other id returns false. The
        // cast throws ClassCastException for a value that is not an AILineViewModel, and the value
        // is not kept.
        if (23 == variableId) {
            AILineViewModel viewModel = (AILineViewModel) variable;
            return bl;
        }
        return false;
    }
}
