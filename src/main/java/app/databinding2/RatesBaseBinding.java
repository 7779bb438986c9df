/*
 * Abstract base for the rates screen binding. It holds the screen's views as public final fields
 * plus the RatesVm that the subclass binds, and tells ViewDataBinding it uses two observable field
 * slots. The subclass finds each view in its layout and passes it in through the constructor, and
 * the view fields never change after that.
 */
package app.databinding2;

import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.AIDisplayOptionBar;
import ai.braw.common.widget.AIEditText;
import ai.braw.setting.ui.set.RatesVm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RatesBaseBinding extends ViewDataBinding {
    /**
     * RatesBinding.setVariable sets this for variable id 23 and its executeBindings reads it. It
     * is null until then.
     */
    public RatesVm mRatesVm;
    public final ConstraintLayout clSelectCountry;
    public final AIEditText edtNumber;
    public final ImageView ivActiveLeftIcon;
    public final ImageView ivCountry;
    public final ImageView ivCountryArrow;
    public final ImageView ivNumberIcon;
    public final AIButton btnCheckRates;
    public final LinearLayout llRateResult;
    public final LinearLayout llRateStatus;
    public final ConstraintLayout llRateTips;
    public final TextView tvRateStatus;
    public final TextView tvRateTips;
    public final AIDisplayOptionBar ratesCall;
    public final AIDisplayOptionBar ratesMms;
    public final AIDisplayOptionBar ratesSms;
    public final AIDisplayOptionBar ratesTransCall;
    public final TextView tvCountryCode;
    public final TextView tvCountryName;

    /**
     * Stores each argument in the field of the same name. There are four ImageView, four
     * AIDisplayOptionBar and several TextView parameters, so two swapped arguments of the same
     * type still compile. Callers must keep the exact order, in which ratesMms comes before
     * ratesSms.
     */
    public RatesBaseBinding(Object bindingComponent, View root, ConstraintLayout clSelectCountry, AIEditText edtNumber, ImageView ivActiveLeftIcon, ImageView ivCountry, ImageView ivCountryArrow, ImageView ivNumberIcon, AIButton btnCheckRates, LinearLayout llRateResult, LinearLayout llRateStatus, ConstraintLayout llRateTips, TextView tvRateStatus, TextView tvRateTips, AIDisplayOptionBar ratesCall, AIDisplayOptionBar ratesMms, AIDisplayOptionBar ratesSms, AIDisplayOptionBar ratesTransCall, TextView tvCountryCode, TextView tvCountryName) {
        // The 2 reserves local field ids 0 and 1, which RatesBinding registers for the country
        // code and country name LiveData.
        super(bindingComponent, root, 2);
        this.clSelectCountry = clSelectCountry;
        this.edtNumber = edtNumber;
        this.ivActiveLeftIcon = ivActiveLeftIcon;
        this.ivCountry = ivCountry;
        this.ivCountryArrow = ivCountryArrow;
        this.ivNumberIcon = ivNumberIcon;
        this.btnCheckRates = btnCheckRates;
        this.llRateResult = llRateResult;
        this.llRateStatus = llRateStatus;
        this.llRateTips = llRateTips;
        this.tvRateStatus = tvRateStatus;
        this.tvRateTips = tvRateTips;
        this.ratesCall = ratesCall;
        this.ratesMms = ratesMms;
        this.ratesSms = ratesSms;
        this.ratesTransCall = ratesTransCall;
        this.tvCountryCode = tvCountryCode;
        this.tvCountryName = tvCountryName;
    }

    /** The hint / rate result line RatesActivity writes (tvDollars): the rate tips text (rate_tips). */
    public final TextView getTvDollars() {
        return tvRateTips;
    }
}
