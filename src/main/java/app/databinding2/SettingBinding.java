/*
 * Binds the main settings screen. The constructor maps the view tree into 26 slots using viewIds,
 * hands twenty of the mapped views to MainSettingsBindingBase, marks itself as the root's binding
 * and invalidates. No values are bound: executeBindings only clears dirtyFlags, and setVariable
 * accepts variable 23 without storing it. The slot numbers in viewIds and the indices cast in the
 * constructor must stay in step, because each cast assumes the view type found at that slot.
 */
package app.databinding2;

import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.AINormalOptionBar;
import ai.braw.setting.ui.set.SettingVm;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class SettingBinding extends MainSettingsBindingBase {

    /**
     * Assigns slots 1 to 25 to the screen's views, with slot 0 as the root RelativeLayout; the 26
     * passed to mapBindings is these entries plus the root.
     */
    public static final SparseIntArray viewIds;
    
    public long dirtyFlags;

    public SettingBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 26, null, viewIds));
    }

    private SettingBinding(View view, Object[] objArr) {
        // Slots 1, 3, 4, 6 and 23 are mapped but not passed on. The rest follow the base's
        // parameter order rather than slot order: ivBack at slot 2 comes seventh, and logOffTv at
        // slot 25, cast to AIButton, comes eleventh.
        super((Object) null, view, (AINormalOptionBar) objArr[8], (AINormalOptionBar) objArr[11], (LinearLayout) objArr[5], (AINormalOptionBar) objArr[15], (AINormalOptionBar) objArr[16], (LinearLayout) objArr[21], (ImageView) objArr[2], (AINormalOptionBar) objArr[17], (AINormalOptionBar) objArr[9], (LinearLayout) objArr[10], (AIButton) objArr[25], (ConstraintLayout) objArr[22], (AINormalOptionBar) objArr[12], (AINormalOptionBar) objArr[13], (AINormalOptionBar) objArr[18], (AINormalOptionBar) objArr[14], (AIButton) objArr[24], (AINormalOptionBar) objArr[19], (TextView) objArr[7], (TextView) objArr[20]);
        this.dirtyFlags = -1;
        ((RelativeLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object baseViewModel) {
        boolean z;
        if (23 == i) {
            // The view model is only type-checked, not stored
            SettingVm settingVm = (SettingVm) baseViewModel;
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.topbarRl, 1);
        viewIds.put(R.id.ivBack, 2);
        viewIds.put(R.id.flTitleContainer, 3);
        viewIds.put(R.id.tvTitle, 4);
        viewIds.put(R.id.creditLl, 5);
        viewIds.put(R.id.ivRight, 6);
        viewIds.put(R.id.tvRight, 7);
        viewIds.put(R.id.accountOb, 8);
        viewIds.put(R.id.linkedNumberOb, 9);
        viewIds.put(R.id.linkedNumberTemp, 10);
        viewIds.put(R.id.callSettingOb, 11);
        viewIds.put(R.id.messageSignature, 12);
        viewIds.put(R.id.notificationSetOb, 13);
        viewIds.put(R.id.ratesOb, 14);
        viewIds.put(R.id.enjoyOb, 15);
        viewIds.put(R.id.feedbackOb, 16);
        viewIds.put(R.id.languageOb, 17);
        viewIds.put(R.id.privacyPoclicyOb, 18);
        viewIds.put(R.id.termOfUsOb, 19);
        viewIds.put(R.id.versionTv, 20);
        viewIds.put(R.id.googleAcountLl, 21);
        viewIds.put(R.id.loginDesLl, 22);
        viewIds.put(R.id.googleLinkTv, 23);
        viewIds.put(R.id.signInGoogleLl, 24);
        viewIds.put(R.id.logOffTv, 25);
    }
}
