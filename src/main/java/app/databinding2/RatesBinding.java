/*
 * Binds the rates screen, keeping two TextViews in step with two LiveData on a RatesVm. Setting
 * the view model, or a change in either LiveData, sets a dirty bit and leads to a rebind.
 * executeBindings then takes and clears the bits, points field slots 0 and 1 at the current
 * LiveData, and writes only the texts whose inputs changed. onFieldChange maps those slot ids back
 * to bits, so the registration ids and the bit meanings must stay in agreement.
 */
package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;

import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.AIDisplayOptionBar;
import ai.braw.common.widget.AIEditText;
import ai.braw.common.widget.AITitleBar;
import ai.braw.setting.ui.set.RatesVm;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.aiphone.secondphonenumber.R;

import unnamed.CommonUtilsKt;

public final class RatesBinding extends RatesBaseBinding {
    // Bit 1: country code, bit 2: country name, bit 4: view model, bit 8: invalidate all.
    public long mDirtyFlags;
    /**
     * The table covers slots 3 to 20. Slot 0 is the root, and slots 1 and 2 are the two bound
     * TextViews, which mapBindings finds from the layout's binding tags; that is why the
     * constructor clears those tags.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.title_bar, 3);
        sViewIds.put(R.id.cl_select_country, 4);
        sViewIds.put(R.id.iv_country, 5);
        sViewIds.put(R.id.iv_country_right_arrow, 6);
        sViewIds.put(R.id.cl_select_contact, 7);
        sViewIds.put(R.id.edt_number, 8);
        sViewIds.put(R.id.iv_number_right_icon, 9);
        sViewIds.put(R.id.ll_rate_result, 10);
        sViewIds.put(R.id.ratesCall, 11);
        sViewIds.put(R.id.ratesTransCall, 12);
        sViewIds.put(R.id.ratesSMS, 13);
        sViewIds.put(R.id.ratesMMS, 14);
        sViewIds.put(R.id.ll_rate_tips, 15);
        sViewIds.put(R.id.rate_tips, 16);
        sViewIds.put(R.id.ll_rate_status, 17);
        sViewIds.put(R.id.image_active_left_icon, 18);
        sViewIds.put(R.id.rate_status, 19);
        sViewIds.put(R.id.ll_check_rates, 20);
    }

    public RatesBinding(View root) {
        // 21 slots cover indices 0 through 20.
        this(root, ViewDataBinding.mapBindings(null, root, 21, null, sViewIds));
    }

    private RatesBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[4], (AIEditText) bindings[8], (ImageView) bindings[18], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[9], (AIButton) bindings[20], (LinearLayout) bindings[10], (LinearLayout) bindings[17], (ConstraintLayout) bindings[15], (TextView) bindings[19], (TextView) bindings[16], (AIDisplayOptionBar) bindings[11], (AIDisplayOptionBar) bindings[14], (AIDisplayOptionBar) bindings[13], (AIDisplayOptionBar) bindings[12], (TextView) bindings[2], (TextView) bindings[1]);
        // invalidateAll below overwrites the -1 with bit 8, so the first pass computes both texts.
        this.mDirtyFlags = -1;
        ConstraintLayout clSelectContact = (ConstraintLayout) bindings[7];
        AITitleBar aITitleBar = (AITitleBar) bindings[3];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        // Clears the tags that mapBindings used to find these views.
        this.tvCountryCode.setTag(null);
        this.tvCountryName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        // These are the field ids passed to updateLiveDataRegistration: 0 for the country code
        // LiveData and 1 for the name.
        switch (localFieldId) {
            case 0:
                return onChangeCountryCode((LiveData) obj, i);
            case 1:
                return onChangeCountryName((LiveData) obj, i);
            default:
                return false;
        }
    }

    private boolean onChangeCountryCode(LiveData liveData, int i) {
        // Only change id 0 sets the bit. Returning false for any other id means the base schedules
        // no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeCountryName(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted. Any other id returns false and leaves the flags
        // unchanged.
        if (23 == variableId) {
            this.mRatesVm = (RatesVm) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            // Bit 4 matches both the 13 and 14 masks, so the next pass reads both LiveData again
            // from the new view model.
            notifyPropertyChanged(23);
            requestRebind();
            return variableSet;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and then cleared under the lock, so a change that arrives
            // during this pass sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RatesVm ratesVm = this.mRatesVm;
        String tvCountryCodeValue = null;
        String tvCountryNameValue = null;
        // 15 is all four bits. With none set, both values stay null and neither setter below runs.
        if ((15 & dirtyFlags) != 0) {
            // 13 is bits 1, 4 and 8. For example, a name change alone gives dirtyFlags 2: 2 & 13
            // is 0, so the code text is left alone, while 2 & 14 is 2.
            if ((13 & dirtyFlags) != 0) {
                LiveData countryCode = null;
                if (ratesVm != null) {
                    countryCode = ratesVm.pageNumber;
                }
                // Points field slot 0 at the current LiveData, or clears it when there is no view
                // model, so later value changes reach onChangeCountryCode.
                updateLiveDataRegistration(0, countryCode);
                // With no view model, the second argument is null.
                tvCountryCodeValue = CommonUtilsKt.concatTwo("+", countryCode != null ? (String) countryCode.getValue() : null);
            }
            if ((14 & dirtyFlags) != 0) {
                LiveData countryName = null;
                if (ratesVm != null) {
                    countryName = ratesVm.countryName;
                }
                updateLiveDataRegistration(1, countryName);
                // Without a view model, the name text is set to null.
                if (countryName != null) {
                    tvCountryNameValue = (String) countryName.getValue();
                }
            }
        }
        // Uses the same masks as the compute block, so a view is written only when its value was
        // just computed.
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvCountryCode, tvCountryCodeValue);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.tvCountryName, tvCountryNameValue);
        }
    }
}
