/*
 * Turns ProductDetails items into plan rows held by VideoCallIntroViewHolder. The name and price
 * text come from the first matching case, in order: free trial, then first paid phase, then base
 * phase, each read through SubscriptionViewHelper. The selection is the productId in selectedText.
 * When that is empty, the first bind adopts defaultText, so a preselected plan shows as
 * highlighted. Every bound row gets a PlanCardClickListener that holds this adapter and its
 * product.
 */
package app.subscribe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.ProductItemBindingBase;
import app.util.SubscriptionViewHelper;
import app.util.ViewUtilsKt;

import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails;

import com.aiphone.secondphonenumber.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import com.chad.library.adapter4.BaseQuickAdapter;

/**
 * Binds ProductDetails items into plan rows and marks as selected the row whose productId equals
 * selectedText.
 */
public final class SubscribePlanAdapter extends BaseQuickAdapter {
    /**
     * Product id used as the selection whenever selectedText is empty.
     */
    public final String defaultText;
    /**
     * Starts empty and is public and mutable. Any bind after it changes re-evaluates which row is
     * highlighted.
     */
    public String selectedText;
    /**
     * Stored here but not called by the code in this class.
     */
    public final Function1 onSelect;

    public SubscribePlanAdapter(String defaultText, Function1 onSelect) {
        this.defaultText = defaultText;
        this.onSelect = onSelect;
        this.selectedText = "";
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        VideoCallIntroViewHolder typedHolder = (VideoCallIntroViewHolder) holder;
        ProductDetails entity = (ProductDetails) item;
        // A null item leaves the row as it was, including any listener from a previous bind.
        if (entity != null) {
            if (selectedText.length() == 0) {
                selectedText = defaultText;
            }
            ProductItemBindingBase binding = typedHolder.binding;

            // The card and its radio button always share one selected state, true only on an exact
            // productId match.
            binding.rootLayout.setSelected(Intrinsics.areEqual(entity.getProductId(), selectedText));
            binding.radioButton.setSelected(Intrinsics.areEqual(entity.getProductId(), selectedText));

            if (SubscriptionViewHelper.isFreeTrial(entity)) {
                binding.productName.setText(ViewUtilsKt.getStringRes(R.string.free_string));


                Number freeTrialDays = SubscriptionViewHelper.freeTrialDays(entity);
                // Non-positive trial lengths become null and fall back to the generic text. For
                // example, 7 days gives free_days formatted with 7, while 0 days gives
                // start_free_trial.
                Number freeTrialDays2 = Boolean.valueOf(freeTrialDays.intValue() >0) ? freeTrialDays:null;
                String freeDays="";

                if (freeTrialDays2 != null)
                    freeDays=ViewUtilsKt.getFormattedString(R.string.free_days, Integer.valueOf(freeTrialDays2.intValue()));
                else
                    freeDays=ViewUtilsKt.getStringRes(R.string.start_free_trial);


                binding.productPrice.setText(freeDays);

            } else if (SubscriptionViewHelper.hasPaidPhase(entity)) {

                // The name comes from the billing period of the first paid phase. A missing phase
                // or period becomes "" before periodLabelWithOne is called.
                PricingPhase firstPhase = SubscriptionViewHelper.firstPaidPhase(entity);
                String pricingPhase2= "";
                if ( firstPhase!= null){
                    pricingPhase2= firstPhase.getBillingPeriod();
                    if ( pricingPhase2== null)
                        pricingPhase2="";
                }

                binding.productName.setText(SubscriptionViewHelper.periodLabelWithOne(pricingPhase2));

                PricingPhase playPhase = SubscriptionViewHelper.firstPaidPhase(entity);
                String firstPaidPhase = "";
                if ( playPhase!= null){
                    firstPaidPhase= playPhase.getFormattedPrice();
                    if ( firstPaidPhase== null)
                        firstPaidPhase="";
                }

                binding.productPrice.setText(firstPaidPhase);

            } else {
                // Neither a trial nor a paid phase: both the label and the price come from the
                // base phase, with the same "" fallbacks.
                PricingPhase basePhase = SubscriptionViewHelper.basePhase(entity);
                String basePhase2= "";
                if ( basePhase!= null){
                    basePhase2= basePhase.getBillingPeriod();
                    if ( basePhase2== null)
                        basePhase2="";
                }

                binding.productName.setText(SubscriptionViewHelper.periodLabelWithOne(basePhase2));

                PricingPhase basePhase3 = SubscriptionViewHelper.basePhase(entity);
                String basePhase4 = "";
                if ( basePhase3!= null){
                    basePhase4= basePhase3.getFormattedPrice();
                    if ( basePhase4== null)
                        basePhase4="";
                }

                binding.productPrice.setText(basePhase4);

            }
            // A new listener is attached on every bind, replacing the one a recycled view held for
            // its earlier product.
            View.OnClickListener onClickListener = new PlanCardClickListener(this, entity);

            binding.getRoot().setOnClickListener(onClickListener);

        }

    }



    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // context and viewType are ignored, so every row uses the same holder and layout.
        return  new VideoCallIntroViewHolder(parent);
    }
}
